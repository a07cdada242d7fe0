/*
 * Backs the ticket main screen: it loads one page of the ticket list and passes or refuses
 * applications. Each request goes through ShopModule.createrRetrofit() and has one view callback,
 * and no state is kept between calls.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.bean.BaseBean;

public class TicketPresenter extends ShopContract.TicketMainPresenter {

    @Override
    public void TicketListData(int page) {
        // The page number goes to the server unchanged; whether a page is appended to the list or
        // replaces it is up to refreshTicketList.
        ShopModule.createrRetrofit().getTicketList(page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TicketListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(TicketListBean.DataBean data) {
                        getView().refreshTicketList(data);
                    }
                });
    }

    /** Passes ("pass") or refuses ("refuse") one application for a ticket. */
    @Override
    public void ApplyStateChange(int generateId, int applyId, String applyStatus) {
        // generateId and applyId are sent together unchanged; the server's reply goes to
        // refreshApplyState.
        ShopModule.createrRetrofit().getApplyStateChange(generateId, applyId, applyStatus)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<BaseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(BaseBean.DataBean data) {
                        getView().refreshApplyState(data);
                    }
                });
    }
}
