package com.valmetec.module_home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseDetailBean;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.util.List;

/**
 * Lesson rows: name, and the lesson's state: playing (selected row while the player plays),
 * locked (course not added), trial (upgrade needed) or the share of the lesson watched.
 */
public class LessonListAdapter extends BaseQuickAdapter<CourseDetailBean.DataBean.LessonListBean, BaseViewHolder> {

    private final VideoPlayer videoPlayer;
    /**
     * The first row starts selected. buyed starts at 2, which shows every lesson as locked until
     * updateState runs.
     */
    private int selectPosition = 0;
    private int buyed = 2;

    public LessonListAdapter(List<CourseDetailBean.DataBean.LessonListBean> data, VideoPlayer videoPlayer) {
        super(android.R.layout.simple_list_item_2, data);
        this.videoPlayer = videoPlayer;
    }

    /**
     * Rebinds every row, since the old and the new selected row both change colour and state.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    /** buyed as the course detail reports it: 0 upgrade needed, 1 added, 2 not added. */
    public void updateState(int buyed) {
        // This does not refresh the rows. Callers must notify the adapter afterwards, or the rows
        // keep their old state.
        this.buyed = buyed;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.DataBean.LessonListBean item) {
        boolean selected = helper.getAdapterPosition() == selectPosition;
        TextView name = helper.getView(android.R.id.text1);
        name.setText(item.getLesson_name());
        name.setTextColor(mContext.getResources().getColor(selected ? R.color.icon_red_color : R.color.text_dark_color));
        String state;
        // "Playing" wins over every other state, but only on the selected row while the player is
        // in the playing state.
        if (selected && videoPlayer.getCurrentState() == VideoPlayer.STATE_PLAYING) {
            state = "播放中";
        } else if (buyed == 2) {
            state = "添加课程后学习";
        } else if (buyed == 0) {
            state = "可试看";
        } else {
            // A lesson length of 0 counts as 1 so the division cannot fail. 90 of 120 seconds
            // shows 75%, 1 of 3 rounds down to 33%, and watching past the length stops at 100%.
            int length = Math.max(1, item.getLength_time());
            state = "已学习" + Math.min(100, item.getStudy_length() * 100 / length) + "%";
        }
        helper.setText(android.R.id.text2, state);
    }
}
