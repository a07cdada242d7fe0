/*
 * Tests of the sponsor hub screen, built with the MyServiceUi helpers login, start and waitFor.
 * One test passes isSponsor in the intent and waits for the conference type to arrive from the
 * backend. The other caches a bare profile and passes no isSponsor extra, then checks that the
 * header still shows the nickname from the intent.
 */
package com.valmetec.module_my;

import static com.valmetec.module_my.MyServiceUi.login;
import static com.valmetec.module_my.MyServiceUi.start;
import static com.valmetec.module_my.MyServiceUi.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.view.activity.MyMainServiceActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyMainServiceActivityTest {

    @Test
    public void sponsorHubShowsTheSponsorsConferenceType() {
        login(1, 1);
        // The header name comes from the nickname extra, and isSponsor 1 selects the sponsor view.
        MyMainServiceActivity a = start(MyMainServiceActivity.class, new Intent().putExtra("nickname", "测试用户").putExtra("isSponsor", 1));
        TextView type = a.findViewById(R.id.tv_zhu_type);
        // The conference type is filled in by an asynchronous request, so the test waits for it
        // before asserting.
        waitFor(() -> "线下".equals(type.getText().toString()));
        assertEquals("线下", type.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_zhu_content).getVisibility());
        assertEquals("测试用户", ((TextView) a.findViewById(R.id.tv_zhu_name)).getText().toString());
    }

    @Test
    public void aCachedProfileWithoutRealNameOrSponsorStatusShowsTheNickname() {
        login(1, 1);
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                new Gson().fromJson("{\"id\":1,\"sponsor\":{\"id\":1}}", UserInfoBean.DataBean.class));
        // No isSponsor extra is passed here, unlike the first test.
        MyMainServiceActivity a = start(MyMainServiceActivity.class, new Intent().putExtra("nickname", "测试用户"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_zhu_content).getVisibility());
        assertEquals("测试用户", ((TextView) a.findViewById(R.id.tv_zhu_name)).getText().toString());
    }
}
