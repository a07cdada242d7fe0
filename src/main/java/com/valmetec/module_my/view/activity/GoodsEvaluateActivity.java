/*
 * Shows a rating form for one goods order and posts the review to the server. The order item
 * arrives as a sticky event with code good_order_detail, and initData fills the name, price, count
 * and first image from it. The radio group and the three star bars keep their current scores as
 * strings that start at 5. Submit sends these scores with the typed text and the order id through
 * a Retrofit call, and closes the screen when the server answers with code 1.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyEvaluationBean;
import com.valmetec.module_my.module.MyOrderBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//商品评价
public class GoodsEvaluateActivity extends BaseActivity {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.rgPing)
    RadioGroup radioGroupPing;
    @BindView(R2.id.starBar1)
    StarRatingBar starBar1;
    @BindView(R2.id.starBar2)
    StarRatingBar starBar2;
    @BindView(R2.id.starBar3)
    StarRatingBar starBar3;
    @BindView(R2.id.et_content_ping)
    EditText etContentPing;

    /**
     * Set only by the sticky event; while it is null the header keeps its layout text and submit
     * does nothing.
     */
    private MyOrderBean.DataBean.ListBean goodBean;
    /**
     * The overall rating, sent as text: 5, 3 or 0 from the radio group, and 5 until a button is
     * checked.
     */
    private String zongPing = "5";
    /**
     * Each star bar's score as whole-number text; each starts at 5 and changes only when its bar
     * reports a change.
     */
    private String statBarOne = "5";
    private String statBarTwo = "5";
    private String statBarThree = "5";


    /**
     * Takes the order item out of a good_order_detail event; events with other codes are only
     * passed on to the base class.
     */
    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        switch (event.getCode()) {
            case "good_order_detail"://接收商品详情数据
                goodBean = (MyOrderBean.DataBean.ListBean) event.getData();
                break;
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees it while it creates the screen.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("评价订单");
        myTitleBar.setImmersive(true);

        initLister();
    }

    /**
     * Wires the rating widgets to the score fields; nothing is sent until submit.
     */
    private void initLister() {
        radioGroupPing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id other than the three radio buttons leaves the previous score in place.
                if (checkedId == R.id.radio0) {
                    zongPing = "5";
                } else if (checkedId == R.id.radio1) {
                    zongPing = "3";
                } else if (checkedId == R.id.radio2) {
                    //差评
                    zongPing = "0";
                }
            }
        });
        starBar1.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The float mark is truncated to an int, so 3.5 stars is sent as 3; the other two
                // bars work the same way.
                statBarOne = String.valueOf((int) mark);
            }
        });

        starBar2.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                statBarTwo = String.valueOf((int) mark);
            }
        });
        starBar3.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                statBarThree = String.valueOf((int) mark);
            }
        });

    }

    @Override
    protected void initData() {
        // goodBean is set only if the sticky event arrived before this runs; otherwise the
        // layout's own text stays.
        if (goodBean != null) {
            if (!goodBean.getGoods().getImages().isEmpty()) {
                // images holds comma-separated URLs and only the first is loaded; an empty string
                // skips loading.
                String[] split = goodBean.getGoods().getImages().split(",");
                String img = split[0];
                glideImageView.load(img, R.drawable.my_info_bg, 5);
            }
            tvGoodsPrice.setText("\u00A5" + "\u0020" + goodBean.getGoods().getTotal_price());
            tvGoodsName.setText(goodBean.getGoods().getGoods_name());
            tvGoodsNum.setText("共" + goodBean.getGoods().getTotal_num() + "件");
        }
    }

    @OnClick({R2.id.btn_ping_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ping_submit) {
            // -1 comes back when no user id is stored, and it is sent unchanged.
            int uid = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            if (goodBean == null) {
                return;
            }
            // Blank or whitespace-only text is rejected with a toast before any request is made.
            if (etContentPing.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写内容");
                return;
            }
            // The request runs on the io scheduler and its result is handled on the main thread,
            // where finish and the toast have to run.
            BaseModule.createrRetrofit().requestGoodsComment(goodBean.getOrder_id(), uid, etContentPing.getText().toString().trim(), zongPing, statBarOne, statBarTwo, statBarThree)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyEvaluationBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<MyEvaluationBean.DataBean> myEvaluationBeanBaseResponse) {
                            // Only code 1 closes the screen; any other code leaves the form open
                            // with no message.
                            if (myEvaluationBeanBaseResponse != null) {
                                if (myEvaluationBeanBaseResponse.getCode() == 1) {
                                    //评价成功
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows the throwable's message as a toast and keeps the form open for
                            // another try.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
