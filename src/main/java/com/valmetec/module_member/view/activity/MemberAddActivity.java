/*
 * Collects the fields of a new meeting on one form and sends them to the presenter as a single
 * map. Picker dialogs write the chosen text into their TextViews, and the address and meeting-type
 * pickers also keep ids in fields. A teacher chosen on another screen comes back as an event-bus
 * message and is stored as JSON. Cover images are uploaded as soon as they are picked, and their
 * returned ids are collected for the request. onViewClicked runs the checks before goMemberSubmit
 * reads stored user data for the price and builds the request; the presenter's success callback
 * closes the screen.
 */
package com.valmetec.module_member.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.dialog.TimeDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.presenter.MemberAddPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Ties the activity to MemberAddPresenter, reached through getMvpPresenter() for the meeting-type
 * request and the submit request.
 */
@CreatePresenterAnnotation(MemberAddPresenter.class)
public class MemberAddActivity extends BaseMemberActivity<IMemberContract.MemberAddView, MemberAddPresenter> implements IMemberContract.MemberAddView {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_add_name)
    EditText etAddName;
    @BindView(R2.id.zzImageBox)
    ZzImageBox zzImageBox;
    @BindView(R2.id.et_add_number)
    EditText etAddNumber;
    @BindView(R2.id.tv_add_type)
    TextView tvAddType;
    /**
     * A TextView despite its prefix: it shows the selected teacher's name, and tapping it opens
     * the teacher picker.
     */
    @BindView(R2.id.iv_add_teacher)
    TextView ivAddTeacher;
    /**
     * Bound to the address view; shows the picked province, city and area names joined without
     * separators.
     */
    @BindView(R2.id.tv_add_address)
    TextView tvAddCity;
    @BindView(R2.id.et_add_address)
    EditText etAddAddress;
    @BindView(R2.id.tv_add_start_date)
    TextView tvAddStartDate;
    @BindView(R2.id.tv_add_start_time)
    TextView tvAddStartTime;
    @BindView(R2.id.tv_add_end_date)
    TextView tvAddEndDate;
    @BindView(R2.id.tv_add_end_time)
    TextView tvAddEndTime;
    @BindView(R2.id.et_add_price)
    EditText etAddPrice;
    @BindView(R2.id.et_add_content)
    EditText etAddContent;
    /**
     * Row holding the live-stream URL field, visible only after "线上" is chosen.
     */
    @BindView(R2.id.rl_video_url)
    RelativeLayout rlVideoUrl;
    @BindView(R2.id.et_add_video_url)
    EditText etAddVideoUrl;
    @BindView(R2.id.tv_add_member_type)
    TextView tvAddMemberType;

    /**
     * 1 for "线下", 2 for "线上"; assigned only in goMemberSubmit and stays 0 before the first submit
     * attempt.
     */
    private int is_offline;
    /**
     * Zero means no address has been picked; the submit check tests only this province id.
     */
    private int memberProvinceId = 0;//会议省份id
    private int memberCityId = 0;//会议城市id
    private int memberAreaId = 0;//会议区域id
    /**
     * Starts at 1, is replaced by the first entry's id when the type list arrives, then by
     * whichever entry the user picks.
     */
    private int memberTypeId = 1;
    /**
     * Reset on every submit attempt and filled from the stored user info for the chosen activity
     * type.
     */
    private String memberPrice;//会议价格
    /**
     * JSON array holding one teacher object, built in receiveEvent; while null or empty,
     * submission is refused.
     */
    private String teacherInfoData;//老师信息
    private List<MemberTypeBean.DataBean> memberTypeList;
    /**
     * Option labels in list order; null until memberTypeData receives a non-empty list.
     */
    private String[] memberType;//会议类型选项

    /**
     * Server ids returned by finished uploads, in completion order; sent as conference_cover, and
     * at least one is required to submit.
     */
    private List<String> upImageList = new ArrayList<>();
    /**
     * The local path of each entry in upImageList, at the same index.
     */
    private List<String> upLocalList = new ArrayList<>();


    @Override
    public MemberAddActivity getThis() {
        return this;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent msg) {
        super.receiveEvent(msg);
        // Only the "select_teacher" message is handled; its data is cast to a String-keyed map
        // holding teacher_name plus the other teacher fields.
        if (msg.getCode().equals("select_teacher")) {
            Map<String, Object> data = (Map<String, Object>) msg.getData();
            String teacher_name = (String) data.get("teacher_name");

            ivAddTeacher.setText(teacher_name);

            // Removing through the iterator avoids a ConcurrentModificationException, and it
            // changes the received map itself. The JSON is built only when teacher_name was
            // present, so the name never goes into the lecturer field.
            Iterator<String> it = data.keySet().iterator();
            while(it.hasNext()){
                String key = it.next();
                if (key.equals("teacher_name")) {
                    it.remove();

                    // Wrapping the map in a one-element array makes Gson write a JSON array. For
                    // example, a remaining map with one entry id of 5 becomes [{"id":5}].
                    Map[] map = new Map[1];
                    map[0] = data;
                    Gson gson = new Gson();
                    teacherInfoData = gson.toJson(map);
                }
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("发起会务");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Deleting keeps the box and the two upload lists in step; tapping an image does nothing.
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onDeleteClick(int position, String imageId, String imageLocalOrHttpUrl, int imageType, String adapterMode) {
                // upImageList follows upload completion, not the box, so its entry is found by
                // the image's local path. An image whose upload has not reported back yet has none.
                if (position < zzImageBox.getCount()) {
                    // Guards against a position the box no longer holds.
                    zzImageBox.removeImage(position);
                }
                // indexOf gives the first entry with this local path. The same index is removed
                // from both lists so each id stays paired with its path.
                int uploaded = upLocalList.indexOf(imageLocalOrHttpUrl);
                if (uploaded >= 0) {
                    upLocalList.remove(uploaded);
                    upImageList.remove(uploaded);
                }
            }

            @Override
            public void onImageClick(int position, String file_id, String medias, int type, ImageView editImageView, String adapterMode) {

            }

            @Override
            public void onAddClick() {
                // Opens the picker with a limit of 9. Picked paths come back through the listener.
                ImageSelectUtil.getInstance().getImageList(getThis(), 9, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> imageList) {
                        // Only a box that already holds 9 images rejects the batch; otherwise
                        // every picked image is added.
                        if (zzImageBox.getCount() == 9) {
                            ToastUtils.showShort("最多添加9张图片");
                            return;
                        }

                        for (int i = 0; i < imageList.size(); i++) {
                            // Each image is shown at once and its upload starts at the same time.
                            // The callback appends the id and the local path together, so both
                            // lists grow in the order uploads finish, which can differ from the
                            // box order.
                            zzImageBox.addImage(imageList.get(i));
                            ImageLoadUtil.getInstance().uploadFile(getThis(), imageList.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String local, String id) {
                                    upImageList.add(id);
                                    upLocalList.add(local);
                                }
                            });
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void initData() {
        // The meeting-type dialog depends on memberType, which is filled only when this request
        // answers through memberTypeData.
        getMvpPresenter().requestMemberType();
    }

    /**
     * Left empty; address ids come from AddressDataDialog in getAddressInfo instead.
     */
    @Override
    public void memberAddress(List<MemberAddressBean.DataBean> addressList) {

    }

    /**
     * The returned data is not read; success is shown by a toast and the screen closes.
     */
    @Override
    public void memberSubmitState(List<BaseBean.DataBean> data) {
        ToastUtils.showShort("发起会务成功");
        finish();
    }

    @Override
    public void memberTypeData(List<MemberTypeBean.DataBean> memberTypeList) {
        // A null or empty list leaves the previous state unchanged, including the default type id
        // of 1.
        if (memberTypeList != null && memberTypeList.size() != 0) {
            this.memberTypeList = memberTypeList;
            memberTypeId = memberTypeList.get(0).getId();
            // keep the list order so option index matches memberTypeList index
            Set<String> resultSet = new LinkedHashSet<>();
            for (int i = 0; i < this.memberTypeList.size(); i++) {
                resultSet.add(this.memberTypeList.get(i).getName().toString());
            }
            // The array is sized from the set, so it holds one label per distinct name.
            memberType = new String[resultSet.size()];
            resultSet.toArray(memberType);
        }
    }

    @OnClick({R2.id.tv_add_member_type, R2.id.tv_add_type, R2.id.tv_add_address, R2.id.tv_add_start_date, R2.id.tv_add_start_time, R2.id.tv_add_end_date, R2.id.tv_add_end_time, R2.id.iv_add_teacher, R2.id.tv_btn_add_member})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add_type) {
            // "线上" shows the live-stream URL row and "线下" hides it. That text is what
            // goMemberSubmit later reads to choose is_offline and the price.
            final String[] types = {"线上", "线下"};

            AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
            builder.setTitle("活动类型：");
            //    指定下拉列表的显示数据
            //    设置一个下拉的列表选择项
            builder.setItems(types, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvAddType.setText(types[which]);

                    if (types[which].equals("线上")) {
                        rlVideoUrl.setVisibility(View.VISIBLE);
                    } else if (types[which].equals("线下")) {
                        rlVideoUrl.setVisibility(View.GONE);
                    }
                }
            });
            // Not cancelable, so the dialog closes only when an option is chosen.
            builder.setCancelable(false);
            builder.show();
        } else if (view.getId() == R.id.tv_add_member_type) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
            builder.setTitle("会务类型：");
            // The tapped index is used both for the label array and for memberTypeList, relying on
            // both being in the same order.
            builder.setItems(memberType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvAddMemberType.setText(memberType[which]);
                    MemberTypeBean.DataBean dataBean = memberTypeList.get(which);
                    memberTypeId = dataBean.getId();
                }
            });
            builder.setCancelable(false);
            builder.show();
        } else if (view.getId() == R.id.tv_add_address) {
            getAddressInfo(tvAddCity);
        } else if (view.getId() == R.id.tv_add_start_date) {
            selectDate(tvAddStartDate);
        } else if (view.getId() == R.id.tv_add_start_time) {
            selectTime(tvAddStartTime);
        } else if (view.getId() == R.id.tv_add_end_date) {
            selectDate(tvAddEndDate);
        } else if (view.getId() == R.id.tv_add_end_time) {
            selectTime(tvAddEndTime);
        } else if (view.getId() == R.id.iv_add_teacher) {
            // The home module's provider is looked up by route path. If it is not found, the tap
            // does nothing. The chosen teacher returns through the "select_teacher" event.
            IHomeProvider mIHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (mIHomeProvider != null) {
                mIHomeProvider.gotoSelectTeacherActivity(getThis());
            }
        } else if (view.getId() == R.id.tv_btn_add_member) {
            // Name, price, content and dates are not checked here. Only these fields block the
            // submit.
            if (etAddNumber.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写人数");
                return;
            }

            if (tvAddType.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请选择活动类型");
                return;
            }

            if (etAddNumber.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入活动人数");
                return;
            }

            if (teacherInfoData == null || teacherInfoData.isEmpty()) {
                ToastUtils.showShort("请选择老师");
                return;
            }

            // The address is judged picked by its province id alone.
            if (memberProvinceId == 0) {
                ToastUtils.showShort("请选择地址");
                return;
            }

            if (etAddAddress.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入详细地址");
                return;
            }

            // Counts finished uploads, not images in the box, so an image still uploading does not
            // satisfy this check.
            if (upImageList.size() == 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }

            goMemberSubmit();
        }
    }

    /**
     * 发起会务
     */
    private void goMemberSubmit() {
        // Stored user info supplies the per-type meeting price; a missing object or missing price
        // data leaves memberPrice null.
        UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        // Cleared first so a price from an earlier attempt is not reused when the type text
        // matches neither option.
        memberPrice = null;
        if (tvAddType.getText().toString().trim().equals("线下")) {
            is_offline = 1;
            if (dataBean != null && dataBean.getConference_price() != null) {
                memberPrice = dataBean.getConference_price().get_$1();
            }
        } else if (tvAddType.getText().toString().trim().equals("线上")) {
            is_offline = 2;
            if (dataBean != null && dataBean.getConference_price() != null) {
                memberPrice = dataBean.getConference_price().get_$2();
            }
        }

        // A live-stream URL is required only for "线上", stored as 2.
        if (is_offline == 2) {
            if (etAddVideoUrl.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入直播地址");
                return;
            }
        }

        // The token is the stored device id, defaulting to an empty string; sponsor_id defaults to
        // -1 when nothing is stored.
        String deviceId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
        int sponsor_id = (int) SPUtil.get(getThis(), SPKey.SP_SPONSOR_ID, -1);

        Map<String, Object> makeAppiontMap = new HashMap<>();
        int total = Integer.parseInt(etAddNumber.getText().toString().trim());
        // A missing price stops the submit with a toast after the earlier checks have passed.
        if (memberPrice == null) {
            ToastUtils.showShort("未获取到会务价格");
            return;
        }
        // The price text from user info is parsed into a double before being sent.
        double price = Double.valueOf(memberPrice);
        makeAppiontMap.put("token", deviceId);
        makeAppiontMap.put("conference_name", etAddName.getText().toString().trim());
        makeAppiontMap.put("conference_class_id", memberTypeId);//会议类型id
        // The list of uploaded ids itself is placed in the map, not a joined string.
        makeAppiontMap.put("conference_cover", upImageList);//会议封面
        makeAppiontMap.put("conference_total_num", total);
        makeAppiontMap.put("lecturer", teacherInfoData);
        makeAppiontMap.put("sponsor_id", sponsor_id);
        makeAppiontMap.put("province", memberProvinceId);
        makeAppiontMap.put("city", memberCityId);
        makeAppiontMap.put("area", memberAreaId);
        makeAppiontMap.put("address", etAddAddress.getText().toString().trim());
        // The pickers' texts are joined with a space, giving "yyyy-MM-dd HH:mm:ss". If neither was
        // picked the value is a single space.
        makeAppiontMap.put("start_time", tvAddStartDate.getText().toString().trim() + " " + tvAddStartTime.getText().toString().trim());
        makeAppiontMap.put("end_time", tvAddEndDate.getText().toString().trim() + " " + tvAddEndTime.getText().toString().trim());
        makeAppiontMap.put("describe", "报名须知:");
        makeAppiontMap.put("price", price);
        makeAppiontMap.put("detail", etAddContent.getText().toString().trim());
        makeAppiontMap.put("device", 3);
        makeAppiontMap.put("is_offline", is_offline);
        // Sent even for "线下", as whatever the field holds, possibly an empty string.
        makeAppiontMap.put("live_streaming_url", etAddVideoUrl.getText().toString().trim());

        // The presenter sends the map; success comes back through memberSubmitState.
        getMvpPresenter().requestMemberSubmit(makeAppiontMap);
    }

    /**
     * 获取城市信息
     */
    private void getAddressInfo(TextView tvCity) {
        // Only the overload with ids stores anything: it saves all three ids and shows the three
        // names joined.
        new AddressDataDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId) {
                        memberProvinceId = provinceId;
                        memberCityId = cityId;
                        memberAreaId = areaId;

                        tvCity.setText(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 选择日期
     */
    private void selectDate(TextView tvDate) {
        // The picked date is written into the TextView passed in, so one method serves both the
        // start and the end date.
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Calendar 的月份从 0 开始
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog's month is 1-based. For example, month 3 becomes
                        // Calendar.MONTH 2, which formats back as "03".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // Produces the date half of start_time and end_time.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sdf.format(calendar.getTime());

                        tvDate.setText(date);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 选择时间
     */
    private void selectTime(TextView tvTime) {
        // The picked time is written into the TextView passed in; one method serves both start and
        // end.
        new TimeDialog.Builder(this)
                .setTitle(getString(R.string.time_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new TimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int hour, int minute, int second) {
                        // Only hour, minute and second are set on today's calendar, and only that
                        // time part is formatted, e.g. 9, 5, 0 gives "09:05:00".
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, second);

                        Date date = calendar.getTime();
                        if (date != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            String dateStr = sdf.format(calendar.getTime());

                            tvTime.setText(dateStr);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
