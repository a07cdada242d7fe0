/*
 * Gives the shop API service, built by the shared RetrofitManager from ShopService.
 */
package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class ShopModule {

    public static ShopService createrRetrofit() {
        return RetrofitManager.create(ShopService.class);
    }
}
