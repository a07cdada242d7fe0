/*
 * Hands out a MyInfoService client built by RetrofitManager.create from the interface's
 * annotations.
 */
package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class BaseModule {

    public static MyInfoService createrRetrofit() {
        return RetrofitManager.create(MyInfoService.class);
    }
}
