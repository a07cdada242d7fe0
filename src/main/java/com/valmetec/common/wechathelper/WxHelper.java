package com.valmetec.common.wechathelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.utils.Utils;

import java.io.File;

/**
 * Sharing through the system share sheet, and the WeChat SDK calls (mini program, app pay).
 * Without the WeChat app installed every WeChat call fails with a message instead of sending.
 */
public class WxHelper {

    private static final String NOT_INSTALLED = "WeChat is not installed";
    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile WxHelper instance;

    private WxHelper() {
    }

    public static WxHelper getInstance() {
        // The unlocked check skips synchronizing once the instance exists. The locked check stops
        // two threads from each creating one.
        if (instance == null) {
            synchronized (WxHelper.class) {
                if (instance == null) {
                    instance = new WxHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Offers one image file to the apps that accept images. The file is handed over as a
     * content uri of the app's FileProvider ("<package>.fileprovider").
     */
    public void shareSinglePictureBySystem(Activity activity, String title, String text, String imagePath) {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie inside one of its paths. Otherwise getUriForFile throws IllegalArgumentException. A
        // null imagePath throws NullPointerException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Without the read grant, the receiving app cannot open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null or empty title falls back to "分享".
        activity.startActivity(Intent.createChooser(intent, TextUtils.isEmpty(title) ? "分享" : title));
    }

    /**
     * Opens a mini program page that pays the order. The outcome comes back from WeChat; here
     * only a launch that cannot happen is reported, through onFailed.
     */
    public void gotoMiniAppPay(String originalId, String path, String appId, int type, WxPayListener listener) {
        IWXAPI api = createApi(appId);
        // Checked first, so a missing app reports code -1 instead of leaving sendReq to fail.
        if (!api.isWXAppInstalled()) {
            listener.onFailed(-1, NOT_INSTALLED);
            return;
        }
        // A true result only means the request was handed to WeChat. Code -2 means the request was
        // not handed over.
        if (!api.sendReq(miniProgramReq(originalId, path, type))) {
            listener.onFailed(-2, "WeChat request failed");
        }
    }

    public void gotoMiniApp(String originalId, String path, String appId, int type) {
        IWXAPI api = createApi(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(NOT_INSTALLED);
            return;
        }
        api.sendReq(miniProgramReq(originalId, path, type));
    }

    /**
     * Starts WeChat app pay with the signed fields of the bean; extData travels with the request.
     */
    public void pay(WechatPayBean bean, String extData, WxPayListener listener) {
        IWXAPI api = createApi(bean.getAppid());
        if (!api.isWXAppInstalled()) {
            listener.onFailed(-1, NOT_INSTALLED);
            return;
        }
        // The app id is registered before sending so that WeChat accepts requests from it.
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        // The fixed package value that WeChat app pay expects. The other fields must be passed
        // unchanged, because sign covers them.
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getSign();
        // WeChat hands extData back in the pay response, so the result can be tied to this
        // request.
        req.extData = extData;
        if (!api.sendReq(req)) {
            listener.onFailed(-2, "WeChat request failed");
        }
    }

    private IWXAPI createApi(String appId) {
        // A new IWXAPI is built on every call, for the given app id.
        return WXAPIFactory.createWXAPI(Utils.getApp(), appId);
    }

    private WXLaunchMiniProgram.Req miniProgramReq(String originalId, String path, int type) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        req.path = path;
        // type goes straight to the SDK's mini program type: release, test or preview.
        req.miniprogramType = type;
        return req;
    }
}
