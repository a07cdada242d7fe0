/*
 * Builds the type choices at runtime from the member type request and keeps the time choices from
 * the layout. On confirm it turns both groups' checked positions into the event map and closes.
 * initData fills typeGroup, so initView must have set both RadioGroup fields before the response
 * arrives.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmetec.module_member.R;
import com.valmetec.module_member.base.MemberModule;
import com.valmetec.module_member.module.MemberTypeBean;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Conference filter: a type (listed in the order of the list's tabs, preselected from
 * "member_type_select") and a time range from today. Confirm sends the "map_member_search" event
 * {conference_class_id: type index or -1, range_time_state: 0 all / 1 today / 2 seven days /
 * 3 thirty days, startTime, endTime ("yyyy-MM-dd", empty for all)}.
 */
public class MemberSearchActivity extends BaseActivity {
    /**
     * Days to add to today, per range index. Indexes 0 and 1 add nothing, and index 0 is never
     * read because range 0 skips the date step.
     */
    private static final int[] RANGE_DAYS = {0, 0, 7, 30};
    private RadioGroup typeGroup;
    private RadioGroup timeGroup;

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.my_title_bar);
        titleBar.setTitle("筛选");
        titleBar.setLeftClickListener(v -> finish());
        typeGroup = findViewById(R.id.rg_member_type);
        timeGroup = findViewById(R.id.rg_member_time);
        findViewById(R.id.tv_search_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
        // -1 when the extra is absent, which matches no loop index, so no type starts checked.
        final int selected = getIntent().getIntExtra("member_type_select", -1);
        MemberModule.createrRetrofit().requestMemberType()
                .compose(RxSchedulers.<BaseResponse<List<MemberTypeBean.DataBean>>>observableIO2Main(null))
                .compose(this.<BaseResponse<List<MemberTypeBean.DataBean>>>bindToLifecycle())
                .subscribe(response -> {
                    List<MemberTypeBean.DataBean> types = response.getData();
                    for (int i = 0; types != null && i < types.size(); i++) {
                        RadioButton button = new RadioButton(this);
                        // Each added button gets a fresh generated id, which check() needs and
                        // which keeps it from clashing with ids in the layout.
                        button.setId(View.generateViewId());
                        button.setText(types.get(i).getName());
                        typeGroup.addView(button);
                        // Checking inside the loop works because the button is already in the
                        // group; a selected index at or past the list size checks nothing.
                        if (i == selected) {
                            typeGroup.check(button.getId());
                        }
                    }
                }, e -> ToastUtils.showShort("网络错误"));
    }

    private void confirm() {
        // With nothing checked the id is -1, the lookup returns null and indexOfChild gives -1, so
        // type is -1. Otherwise type is the button's position, the same index as in the type list.
        int type = typeGroup.indexOfChild(typeGroup.findViewById(typeGroup.getCheckedRadioButtonId()));
        // Here an unchecked group becomes 0, the all-time range, instead of -1.
        int range = Math.max(0, timeGroup.indexOfChild(timeGroup.findViewById(timeGroup.getCheckedRadioButtonId())));
        String startTime = "";
        String endTime = "";
        if (range > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            startTime = format.format(calendar.getTime());
            // DAY_OF_MONTH addition carries into the next month: range 2 from the 28th of a 30-day
            // month gives the 5th, while range 1 adds 0, so start and end are both today.
            calendar.add(Calendar.DAY_OF_MONTH, RANGE_DAYS[range]);
            endTime = format.format(calendar.getTime());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("conference_class_id", type);
        map.put("range_time_state", range);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        EventBusUtil.sendEvent(new MessageEvent<Object>("map_member_search", map));
        finish();
    }
}
