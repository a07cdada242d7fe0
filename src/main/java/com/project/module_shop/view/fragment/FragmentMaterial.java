/*
 * Shows a paged list of entries fetched by getMoodList for one goods id, inside a pull-to-refresh
 * layout. The goods id is read from the hosting activity in onAttach, which Android runs before
 * the fragment's view is created. initView wires the list and the refresh layout. The refresh and
 * load-more gestures both change the shared page counter and goodsCommentsList and then re-run
 * initData, whose callback appends results and redraws the list. A click on the tv_btn_up view
 * opens another module's screen through ARouter for the same goods id.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseFragment;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.GoodsCommentsAdapter;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.router.RouterCore.IMoodProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentMaterial extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefresh;
    private GoodsCommentsAdapter goodsCommentsAdapter;
    /**
     * Backing list for the adapter; refresh clears it and each response appends to it, so it holds
     * every page loaded since the last refresh.
     */
    private List<MoodListBean.DataBean.RowsBean> goodsCommentsList = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; reset to 1 on refresh and incremented
     * before each load-more request.
     */
    private int page=1;
    /**
     * Stays 0 when the host is neither UpdateBagDetailActivity nor GoodsDetailActivity, and that 0
     * is then sent with every request.
     */
    private int goodsId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only these two host types are recognised, and the instanceof chain checks
        // UpdateBagDetailActivity first.
        if(context instanceof UpdateBagDetailActivity){
            goodsId= ((UpdateBagDetailActivity) context).getGoodsId();
        }else if(context instanceof GoodsDetailActivity){
            goodsId= ((GoodsDetailActivity) context).getGoodsId();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.ft_good_material;
    }

    @Override
    protected void initView(View inflate) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        goodsCommentsAdapter = new GoodsCommentsAdapter(goodsCommentsList);
        recyclerView.setAdapter(goodsCommentsAdapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load-more is off while the content is shorter than the screen, and auto load-more is off
        // too, so the next page is requested only when the user drags the footer.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request makes the old rows vanish at once; if the request
                // fails, the list stays empty and only the error toast appears.
                goodsCommentsList.clear();
                page = 1;
                initData();
                // The spinner is closed after a fixed 2000 ms delay, without waiting for the
                // response from initData.
                refreshLayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: starting from page 1, two load-more gestures request page 2 and then
                // page 3, and each page is appended after the rows already shown.
                page++;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        // Requests 10 rows of the current page for goodsId. The network call runs on an io thread
        // and the callbacks run on the main thread, which is why onNext can touch the adapter.
        CommonModule
                .createrRetrofit()
                .getMoodList("", "", page, 10, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MoodListBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MoodListBean.DataBean> moodListBeanBaseResponse) {
                        // Appends rather than replaces, which is what lets load-more pages
                        // accumulate; notifyDataSetChanged then redraws the whole list.
                        goodsCommentsList.addAll(moodListBeanBaseResponse.getData().getRows());
                        goodsCommentsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows the throwable's message as a toast; page and the
                        // list are left as they were.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The binding class forwards clicks on all four ids to this one method, which tells them apart
     * by getId.
     */
    @OnClick({R2.id.tv_btn_up, R2.id.tv_btn_xiao, R2.id.tv_btn_lian, R2.id.tv_btn_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_up) {
            // The route is resolved by its path at run time, and the result is cast to
            // IMoodProvider; a null result is skipped by the check below.
            IMoodProvider provider=(IMoodProvider)ARouter.getInstance().build("/module_mood/view/activity").navigation();
            if(provider!=null){
                provider.goAddMoodActivity(getHoldingActivity(),goodsId);
            }
        } else if (view.getId() == R.id.tv_btn_xiao) {

        } else if (view.getId() == R.id.tv_btn_lian) {

        } else if (view.getId() == R.id.tv_btn_code) {

        }
    }
}
