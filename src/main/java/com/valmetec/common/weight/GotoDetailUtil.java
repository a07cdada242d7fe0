/*
 * Routes a page label, id string and link from a home entry to the matching screen. The "link"
 * label opens the link with ACTION_VIEW. Every other label needs dataId to parse as an int; the
 * label then selects a module provider, looked up through ARouter by path, whose navigation method
 * receives the activity and the id. getInstance lazily creates one shared instance, which holds no
 * state.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * Opens the screen a banner / home entry points at. page_label names the kind of target, data_id
 * its id and link a web address. An unknown label, or an id that is not a number, does nothing.
 */
public class GotoDetailUtil {

    /**
     * volatile so the double-checked creation in getInstance cannot hand another thread a
     * half-built instance.
     */
    private static volatile GotoDetailUtil instance;

    private GotoDetailUtil() {
    }

    public static GotoDetailUtil getInstance() {
        if (instance == null) {
            synchronized (GotoDetailUtil.class) {
                if (instance == null) {
                    instance = new GotoDetailUtil();
                }
            }
        }
        return instance;
    }

    public void goDetailActivity(Activity activity, String pageLabel, String dataId, String link) {
        if (pageLabel == null) {
            return;
        }
        // Checked before dataId is parsed, because link targets carry no numeric id. A null or
        // empty link does nothing.
        if (pageLabel.equals("link")) {
            if (!TextUtils.isEmpty(link)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
            return;
        }
        int id;
        try {
            // A null or non-numeric dataId, for example "12a", throws NumberFormatException and
            // the method returns without navigating.
            id = Integer.parseInt(dataId);
        } catch (NumberFormatException e) {
            return;
        }
        switch (pageLabel) {
            case "news_detail": {
                // articles of the business school
                IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                // The provider is null-checked before use, so a missing provider only skips the
                // navigation.
                if (provider != null) {
                    Bundle bundle = new Bundle();
                    // channel_id is always 0 and content_id carries the parsed id, so dataId "42"
                    // gives content_id 42.
                    bundle.putInt("channel_id", 0);
                    bundle.putInt("content_id", id);
                    provider.goSchoolDetailActivity(activity, bundle);
                }
                break;
            }
            case "goods_detail":
            case "giftbag_detail": {
                IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                // Both labels share one provider: goods_detail opens the goods screen, and
                // giftbag_detail falls through to the gift-bag screen.
                if (provider != null && pageLabel.equals("goods_detail")) {
                    provider.goGoodsDetailActivity(activity, id);
                } else if (provider != null) {
                    provider.goGiftBagActivity(activity, id);
                }
                break;
            }
            case "course_detail":
            case "teacher_detail": {
                IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                // Same split as the shop case: course_detail opens the course screen, and
                // teacher_detail goes to the teacher screen.
                if (provider != null && pageLabel.equals("course_detail")) {
                    provider.goToCourseDetailActivity(activity, id);
                } else if (provider != null) {
                    provider.goToTeacherDetailActivity(activity, id);
                }
                break;
            }
            case "conference_detail": {
                IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (provider != null) {
                    provider.goMemberDetailActivity(activity, id);
                }
                break;
            }
            default:
                break;
        }
    }
}
