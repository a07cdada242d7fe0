package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

/**
 * The tracking screen requests its data itself; the presenter only holds the view.
 */
public class GoodsTransportPresenter extends MyInfoContract.GoodsTransportPresenter {
}
