/*
 * Lets the user pick a verifier for the edit screen. initData loads the sponsor's existing
 * verifiers into myCheckManList, which is used only for the duplicate check and is never
 * displayed. The search button queries users by mobile number and turns each result row into a
 * CheckManBean.DataBean for the shared adapter. Tapping a row that is not already linked sends it
 * as a plain event and closes the screen. Tapping one whose user_id is already linked shows a
 * toast and keeps the screen open.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.CheckManAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.module_my.module.CheckManSearchBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 选择核销员页
 */
public class CheckPersonalSelectActivity extends BaseActivity {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_man_name)
    EditText etManName;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;


    private CheckManAdapter checkManAdapter;
    /**
     * These are the rows on screen. They are filled only by search results, so the list starts
     * empty.
     */
    private List<CheckManBean.DataBean> checkManList = new ArrayList<>();
    /**
     * These are the sponsor's existing verifiers, used only to reject duplicates. Results are
     * appended and never cleared.
     */
    private List<CheckManBean.DataBean> myCheckManList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBar.setTransparent(CheckPersonalSelectActivity.this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_check_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //左侧图标监听事件
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("选择核销员");
        myTitleBar.setImmersive(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        checkManAdapter = new CheckManAdapter(checkManList);
        recyclerView.setLayoutManager(layoutManager);
        checkManAdapter.setState(false);
        recyclerView.setAdapter(checkManAdapter);
        checkManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckManBean.DataBean dataBean = (CheckManBean.DataBean) adapter.getData().get(position);
                // For example, if the linked user ids are 5 and 9, tapping a row with id 9 shows
                // "该核销员已关联" and returns before any event is sent.
                if (myCheckManList != null && myCheckManList.size() > 0) {
                    for (int i = 0; i < myCheckManList.size(); i++) {
                        if (myCheckManList.get(i).getUser_id() == dataBean.getUser_id()) {
                            ToastUtils.showShort("该核销员已关联");
                            return;
                        }
                    }
                }
                // This is the same row as dataBean, read a second time.
                CheckManBean.DataBean checkMan = (CheckManBean.DataBean) adapter.getData().get(position);
                // The event is plain, not sticky, and is sent before finish, so only a subscriber
                // that is already registered receives the choice.
                EventBusUtil.sendEvent(new MessageEvent("check_man_data", checkMan));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // This builds the same sponsor-equality query the list screen uses, with -1 when no
        // sponsor id is stored.
        int sponsor_id = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);
        Map<String, Object> map = new HashMap<>();
        map.put("sponsor_id", sponsor_id);
        String searchMap = new Gson().toJson(map);
        Map<String, String> filterMap = new HashMap<>();
        filterMap.put("sponsor_id", "=");
        String filters = new Gson().toJson(filterMap);
        requestCheckManList(searchMap, filters);

    }

    private void requestCheckManList(String search, String filter) {
        // The numeric arguments match the list screen's fixed values.
        BaseModule.createrRetrofit().requestCheckManList(search, filter, 1, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CheckManBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CheckManBean.DataBean>> listBaseResponse) {
                        // Only non-empty results are appended.
                        if (listBaseResponse != null && listBaseResponse.getData().size() > 0) {
                            myCheckManList.addAll(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.tv_btn_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_search) {
            int sponsor_id = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);
            Map<String, Object> map = new HashMap<>();
            // The typed text is trimmed. For example, "138 " gives {"mobile":"138"}, paired with
            // the filter {"mobile":"LIKE"} instead of "=".
            map.put("mobile", etManName.getText().toString().trim());
            String searchMap = new Gson().toJson(map);
            Map<String, String> filterMap = new HashMap<>();
            filterMap.put("mobile", "LIKE");
            String filters = new Gson().toJson(filterMap);
            requestCheckManSearchList(searchMap, filters);
        }
    }

    private void requestCheckManSearchList(String search, String filter) {
        // The stored user id, or -1 if none is stored, is sent in the position where the list
        // query sends a fixed 1.
        int user_id = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        BaseModule.createrRetrofit().requestCheckManSearchList(search, filter, user_id, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CheckManSearchBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CheckManSearchBean.DataBean> listBaseResponse) {
                        // A search with no rows leaves the previous results on screen.
                        if (listBaseResponse != null && listBaseResponse.getData().getRows().size() > 0) {
                            checkManList.clear();
                            // Each row keeps only three values: its id becomes user_id, and its
                            // avatar and truename go into a new UserBean. Every other field of the
                            // bean is left unset.
                            for (int i = 0; i < listBaseResponse.getData().getRows().size(); i++) {
                                CheckManBean.DataBean checkMan = new CheckManBean.DataBean();
                                CheckManBean.DataBean.UserBean userBean = new CheckManBean.DataBean.UserBean();
                                checkMan.setUser_id(listBaseResponse.getData().getRows().get(i).getId());
                                userBean.setAvatar(listBaseResponse.getData().getRows().get(i).getAvatar());
                                userBean.setTruename(listBaseResponse.getData().getRows().get(i).getTruename());
                                checkMan.setUser(userBean);
                                checkManList.add(checkMan);
                            }
                            // The adapter is refreshed once, after every row has been added.
                            checkManAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search shows the error message as a toast and keeps the current
                        // rows.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
