/*
 * Empty presenter; all its behaviour is inherited from ShopContract.TicketBindPresenter.
 */
package com.project.module_shop.presenter;

import com.project.module_shop.contract.ShopContract;

public class TicketBindPresenter extends ShopContract.TicketBindPresenter {
}
