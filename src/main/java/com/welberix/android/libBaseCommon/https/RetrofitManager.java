/*
 * Lazily builds one Retrofit instance and reuses it for every service interface. It is rebuilt
 * only when BaseApi.getBaseUrl() returns a URL other than the cached one, and synchronized keeps
 * two threads from building at once.
 */
package com.welberix.android.libBaseCommon.https;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.libBaseCommon.base.BaseApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client behind every module's createrRetrofit(): base URL from BaseApi, Gson,
 * RxJava 2; every request carries the stored login token in the "token" header.
 */
public class RetrofitManager {
    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized <T> T create(Class<T> service) {
        String url = BaseApi.getBaseUrl();
        // Compared on each call, so a changed base URL takes effect on the next create().
        if (retrofit == null || !url.equals(retrofitUrl)) {
            // The interceptor runs per request, so the header carries the value stored under
            // SP_DEVICES_ID at send time, not at build time.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", String.valueOf(SPUtil.get(Utils.getApp(), SPKey.SP_DEVICES_ID, "")))
                            .build()))
                    .build();
            // Retrofit requires the base URL to end with '/'.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit.create(service);
    }
}
