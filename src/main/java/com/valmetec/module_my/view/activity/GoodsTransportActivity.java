/*
 * Shows the goods of one order together with its delivery tracking steps. initData reads the goods
 * details from the intent extras and shows them. Only when extras are present does it ask the
 * server for the tracking record of that order id, sending the stored user id. The returned steps
 * are appended to a list the adapter already holds, so the RecyclerView is refreshed without a new
 * adapter. Because results are delivered on the main thread, onNext cannot run before initData has
 * created the adapter, even though the request is started first. A copy button puts the shown
 * tracking number on the clipboard.
 */
package com.valmetec.module_my.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.GoodsTransportAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.GoodsTransportPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(GoodsTransportPresenter.class)
public class GoodsTransportActivity extends BaseMyInfoActivity<MyInfoContract.GoodsTransportView, GoodsTransportPresenter>
        implements MyInfoContract.GoodsTransportView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R2.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R2.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.transport_company)
    TextView transportCompany;
    @BindView(R2.id.transport_order)
    TextView transportOrder;
    @BindView(R2.id.transport_phone)
    TextView transportPhone;

    /**
     * Created in initData and used by onNext to refresh the rows after new steps are appended.
     */
    private GoodsTransportAdapter goodsTransportAdapter;
    /**
     * This same instance is handed to the adapter. onNext appends to it, so replacing the list
     * object would leave the adapter showing the old one.
     */
    private List<PayTransportBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_transport;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //返回
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("查看物流");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        //商品信息
        Bundle bundle = getIntent().getExtras();
        // Without extras no goods are shown and no request is sent. The RecyclerView still gets
        // its adapter over the empty list below.
        if (bundle != null) {
            String goodsPrice = bundle.getString("goods_price");
            // getInt returns 0 for a missing key, so an intent without goods_order_id asks for
            // order 0.
            int goodsNum = bundle.getInt("goods_num");
            int goodsOrderId = bundle.getInt("goods_order_id");
            String goodsName = bundle.getString("goods_name");
            // The image extra may hold several URLs joined by commas, and only the first is
            // loaded. For example, "a.jpg,b.jpg" loads a.jpg. The default keeps split from being
            // called on null when the key is missing.
            String goodsImg = bundle.getString("goods_img", "");

            tvOrderName.setText(goodsName);
            tvOrderPrice.setText("¥ " + goodsPrice);
            tvOrderNum.setText("共" + goodsNum + "件");
            glideImageView.load(goodsImg.split(",")[0], R.color.color_bg_default, 5);

            //物流信息
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            requestTransportData(userId, goodsOrderId);
        }

        //物流内容
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        goodsTransportAdapter = new GoodsTransportAdapter(dataList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goodsTransportAdapter);
    }

    /**
     * 请求物流数据
     */
    private void requestTransportData(int userId, int orderId) {
        // The call runs on the io scheduler and its result is delivered on the main thread,
        // because onNext writes to views and to the adapter's list.
        CommonModule.createrRetrofit()
                .requestOrderTransport(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayTransportBean.DataBeanX>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PayTransportBean.DataBeanX> payTransportBean) {
                        // Company and number are only shown when there is at least one delivery
                        // step; a reply without data or steps shows nothing.
                        if (payTransportBean != null && payTransportBean.getData() != null && payTransportBean.getData().getData() != null && payTransportBean.getData().getData().size() > 0) {
                            transportCompany.setText(payTransportBean.getData().getExpress_company());
                            transportOrder.setText(payTransportBean.getData().getExpress_no());
                            transportPhone.setText("010");
                            // Steps are appended, not replaced. Each reply adds its entries after
                            // whatever the list already holds.
                            dataList.addAll(payTransportBean.getData().getData());
                            // A full refresh is used because any number of rows may have been
                            // added at once.
                            goodsTransportAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the throwable's message. The goods views
                        // stay filled and the tracking rows stay empty.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The id check lets more ids share this handler later. At present only tv_copy is bound to it.
     */
    @OnClick(R2.id.tv_copy)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_copy) {
            ClipboardManager clipboardManager = (ClipboardManager) getThis().getSystemService(Context.CLIPBOARD_SERVICE);
            //复制内容到系统剪切板
            ClipData mClipData = ClipData.newPlainText("Label", transportOrder.getText().toString().trim());
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtils.showShort("复制成功");
        }
    }

    @Override
    public GoodsTransportActivity getThis() {
        return GoodsTransportActivity.this;
    }
}
