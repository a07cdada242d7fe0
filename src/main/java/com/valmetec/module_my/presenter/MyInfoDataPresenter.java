package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

/**
 * Presenter of the invite screen, which makes its one request itself.
 */
public class MyInfoDataPresenter extends MyInfoContract.MyInfoDataPresenter {
}
