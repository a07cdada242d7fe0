/*
 * Runs a keyword search over one of four categories and shows the results in a single list. The
 * category is chosen from a popup and kept in searchType; pressing the keyboard's search key reads
 * that field, builds the request and hands it to the presenter. The result callbacks either show
 * the empty layout or attach a fresh adapter whose item taps open a detail screen through an
 * ARouter provider. Conference results also check the end time and lecturer flags before they open
 * anything.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.adapter.MemberListAdapter;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.weight.CustomPopupWindow;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.CourseListAdapter;
import com.valmetec.module_home.adapter.TeacherListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.SearchPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;

import java.util.HashMap;
import java.util.Map;

@CreatePresenterAnnotation(SearchPresenter.class)
public class SearchActivity extends BaseHomeActivity<IHomeContract.SearchView, SearchPresenter> implements IHomeContract.SearchView {

    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.llSearchEmpty)
    LinearLayout llSearchEmpty;
    @BindView(R2.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R2.id.tv_search_type)
    TextView tvSearchType;

    /**
     * Starts at 1, so searching before a category is picked queries conferences. Only the popup
     * taps change it. Choosing 4 makes a search send no request.
     */
    private int searchType = 1; // 1为查询会务 2 为查询课程 3 为查询讲师 4 为查询商品

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle instanceState) {
        // The search action makes the keyboard show a search key, which fires the listener set in
        // initData.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A plain single-line text class, without the multi-line flag, so the keyboard offers the
        // search action instead of a newline key.
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected void initData() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query; other editor actions fall through
                // unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // map holds field to value and operMap holds field to operator, both sent as
                    // JSON. For example, typing " abc " in category 1 sends
                    // {"conference_name":"abc"} and {"conference_name":"LIKE"}. Empty text still
                    // sends a request, with an empty value.
                    Map<String, String> map = new HashMap<>();
                    Map<String, String> operMap = new HashMap<>();
                    switch (searchType) {
                        case 1:
                            map.put("conference_name", etSearch.getText().toString().trim());
                            operMap.put("conference_name", "LIKE");
                            String search = new Gson().toJson(map);
                            String oper = new Gson().toJson(operMap);
                            getMvpPresenter().requestMemberSearchData(search, oper);
                            break;
                        case 2:
                            // Courses take the trimmed keyword as a plain string, not the JSON
                            // filter pair.
                            String keyword = etSearch.getText().toString().trim();
                            getMvpPresenter().requestCourseSearchData(keyword);
                            break;
                        case 3:
                            map.put("user.truename", etSearch.getText().toString().trim());
                            operMap.put("user.truename", "LIKE");
                            String teacherSearch = new Gson().toJson(map);
                            String teacherOper = new Gson().toJson(operMap);
                            getMvpPresenter().requestTeacherSearchData(teacherSearch, teacherOper);
                            break;
                        // This category sends nothing and shows no message, so the current list
                        // stays on screen.
                        case 4:
                            break;
                    }
                }
                // Returns false even after a search, so the event is not consumed and the
                // framework's default handling of the action still runs.
                return false;
            }
        });
    }

    /**
     * Each non-empty result gets a new layout manager and adapter, which replace whatever list was
     * showing before, whatever its category.
     */
    @Override
    public void memberList(MemberListBean.DataBean bean) {
        if (bean.getList().size() == 0) {
            llSearchEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llSearchEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Read once per result set from shared preferences. It is -1 when the flag was never
            // stored.
            int isLecturer = (Integer) SPUtil.get(getThis(), SPKey.SP_IS_LECTURER, -1);
            LinearLayoutManager manager = new LinearLayoutManager(getThis());
            MemberListAdapter memberListAdapter = new MemberListAdapter(bean.getList());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(memberListAdapter);
            memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is taken from the adapter's own data, so the position matches what
                    // was tapped.
                    MemberListBean.DataBean.ListBean listBean = (MemberListBean.DataBean.ListBean) adapter.getData().get(position);
                    // The current time uses the same pattern as end_time so that isDateOneBigger
                    // can compare the two. A time after end_time means registration is closed.
                    String currentTime = DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss");
                    if (MemberListAdapter.isDateOneBigger(currentTime, listBean.getEnd_time())) {
                        ToastUtils.showShort("报名已结束");
                    } else {
                        // An item with is_lecturer 1 opens its detail for every user. An item with
                        // 2 opens only when the stored flag is 1, and shows a toast when it is 0.
                        // Any other stored value, such as the default -1, does nothing at all.
                        if (listBean.getIs_lecturer() == 1) {
                            // navigation() returns the provider registered at this path. The null
                            // check skips opening the screen when none resolves.
                            IMemberProvider memberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                            if (memberProvider != null) {
                                int memberId = listBean.getId();
                                memberProvider.goMemberDetailActivity(getThis(), memberId);
                            }
                        } else if (listBean.getIs_lecturer() == 2) {
                            if (isLecturer == 0) {
                                ToastUtils.showShort("非讲师不允许报名");
                            } else if (isLecturer == 1) {
                                IMemberProvider memberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                                if (memberProvider != null) {
                                    int memberId = listBean.getId();
                                    memberProvider.goMemberDetailActivity(getThis(), memberId);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Teacher results arrive in rows, not list. An empty rows shows the empty layout in the same
     * way as the other categories.
     */
    @Override
    public void refreshTeacherList(TeacherListBean.DataBean bean) {
        if (bean.getRows().size() == 0) {
            llSearchEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llSearchEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getThis());
            recyclerView.setLayoutManager(manager);
            // Draws a vertical divider between teacher rows.
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            TeacherListAdapter teacherListAdapter = new TeacherListAdapter(bean.getRows());
            recyclerView.setAdapter(teacherListAdapter);
            teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row's id is the teacher id passed to the detail screen.
                    TeacherListBean.DataBean.RowsBean rowsBean = (TeacherListBean.DataBean.RowsBean) adapter.getData().get(position);
                    IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeProvider != null) {
                        homeProvider.goToTeacherDetailActivity(getThis(), rowsBean.getId());
                    }
                }
            });
        }
    }

    /**
     * Fills the shared list with course results, handling the empty and non-empty cases in the
     * same way as the other result callbacks.
     */
    @Override
    public void getCourseListData(CourseListBean.DataBean bean) {
        if (bean.getList().size() == 0) {
            llSearchEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llSearchEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getThis());
            CourseListAdapter courseListAdapter = new CourseListAdapter(bean.getList());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(courseListAdapter);
            courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseListBean.DataBean.ListBean listBean = (CourseListBean.DataBean.ListBean) adapter.getData().get(position);
                    // Course detail is opened by course_id rather than by the item's id.
                    int courseId = listBean.getCourse_id();
                    IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeProvider != null) {
                        homeProvider.goToCourseDetailActivity(getThis(), courseId);
                    }
                }
            });
        }
    }

    /**
     * The annotation binds through R2 ids while the body compares R ids. In a library module the R
     * ids are not constants, so the annotation needs R2, but the runtime comparison can use R.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_search_cancel, R2.id.tv_btn_main, R2.id.rl_search_left})
    public void onViewClicked(View view) {
        // The back, cancel and main buttons all simply close the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_search_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_btn_main) {
            finish();
        } else if (view.getId() == R.id.rl_search_left) {
            // Builds a popup of category choices, focusable and dismissed by an outside tap. It is
            // anchored to the category label, offset -80 horizontally and 30 vertically.
            CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder();
            CustomPopupWindow popupWindow = builder.setContext(this)
                    .setContentView(R.layout.popup_search_type)
                    .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .builder()
                    .showAsLaction(tvSearchType, Gravity.CENTER, -80, 30);
            // Each choice sets searchType and the label together, then closes the popup. Changing
            // the category does not rerun the search, so the old results stay until the next
            // search-key press.
            popupWindow.setOnClickListener(R.id.tv_search_type1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchType = 1;
                    tvSearchType.setText("会务");
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnClickListener(R.id.tv_search_type2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchType = 2;
                    tvSearchType.setText("课程");
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnClickListener(R.id.tv_search_type3, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchType = 3;
                    tvSearchType.setText("讲师");
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnClickListener(R.id.tv_search_type4, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchType = 4;
                    tvSearchType.setText("商品");
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Returns the activity itself, which serves as the context for preferences, layout managers
     * and navigation calls.
     */
    @Override
    public SearchActivity getThis() {
        return this;
    }
}
