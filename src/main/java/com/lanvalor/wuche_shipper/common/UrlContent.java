/*
 * Keeps every backend address and the app-wide session values as public, non-final statics that
 * any class may overwrite, so they act as shared process-wide state. Each address is BASE_URL plus
 * a path, joined once when the class is initialized, so changing BASE_URL later does not move the
 * addresses already built; the wc.base.url property has to be set before the class is first used.
 * Entries ending in "/" or "=" are prefixes that callers complete with a type, code or phone
 * number. The lower block holds session and configuration values, such as the token that goes into
 * request headers.
 */
package com.lanvalor.wuche_shipper.common;

/**
 * 接口地址与全局变量
 * Every address is built from BASE_URL, a setting (system property "wc.base.url") whose default is the
 * backend stand-in on this machine's loopback.
 */
public class UrlContent {

    public static String BASE_URL = System.getProperty("wc.base.url", "http://127.0.0.1:8765/");

    //----------启动、首页----------
    public static String GET_BRANCH_CODE_URL = BASE_URL + "branch/config";//网点配置
    public static String USER_INFO_URL = BASE_URL + "user/info";//用户信息
    public static String DOWNLOAD_APP_URL = BASE_URL + "app/version";//版本更新
    /**
     * A prefix: the agreement type is appended straight after the slash, as MAP_URL and
     * DEFAULT_CARD_URL take a waybill or card code.
     */
    public static String AGREEMENT_URL = BASE_URL + "agreement/";//协议 + 类型
    public static String MESSAGE_URL = BASE_URL + "message";//消息
    public static String FREIGHT_INDEX_URL = BASE_URL + "freight/index";//运价指数
    public static String CAR_SOURCE_URL = BASE_URL + "car/source";//车源
    public static String COMMON_ROUTE_URL = BASE_URL + "route";//常用路线
    public static String UPLOAD_IMAGE_URL = BASE_URL + "file/upload";//上传图片

    //----------发布货源----------
    public static String DICT_URL = BASE_URL + "dict";//字典
    public static String DICT_URL1 = BASE_URL + "dict/bank";//银行字典
    public static String PLACE_ORDER_URL = BASE_URL + "order";//发布、修改货源
    public static String DEFAULT_SET_ORDER_URL = BASE_URL + "order/setting";//默认设置
    public static String OCR_URL = BASE_URL + "ocr";//识别
    /**
     * Ends in .png, so this address names an image file on the same host rather than a JSON
     * endpoint.
     */
    public static String OCR_TEMPLATE_URL = BASE_URL + "files/ocr_template.png";//识别模板
    public static String GET_DISTANCE_URL = BASE_URL + "distance";//距离（地区）
    /**
     * Replies in metres, where GET_DISTANCE_URL replies in kilometres, as DistanceBean records;
     * values from the two must be converted before being compared.
     */
    public static String GET_DISTANCE_URL1 = BASE_URL + "distance/point";//距离（坐标）
    public static String UPSTREAM_CUSTOMER_URL = BASE_URL + "customer/upstream";//上游客户
    public static String CANCEL_OFTEN_ORDER_URL = BASE_URL + "order/often/cancel";//取消常发货源
    public static String VEHICLE_TEAM_URL = BASE_URL + "team";//承运组
    public static String DELETE_VEHICLE_TEAM_URL = BASE_URL + "team/delete";//删除承运组
    public static String DRIVER_LIST_ULR = BASE_URL + "driver";//司机列表

    //----------我的货源、运单----------
    public static String SUPPLY_LIST_URL = BASE_URL + "supply";//货源列表、详情
    public static String PAUSE_ORDER_URL = BASE_URL + "supply/pause";//暂停
    public static String REFRESH_ORDER_URL = BASE_URL + "supply/refresh";//刷新
    public static String FINISH_ORDER_URL = BASE_URL + "supply/finish";//完成
    public static String ADJUST_PRICE_URL = BASE_URL + "supply/price";//调价
    public static String BID_LIST_URL = BASE_URL + "bid";//报价
    public static String SELECT_CARRIER_URL = BASE_URL + "bid/select";//选择承运人
    public static String WAYBILL_LIST_URL = BASE_URL + "waybill";//运单
    public static String MAP_URL = BASE_URL + "map/";//轨迹地图 + 运单编码
    public static String ACCOUNTING_URL = BASE_URL + "waybill/accounting";//核算
    public static String SHIPPING_BILL_ACCOUNTING_URL = BASE_URL + "waybill/accounting/confirm";//确认核算
    public static String LOAD_UNLOAD_INFO_URL = BASE_URL + "waybill/load/info";//装卸货信息
    public static String LOAD_CARGO_URL = BASE_URL + "waybill/load";//装货
    public static String UNLOAD_CARGO_URL = BASE_URL + "waybill/unload";//卸货
    public static String INVOICE_URL = BASE_URL + "invoice";//开票
    public static String EVALUATION_DETAILS_URL = BASE_URL + "evaluation";//评价
    public static String TRANSFER_ORDER_URL = BASE_URL + "waybill/transfer";//转单

    //----------个人中心----------
    public static String CERTIFICATION_URL = BASE_URL + "certification";//认证
    public static String CERTIFICATION_INFO_URL = BASE_URL + "certification/info";//认证信息
    public static String FIELD_FROM_URL = BASE_URL + "certification/fields";//认证字段
    public static String BASIC_OCR_URL = BASE_URL + "ocr/basic";//证件识别
    public static String ACCOUNT_DETAILS_URL = BASE_URL + "account/details";//账户明细
    public static String WITHDRAWAL_RECORD_URL = BASE_URL + "account/withdrawal";//提现记录
    public static String BANK_CARD_URL = BASE_URL + "bank/card";//银行卡
    public static String DEFAULT_CARD_URL = BASE_URL + "bank/card/default/";//默认银行卡 + 编码
    public static String INTO_MONEY_URL = BASE_URL + "guarantee/into";//转入
    public static String OUT_MONEY_URL = BASE_URL + "guarantee/out";//转出
    public static String INVOICE_REQUEST_URL = BASE_URL + "invoice/request";//发票索取
    public static String INVOICE_INFORMATION_URL = BASE_URL + "invoice/information";//开票信息
    public static String PAYEE_URL = BASE_URL + "invoice/payee";//收款方
    public static String BRANCH_CODE_URL = BASE_URL + "branch";//机构列表
    public static String DUPLUCATE_VERIFICATION_URL = BASE_URL + "user/duplicate";//手机号查重
    /**
     * Ends in "phone=", so callers append the phone number directly as the query value.
     */
    public static String VERIFICATION_CODE_IMAGE_URL = BASE_URL + "captcha?phone=";//图形验证码 + 手机号
    public static String GET_VERIFICATION_CODE_URL = BASE_URL + "sms";//短信验证码
    public static String REGISTER_URL = BASE_URL + "user/register";//注册
    public static String CHANGE_PASSWORD_URL = BASE_URL + "user/password";//修改密码
    public static String MODIFY_PHONE_URL = BASE_URL + "user/phone";//修改手机号
    public static String MODIFY_INFO_URL = BASE_URL + "user/modify";//修改头像
    public static String LOGOUT_CONDITIONS_URL = BASE_URL + "user/logout/conditions";//注销条件
    public static String CONFIRM_LOGOUT_URL = BASE_URL + "user/logout";//注销
    public static String COMMENT_FORM_URL = BASE_URL + "comment";//评价列表

    //----------地区、运单、提现、登录、常用地址----------
    public static String REGION_URL = BASE_URL + "region";//省市区（按上级编码）
    /**
     * This path and APPLY_PAYMENT_URL each serve two steps told apart only by HTTP method, so a
     * request must use the right verb for the step.
     */
    public static String PREPAY_URL = BASE_URL + "waybill/prepay";//预付（POST 申请，PUT 确认）
    public static String APPLY_PAYMENT_URL = BASE_URL + "waybill/payment";//打款（POST 申请，PUT 确认）
    /**
     * Supplies the code used by both the prepay and payment confirmation steps above.
     */
    public static String WAYBILL_SMS_URL = BASE_URL + "waybill/sms";//预付、打款验证码
    public static String CANCEL_WAYBILL_URL = BASE_URL + "waybill/cancel";//处理司机取消申请
    public static String WITHDRAWAL_URL = BASE_URL + "account/withdrawal/apply";//提现
    public static String LOGIN_URL = BASE_URL + "user/login";//登录
    public static String COMMON_ADDRESS_URL = BASE_URL + "address";//常用地址

    //----------全局变量----------
    public static String TOKEN = "";//登录令牌，随请求头发送
    /**
     * Unset values are empty strings, not null, so callers can call methods such as equals or
     * isEmpty on them before anything assigns them.
     */
    public static String BRANCH_CODE = "";//网点编码
    public static String DEFAULT_BRANCH_CODE = "";//默认网点编码
    public static String SECOND_UPLOAD_DETAIL = "0";
    public static String SALT = "";//盐
    public static String TEL_PHONE = "";//客服电话
    /**
     * Starts as the text "no" rather than empty, unlike most values here.
     */
    public static String LOGIN_NEED_SMS = "no";//登录是否需要验证码
    public static String AUTH_STATUS = "";//认证状态
    public static String INDEPENDENT_CHECKOUT = "";//是否独立结算
    public static String USER_CODE = "";//用户编码
    public static String PARTY_TYPE = "";//用户类型
    public static String IS_TAX = "";//是否含税
    public static String SIGN_TYPE = "";//签章类型
    public static String CHOOSE_MAP = "0";//0 选择地区，其他 地图选点
    public static String ID_EXPIRE = "";//证件到期
    public static String PAYMENT_TYPE = "";//支付方式
    /**
     * These three flags start at "1" instead of empty; like every flag here they are strings, so
     * compare them with equals, not ==.
     */
    public static String ACCOUNTING = "1";//核算
    public static String APPLY_FOR_MONEY = "1";//申请款项
    public static String WITHDRAWAL_APPLICATION = "1";//提现申请
    public static String USER_NAME = "";//用户姓名
    public static String USER_PHONE = "";//用户手机号
    public static String STAFF_TYPE = "";//员工类型
}
