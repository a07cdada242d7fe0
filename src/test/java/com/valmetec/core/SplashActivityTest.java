package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void guidePagesShowTheEnterButtonOnTheLastPageAndHandOffToLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = findPager(activity.findViewById(R.id.banner));
        View enter = activity.findViewById(R.id.rtv_btn_into);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());

        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, enter.getVisibility());

        pager.setCurrentItem(3);
        enter.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("invite_code"));
        assertTrue(activity.isFinishing());
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager p = findPager(g.getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
