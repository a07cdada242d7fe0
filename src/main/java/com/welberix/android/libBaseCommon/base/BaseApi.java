/*
 * Holds the base addresses the network layer uses and picks which API base requests go to. host()
 * chooses between the online and test bases from a HostType. getBaseUrl() returns that choice, or
 * the online base if host() was never called. Separate getters return the image and update
 * addresses, and getRequestBody() turns a request parameter object into a JSON body.
 */
package com.welberix.android.libBaseCommon.base;

import com.google.gson.Gson;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseApi {
    /**
     * api前置（接口部分）
     *线上环境
     */
    private static String BASE_URL_API = System.getProperty("api.url", "https://api.example/");
    /**
     * 线上测试环境
     */
    private static String BASE_URL_API_TEST = "https://api.example/";
    /**
     * api前置（图片部分）
     */
    private static String BASE_IMAGE_API = "http://img.example/";
    /**
     * 现在的app更新地址
     */
    private static String APP_UPDATE ="https://update.example";


    /**
     * 当前API前置地址
     */
    private static String mApiHost;


    /**
     * 设置当前API前置地址
     */
    public static void host(HostType type, boolean isTest) {
        // The type only matters when isTest is true; with false, both types end on the online
        // base.
        if (isTest) {
            switch (type) {
                case ON_LINE:
                    BaseApi.mApiHost = BASE_URL_API;
                    break;
                case ON_TEST:
                    BaseApi.mApiHost = BASE_URL_API_TEST;
                    break;
                default:
                    break;
            }

        } else {
            BaseApi.mApiHost = BASE_URL_API;
        }

    }

    /**
     * 获取当前API主地址
     */
    public static String getBaseUrl() {
        Logger.e("当前主地址：==="+BASE_URL_API);
        Logger.e("当前主地址：==="+"getBaseUrl"+(mApiHost!=null?mApiHost:BASE_URL_API));
        // Before host() runs, mApiHost is null, so the online base is returned; an "api.url"
        // system property present at class load can override it.
        return mApiHost != null ? mApiHost : BASE_URL_API;
    }

    /**
     * 获取图片地址
     */
    public static String getImageUrl() {
        return BASE_IMAGE_API;
    }

    /**
     * APP更新地址
     */
    public static String Upapp(){
        return APP_UPDATE;
    }
    public enum HostType {ON_TEST, ON_LINE}

    /**
     * 请求配置
     */
    public static RequestBody getRequestBody(RequestParam requestParam) {

        Gson gson = new Gson();

        String bodyString = gson.toJson(requestParam);

        // A default Gson is used, so null fields are left out of the body and JSON keys match the
        // Java field names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), bodyString);

        return body;
    }

}
