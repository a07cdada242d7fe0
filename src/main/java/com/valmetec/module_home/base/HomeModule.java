/*
 * Gives the home module a HomeService built by the shared RetrofitManager.
 */
package com.valmetec.module_home.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class HomeModule {

    public static HomeService createrRetrofit() {
        return RetrofitManager.create(HomeService.class);
    }
}
