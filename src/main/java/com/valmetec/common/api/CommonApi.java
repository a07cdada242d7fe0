/*
 * Holds server endpoint paths as string constants, grouped under the existing Chinese headings
 * into home-page, upload, listing and payment or bank-card sections. CommonService passes these
 * constants straight into its Retrofit method annotations, which is why they must stay static
 * final: annotation values have to be compile-time constants. Retrofit resolves each path against
 * the base URL of whichever Retrofit instance builds the service.
 */
package com.valmetec.common.api;

/**
 * Only static fields are read from this class. Changing a value changes the request URL of every
 * CommonService method that references it, and some paths are shared: IMAGE_UPLOAD serves both
 * getImageUpload and getVideoUpload.
 */
public class CommonApi {

    // 首页部分
    public static final String MAIN_BANNER = "/api/common/banner";

    // 检查更新
    public static final String checkApp = "/api/common/version";

    //客服
    public static final String kefu = "/api/common/getClientConf";

    // 上传图片
    public static final String IMAGE_UPLOAD = "/addons/qiniu/index/upload";

    // 获取编辑种草数据列表
    public static final String mood_list = "/api/Experience/list";

    // 生成小程序码
    public static final String program_san_code = "/api/userauth/createWeChatQrCode";

    //小程序 请求 论坛 会议 列表数据
    public static final String member_pu_list = "api/conference/list";

    //首页模块
    public static final String MAIN_MODEL = "/api/homepage/model";

    // 选择手机号码区域部分
    public static final String SELECT_CITY_PHONE = "/api/user/telCode";


    // 支付部分
    // 获取支付方式
    public static final String pay_order_type = "/api/pay/payWay";

    // 获取手机验证码
    public static final String pay_get_phone_code = "/api/pay/sendVerificationCode";

    // 手机号不存在绑定手机号
    public static final String pay_bind_phone = "/api/pay/bindPhone";

    // 查询订单支付状态
    public static final String pay_order_pay_state = "/api/pay/orderState";

    // 提交支付订单
    public static final String pay_order_request = "/api/pay/payRequest";

    // 确认支付
    public static final String pay_order_confirm = "/api/pay/payConfirm";

    // 物流
    public static final String pay_order_transport = "/api/litestoregoods/express";

    // 查询第三方支付情况
    public static final String pay_order_wxinfor = "/api/Wxpayment/payQuery";


    // 实名认证
    public static final String pay_real_name_cert = "/api/pay/setRealName";

    // 绑定银行卡1
    public static final String pay_bind_bank_one = "/api/pay/applyBindBankCard";

    // 绑定银行卡
    public static final String pay_bind_bank_two = "/api/pay/bindBankCard";

    // 删除银行卡绑定
    public static final String pay_bind_bank_del = "/api/pay/unbindBankCard";
}
