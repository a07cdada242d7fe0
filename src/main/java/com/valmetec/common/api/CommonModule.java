/*
 * Returns the CommonService that RetrofitManager.create builds for that interface.
 */
package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class CommonModule {

    public static CommonService createrRetrofit() {
        return RetrofitManager.create(CommonService.class);
    }
}
