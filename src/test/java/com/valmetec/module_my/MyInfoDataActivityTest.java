/*
 * Robolectric tests for the profile editing screen and the balance screen, run against an
 * in-process Backend whose "users" rows are live maps. Each test signs in, fetches the user
 * through the module's Retrofit service, and writes that DataBean to shared preferences under
 * SP_PERSONAL_INFO so the activity starts from a cached profile. It then drives the views and
 * reads the result back through the same service or straight from the row map. The tests change
 * seeded rows that other tests read, so setUp snapshots user 1 and the @After method restores it,
 * while the second test restores user 102 in its own finally block.
 */
package com.valmetec.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarono.jdt.Backend;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.view.activity.MyAccountActivity;
import com.valmetec.module_my.view.activity.MyInfoDataActivity;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.LayoutEditTextView;
import com.welberix.android.baseUtils.widget.LayoutSetView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyInfoDataActivityTest {
    /**
     * Live row for user 1 as returned by db.find; the app's saves show up in this map directly,
     * which the assertions at the end of the second test rely on.
     */
    private Map<String, Object> me;
    /**
     * Independent LinkedHashMap copy of user 1's row taken before the test runs, so later edits to
     * me leave it unchanged.
     */
    private Map<String, Object> before;

    @Before
    public void setUp() {
        Backend.signIn(1);
        me = Backend.get().db.find("users", 1);
        before = new LinkedHashMap<>(me);
    }

    @After
    public void restoreTheSeededUser() {
        // The row is restored in place with clear then putAll rather than replaced, so the map the
        // backend holds, which is the same object as me, gets its old values back.
        me.clear();
        me.putAll(before);
    }

    @Test
    public void theCachedProfileIsShownAndAnEditIsKept() throws Exception {
        // The profile is fetched and cached first because the edit screen fills its fields from
        // SP_PERSONAL_INFO; blockingFirst waits on the test thread for the first response.
        UserInfoBean.DataBean info = BaseModule.createrRetrofit().requestUserInfo("").blockingFirst().getData();
        SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO, info);
        MyInfoDataActivity a = Robolectric.buildActivity(MyInfoDataActivity.class).setup().get();
        LayoutEditTextView nickname = a.findViewById(R.id.customSetView);
        assertEquals(me.get("nickname"), nickname.getRightText());
        // The cached profile also drives this read-only row, which must show the seeded user's
        // label.
        assertEquals("合伙人", ((LayoutSetView) a.findViewById(R.id.customSetView1)).getRightText());

        nickname.setRightText("新昵称");
        ((LayoutEditTextView) a.findViewById(R.id.customSetView5)).setRightText("王小明");
        // The birthday picker is confirmed with whatever value it opens on, and the resulting text
        // is read back from the row instead of being fixed in advance.
        Ui.click(a.findViewById(R.id.customSetView6));
        Ui.pressInLatestDialog("确定");
        String birthday = ((LayoutSetView) a.findViewById(R.id.customSetView6)).getRightText();
        // The region picker is also confirmed as it opens; the province, city and area it yields
        // are checked after the save.
        Ui.click(a.findViewById(R.id.customSetView7));
        Ui.pressInLatestDialog("确定");
        Ui.click(a.findViewById(R.id.btn_update_info));
        // Saving is asynchronous and the activity finishes once the update has gone through, so
        // finishing is the signal to stop waiting.
        Ui.waitUntil(a::isFinishing);
        assertTrue(a.isFinishing());

        // Reading the profile again from the backend shows that the values were stored, not only
        // displayed.
        UserInfoBean.DataBean again = BaseModule.createrRetrofit().requestUserInfo("").blockingFirst().getData();
        assertEquals("新昵称", again.getNickname());
        assertEquals("王小明", again.getTruename());
        assertEquals(birthday, again.getBirthday());
        assertEquals("北京市北京市东城区", again.getProvince() + again.getCity() + again.getArea());
        // The avatar was not edited, so the update must send the cached avatar unchanged.
        assertEquals(info.getAvatar(), again.getAvatar());
    }

    @Test
    public void eachSignedInUserSavesTheirOwnProfileAndSeesTheirOwnBalance() throws Exception {
        // A second seeded user is snapshotted here because the @After method only restores user 1.
        Map<String, Object> other = Backend.get().db.find("users", 102), otherBefore = new LinkedHashMap<>(other);
        // The two balances differ, so a screen that showed the other user's money would fail the
        // check.
        me.put("money", "300.00");
        other.put("money", "12.50");
        try {
            for (int id : new int[]{1, 102}) {
                Map<String, Object> user = Backend.get().db.find("users", id);
                Backend.signIn(id);
                MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
                // The balance loads asynchronously; the loop waits until the label reads "¥" plus
                // the row's money, e.g. "¥300.00" for user 1 and "¥12.50" for user 102.
                Ui.waitUntil(() -> ("¥" + user.get("money")).equals(MyOrderTestKit.text(account, R.id.my_earn_number)));
                assertEquals("¥" + user.get("money"), MyOrderTestKit.text(account, R.id.my_earn_number));

                // The cache is refreshed for each user so the edit screen starts from that user's
                // profile rather than the previous one's.
                SPUtil.writeObject(RuntimeEnvironment.getApplication(), SPKey.SP_PERSONAL_INFO,
                        BaseModule.createrRetrofit().requestUserInfo("").blockingFirst().getData());
                MyInfoDataActivity a = Robolectric.buildActivity(MyInfoDataActivity.class).setup().get();
                ((LayoutEditTextView) a.findViewById(R.id.customSetView)).setRightText("昵称" + id);
                Ui.click(a.findViewById(R.id.btn_update_info));
                Ui.waitUntil(a::isFinishing);
            }
            // Each save must land on the row of whoever was signed in at the time, never on the
            // other user's row.
            assertEquals("昵称1", me.get("nickname"));
            assertEquals("昵称102", other.get("nickname"));
        } finally {
            other.clear();
            other.putAll(otherBefore);
        }
    }
}
