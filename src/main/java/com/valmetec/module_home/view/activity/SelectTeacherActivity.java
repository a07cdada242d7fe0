/*
 * Inherits loading, paging and the row layout from TeacherListActivity and replaces only the title
 * and the tap: instead of opening a detail page, a tap hands the choice back through an event and
 * closes the screen, with no activity result set.
 */
package com.valmetec.module_home.view.activity;

import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.TeacherListPresenter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.HashMap;
import java.util.Map;

/**
 * Teacher picker of the conference form: the chosen teacher is posted as "select_teacher" with
 * "teacher_name" and the lecturer's fields, then the picker closes.
 */
@CreatePresenterAnnotation(TeacherListPresenter.class)
public class SelectTeacherActivity extends TeacherListActivity {

    @Override
    protected String title() {
        return "选择讲师";
    }

    @Override
    protected void onItemClick(TeacherListBean.DataBean.RowsBean item) {
        Map<String, Object> map = new HashMap<>();
        // Both user lookups need getUser() to be non-null; with a null user this throws before the
        // event is sent and the screen stays open.
        map.put("teacher_name", item.getUser().getTruename());
        map.put("lecturer_id", item.getId());
        map.put("avatar", item.getUser().getAvatar());
        map.put("level_text", item.getLevel_text());
        EventBusUtil.sendEvent(new MessageEvent<Map<String, Object>>("select_teacher", map));
        finish();
    }
}
