/*
 * Gives callers the conference API as a MemberService built by RetrofitManager.
 */
package com.valmetec.module_member.base;

import com.welberix.android.libBaseCommon.https.RetrofitManager;

public class MemberModule {

    public static MemberService createrRetrofit() {
        return RetrofitManager.create(MemberService.class);
    }
}
