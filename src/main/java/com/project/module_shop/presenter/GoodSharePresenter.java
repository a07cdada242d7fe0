/*
 * Declares no members; every behaviour comes from ShopContract.GoodSharePresenter.
 */
package com.project.module_shop.presenter;

import com.project.module_shop.contract.ShopContract;

public class GoodSharePresenter extends ShopContract.GoodSharePresenter {
}
