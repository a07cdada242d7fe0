/*
 * Robolectric tests that drive SplashActivity through its startup branches. On a first start, an
 * agreement dialog held by the DialogUtil singleton appears over a four-page guide, and the
 * guide's last page hands off to BindPhoneActivity. A stale dialog left by a destroyed activity
 * must be replaced on the next start. A stored login state sends the user straight on to the main
 * screen or to login, depending on the saved token time. Results are read from the shadow
 * activity's started intents, and the tests share state through SPUtil preferences and Backend
 * sign-in.
 */
package com.valmetec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.viewpager.widget.ViewPager;

import com.quarono.jdt.Backend;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.core.view.SplashActivity;
import com.valmetec.module_my.view.activity.AgreementActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsTheAgreementsOverTheGuideWhoseLastPageHandsOffToLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = DialogUtil.getInstance().getAlertDialog();
        assertTrue(dialog.isShowing());
        // Type 1 taps dialog_xie_yi and type 2 taps dialog_yin_si; each tap must start
        // AgreementActivity carrying that same number as "xie_yi_type", and the 0 default would
        // show up if the extra were missing.
        for (int type = 1; type <= 2; type++) {
            dialog.findViewById(type == 1 ? R.id.dialog_xie_yi : R.id.dialog_yin_si).performClick();
            Intent agreement = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
            assertEquals(type, agreement.getIntExtra("xie_yi_type", 0));
        }
        // Confirming only dismisses the dialog; the guide underneath stays open for the rest of
        // the test.
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());

        // The banner view may wrap its pager, so findPager searches it instead of casting.
        ViewPager pager = findPager(activity.findViewById(R.id.banner));
        View enter = activity.findViewById(R.id.rtv_btn_into);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());

        // Index 3 is the last of the four pages: the enter button shows only there, and going back
        // to page 2 hides it again.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, enter.getVisibility());

        pager.setCurrentItem(3);
        enter.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The guide hands off with an empty invite code, not a missing one.
        assertEquals("", next.getStringExtra("invite_code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementsLeftOpenWhenTheGuideIsDestroyedAreShownAnewOnTheNextStart() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog left = DialogUtil.getInstance().getAlertDialog();
        // Destroying the activity without confirming leaves the dialog referenced by DialogUtil;
        // closeAll then removes its window the way the platform would.
        first.pause().stop().destroy();
        // What the platform does with the windows of a destroyed Activity.
        WindowManagerGlobal.getInstance().closeAll(first.get().getActivityToken(), SplashActivity.class.getName(), "Activity");
        // Lets the work posted while closing run before the second start.
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = DialogUtil.getInstance().getAlertDialog();
        // The second start must build a new dialog instead of reusing the stale one, and
        // confirming it clears the singleton to null.
        assertNotSame(left, dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        assertNull(DialogUtil.getInstance().getAlertDialog());
    }

    @Test
    public void aReturningUserWithALiveSessionSkipsTheGuideToTheMainScreen() {
        Backend.signIn(1);
        assertEquals(MainTaskActivity.class.getName(), returningStart());
    }

    @Test
    public void aReturningUserWhoseSessionExpiredSkipsTheGuideToLogin() {
        Backend.signIn(1);
        // The token time is stored in seconds as an int; setting it 60 seconds in the past makes
        // the session expired, so the start goes to login instead of the main screen.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_TOKEN_TIME, (int) (System.currentTimeMillis() / 1000 - 60));
        assertEquals(BindPhoneActivity.class.getName(), returningStart());
    }

    /** Starts after the login screen has been reached; the class of the screen started next. */
    private static String returningStart() {
        // A true login state marks a returning user, so no agreement dialog appears and the splash
        // finishes immediately.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_LOGIN_STATE, true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(DialogUtil.getInstance().getAlertDialog());
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * ViewPager found, or null when there is none.
     */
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
