/*
 * Binds each conference-order row in item_my_member: cover image, text fields, a live-stream
 * badge, a status label, and which action buttons show. convert first works out the item's
 * conference state by comparing its start and end strings with the current time through
 * isDateOneBigger. It stores that state on the item with setConferenceState, and the status and
 * lecturer blocks then read it back. Rows are recycled, so buttonState hides every optional view
 * before a branch shows its own. All times are "yyyy-MM-dd HH:mm:ss" strings, and each comparison
 * parses them again.
 */
package com.valmetec.module_my.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.R;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyMemberAdapter extends BaseQuickAdapter<MyMemberBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The row layout is fixed. The data list is handed to BaseQuickAdapter, which owns and
     * displays it.
     */
    public MyMemberAdapter(List<MyMemberBean.DataBean.ListBean> data) {
        super(R.layout.item_my_member, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyMemberBean.DataBean.ListBean item) {

        // These three buttons are registered as child-click targets, so their clicks reach
        // whatever item-child click listener the hosting screen sets, not this adapter.
        helper.addOnClickListener(R.id.look_my_pay);
        helper.addOnClickListener(R.id.look_my_ticket);
        helper.addOnClickListener(R.id.member_cancel);
        GlideImageView glideImageView = helper.getView(R.id.glideImageView);
        // Only the first cover is loaded. With a null or empty list nothing resets the image view,
        // so a recycled row keeps its previous picture.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            glideImageView.load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        }

        helper.setText(R.id.member_name, item.getConference_name());
        helper.setText(R.id.member_address, "会议地点:" + item.getAddressInfo());
        helper.setText(R.id.member_time, "会议时间:" + item.getStart_time() + "-" + item.getEnd_time());
        helper.setText(R.id.tv_zhu_ban_fang, "主办方：" + item.getSponsor_name());
        helper.setText(R.id.tv_member_price, "¥ " + item.getPrice());
        helper.setText(R.id.tv_member_man, "参加人：" + item.getBuyer_name());
        helper.setText(R.id.tv_member_phone, "手机号：" + item.getBuyer_mobile());

        // is_offline 1 hides the badge and 2 computes its live state. Any other value, or null
        // times under 2, leaves the badge exactly as it was last bound.
        if (item.getIs_offline() == 1) {
            helper.getView(R.id.video_state).setVisibility(View.GONE);
        } else if (item.getIs_offline() == 2) {
            if (item.getStart_time() != null && item.getEnd_time() != null) {
                helper.getView(R.id.video_state).setVisibility(View.VISIBLE);
                String startTime = item.getStart_time();
                String endTime = item.getEnd_time();
                // The badge counts as live from one hour before start until end. For a start of
                // 10:00:00 and an end of 12:00:00 on the same day: at 08:30 it shows not started,
                // at 09:30 live, and at 12:30 ended.
                String beforeOneHourToNowDate = beforeOneHourToNowDate(startTime);
                String todayDate = DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss");
                // Every comparison here is strict. If the current second equals start minus one
                // hour or equals end, none of the three branches runs and the badge keeps its old
                // look.
                if (isDateOneBigger(beforeOneHourToNowDate, todayDate)) {
                    helper.setText(R.id.video_state, "直播还未开始");
                    TextView videoState = helper.getView(R.id.video_state);
                    videoState.setEnabled(false);
                    videoState.setTextColor(Color.parseColor("#FF3333"));
                    videoState.setBackgroundColor(Color.parseColor("#E3E3E3"));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.video_start_no);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    videoState.setCompoundDrawables(drawable, null, null, null);
                } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), beforeOneHourToNowDate(startTime)) && isDateOneBigger(endTime, DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                    helper.setText(R.id.video_state, "正在进行直播...");
                    TextView videoState = helper.getView(R.id.video_state);
                    videoState.setEnabled(true);
                    videoState.setTextColor(Color.parseColor("#FFFFFF"));
                    videoState.setBackgroundColor(Color.parseColor("#80000000"));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.video_start_ing);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    videoState.setCompoundDrawables(drawable, null, null, null);
                    // The click listener is attached only in the live branch. On click it resolves
                    // the home module's provider from its ARouter path and opens the video screen
                    // with the item's stream URL. The cast of mContext requires the adapter to be
                    // created with an Activity context.
                    videoState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("进入直播");
                            IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();

                            if (homeProvider != null) {

                                Log.e("1111111111111111111", "onNext: " + item.getLive_streaming_url());
                                homeProvider.goHomeVideoActivity((Activity) mContext, item.getLive_streaming_url());
                            }

                        }
                    });
                } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), endTime)) {
                    helper.setText(R.id.video_state, "直播已经结束");
                    TextView videoState = helper.getView(R.id.video_state);
                    videoState.setEnabled(false);
                    videoState.setTextColor(Color.parseColor("#666666"));
                    videoState.setBackgroundColor(Color.parseColor("#E3E3E3"));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.video_end);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    videoState.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }


        // State 2 means now is strictly between start and end, and state 3 means now is after end.
        // Everything else, including before start and the exact boundary seconds, gives state 1.
        // Unlike the badge there is no one-hour lead. Null times leave the state previously stored
        // on the item.
        if (item.getStart_time() != null && item.getEnd_time() != null) {
            if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getStart_time()) && isDateOneBigger(item.getEnd_time(), DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"))) {
                //正在进行
                item.setConferenceState(2);
            } else if (isDateOneBigger(DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss"), item.getEnd_time())) {
                //已经结束
                item.setConferenceState(3);
            } else {
                //即将开始
                item.setConferenceState(1);
            }
        }

        // Buttons are hidden and the label is cleared first, so a row that matches no branch below
        // shows an empty label with no background. For example, pay_status 0 with order_state 11
        // before the end fails every branch.
        buttonState(helper);
        helper.setText(R.id.tv_member_state, "");
        helper.getView(R.id.tv_member_state).setBackground(null);
        //等待支付
        if (item.getPay_status() == 0 && item.getConferenceState() != 3 && item.getOrder_state() != 11) {
            buttonState(helper);
            helper.getView(R.id.look_my_pay).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_member_state, "正在报名");
            // mutate gives this row its own drawable state. Without it, the color filter would
            // tint every view sharing that background resource.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable);

        } else if (item.getPay_status() == 0 && item.getConferenceState() == 3) {
            helper.setText(R.id.tv_member_state, "已结束");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable);

        } else if (item.getPay_status() == 1 && item.getConferenceState() == 1) {
            // Only order_state 12 sets a label here. For other values, tv_member_state stays as
            // cleared above.
            if (item.getOrder_state() == 12) {
                buttonState(helper);
                helper.getView(R.id.look_my_ticket).setVisibility(View.VISIBLE);
                helper.getView(R.id.member_cancel).setVisibility(View.VISIBLE);
                //未参加,未取票
                helper.setText(R.id.tv_member_state, "即将开始");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
                drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
                helper.getView(R.id.tv_member_state).setBackground(drawable);

            }

        } else if (item.getPay_status() == 1 && item.getConferenceState() == 2 && item.getOrder_state() != 15) {
            // Refunded orders (15) are left to the refund branch below.
            buttonState(helper);
            //未参加,未取票
            if (item.getOrder_state() == 12) {
                helper.getView(R.id.look_my_ticket).setVisibility(View.VISIBLE);
            } else if (item.getOrder_state() == 14) {
                //已参加
                helper.getView(R.id.look_my_ticket).setVisibility(View.GONE);
            }
            // Order_state 12 shows the ticket button and 14 keeps it hidden. Other values stay
            // hidden from buttonState. The "in progress" label is set whatever order_state is.
            helper.setText(R.id.tv_member_state, "进行中");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable);
        } else if (item.getPay_status() == 1 && item.getConferenceState() == 3 && item.getOrder_state() == 14) {
            //已经参加
            helper.setText(R.id.tv_member_state, "已参加");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable.setColorFilter(Color.parseColor("#FF6040"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable);
        } else if (item.getPay_status() == 1 && item.getConferenceState() == 2 && item.getOrder_state() == 15) {
            //已退票
            helper.setText(R.id.tv_member_state, "已退票");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable);
        } else if (item.getPay_status() == 1 && item.getConferenceState() == 3 && item.getOrder_state() == 12) {
            //已过期
            helper.setText(R.id.tv_member_state, "已过期");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.member_state_bg).mutate();
            drawable.setColorFilter(Color.parseColor("#808080"), PorterDuff.Mode.SRC_ATOP);
            helper.getView(R.id.tv_member_state).setBackground(drawable);
        }

        //讲师报名状态
        if (item.getIs_lecturer() == 2) {
            // The lecturer block runs after the status block. Each branch that calls buttonState
            // hides the pay, ticket and cancel buttons shown above, but tv_member_state keeps its
            // label. Audit flag 0 means pending, 1 means approved, and 2 means rejected.
            if (item.getIs_audit_yet() == 0) {
                buttonState(helper);
                helper.setText(R.id.member_report_state, "等待审核");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            } else if (item.getIs_audit_yet() == 1 && item.getConferenceState() == 1) {
                buttonState(helper);
                helper.setText(R.id.member_report_state, "等待上课");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            } else if (item.getIs_audit_yet() == 1 && item.getConferenceState() != 1) {
                // Only order_state 14 shows a training indicator, with flags 0, 1 and 2 choosing
                // wait, yes and no. Other combinations leave the buttons from the status block
                // untouched.
                if (item.getOrder_state() == 14 && item.getIs_train_yet() == 0) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_wait).setVisibility(View.VISIBLE);

                } else if (item.getOrder_state() == 14 && item.getIs_train_yet() == 1) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_yes).setVisibility(View.VISIBLE);
                } else if (item.getOrder_state() == 14 && item.getIs_train_yet() == 2) {
                    buttonState(helper);
                    helper.getView(R.id.member_test_no).setVisibility(View.VISIBLE);
                }
            } else if (item.getIs_audit_yet() == 2) {
                buttonState(helper);
                helper.setText(R.id.member_report_state, "未通过报名");
                helper.getView(R.id.member_report_state).setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Hides all seven optional views so callers can show only what their case needs. Calling it
     * more than once in a bind is harmless.
     */
    private void buttonState(BaseViewHolder helper) {
        helper.getView(R.id.look_my_pay).setVisibility(View.GONE);
        helper.getView(R.id.look_my_ticket).setVisibility(View.GONE);
        helper.getView(R.id.member_cancel).setVisibility(View.GONE);
        helper.getView(R.id.member_test_no).setVisibility(View.GONE);
        helper.getView(R.id.member_test_yes).setVisibility(View.GONE);
        helper.getView(R.id.member_test_wait).setVisibility(View.GONE);
        helper.getView(R.id.member_report_state).setVisibility(View.GONE);
    }

    /**
     * Returns true only when the first time is strictly later than the second. A new formatter is
     * built on each call, so no formatter state is shared between calls.
     */
    public static boolean isDateOneBigger(String firstTime, String secondTime) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt = null;
        Date dt1 = null;
        try {
            dt = sdf.parse(firstTime);
            dt1 = sdf.parse(secondTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When both times are equal neither branch runs and the result stays false. For example,
        // "2 10:00:00"-style identical strings compare as not bigger.
        if (dt.getTime() > dt1.getTime()) {
            isBigger = true;
        } else if (dt.getTime() < dt1.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Returns the given time minus one hour, in the same format. It sets HOUR_OF_DAY to one less
     * than the current hour and relies on Calendar's default lenient mode to roll over. A start of
     * 00:30:00 therefore becomes 23:30:00 on the previous day.
     */
    private static String beforeOneHourToNowDate(String data) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();

        try {
            // If parsing fails, the Calendar still holds the time from getInstance, so the method
            // returns the current time formatted.
            calendar.setTime(sdf.parse(data));

            //当前——时
            int hour = calendar.get(Calendar.HOUR_OF_DAY) - 1;
            //重新设置一小时前的日期
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            // These prints only echo values to standard output. The value returned is recomputed
            // by the format call at the end.
            System.out.println("一个小时前的时间：" + sdf.format(calendar.getTime()));
            //现在系统当前时间
            System.out.println("当前的时间：" + sdf.format(new Date()));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sdf.format(calendar.getTime());
    }

}
