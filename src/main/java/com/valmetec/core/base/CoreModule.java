/*
 * Returns a CoreService proxy made by RetrofitManager for the login endpoints.
 */
package com.valmetec.core.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class CoreModule {

    public static CoreService createrRetrofit() {
        return RetrofitManager.create(CoreService.class);
    }
}
