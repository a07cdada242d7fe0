/*
 * Shows the verifiers (核销员) that belong to the sponsor id stored in preferences. The list is
 * fetched again in every onResume, so changes made on the add or edit screens show up on return.
 * Tapping a row sends that row's bean as a sticky event and then opens the edit screen through a
 * provider obtained from ARouter. The add button opens the add screen through the same provider.
 * Each response replaces the contents of the list the adapter was built on, and an empty result
 * swaps the list for a tip view.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 核销员管理页
 */
public class CheckPersonalActivity extends BaseActivity {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_check_tip)
    TextView tvCheckTip;


    private CheckManAdapter checkManAdapter;
    /**
     * This is the adapter's backing list. It is refilled in place and never reassigned, so the
     * adapter always shows its current contents.
     */
    private List<CheckManBean.DataBean> checkManList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate so the flag is set by the time the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        //透明状态栏
        StatusBar.setTransparent(CheckPersonalActivity.this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_check_personal;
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
        myTitleBar.setTitle("核销员");
        myTitleBar.setImmersive(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter holds this same list instance, which is why onResume edits it rather than
        // replacing it.
        checkManAdapter = new CheckManAdapter(checkManList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(checkManAdapter);
        checkManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter's own data, which is checkManList.
                CheckManBean.DataBean dataBean = (CheckManBean.DataBean) adapter.getData().get(position);
                // If navigation returns null, nothing is sent and no screen opens.
                IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (myProvider != null) {
                    // The event is sent as sticky before the next screen starts, so a subscriber
                    // that registers later can still receive the row.
                    EventBusUtil.sendStickyEvent(new MessageEvent("check_man_data", dataBean));
                    myProvider.gotCheckManEditActivity(CheckPersonalActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no sponsor id is stored, -1 is sent in the query.
        int sponsor_id = (int) SPUtil.get(this, SPKey.SP_SPONSOR_ID, -1);
        Map<String, Object> map = new HashMap<>();
        map.put("sponsor_id", sponsor_id);
        // For example, a sponsor id of 12 gives the search string {"sponsor_id":12} and the filter
        // string {"sponsor_id":"="}.
        String searchMap = new Gson().toJson(map);
        Map<String, String> filterMap = new HashMap<>();
        filterMap.put("sponsor_id", "=");
        String filters = new Gson().toJson(filterMap);
        // Only the sponsor id changes between calls; the three numeric arguments are fixed. The
        // work runs on the io scheduler and the result comes back on the main thread, so onNext
        // can update the views.
        BaseModule.createrRetrofit().requestCheckManList(searchMap, filters, 1, 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CheckManBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CheckManBean.DataBean>> listBaseResponse) {
                        // An empty result shows the tip in place of the list, so a removed last
                        // entry goes from the screen after resume.
                        if (listBaseResponse != null && listBaseResponse.getData() != null) {
                            // A response with null data leaves the list and both visibilities as
                            // they were.
                            boolean empty = listBaseResponse.getData().isEmpty();
                            tvCheckTip.setVisibility(empty ? View.VISIBLE : View.GONE);
                            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                            // clear followed by addAll keeps the instance the adapter holds, and
                            // notifyDataSetChanged then redraws every row.
                            checkManList.clear();
                            checkManList.addAll(listBaseResponse.getData());
                            checkManAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error message is shown as a toast and the previous rows
                        // stay on screen.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.btn_add_man})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids, while this comparison uses the runtime R id of the same
        // view.
        if (view.getId() == R.id.btn_add_man) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.gotoAddCheckManActivity(this);
            }
        }
    }


}
