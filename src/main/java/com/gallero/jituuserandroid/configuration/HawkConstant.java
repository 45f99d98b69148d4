/*
 * Defines the string keys under which the app keeps locally stored values: first-run and
 * privacy-consent flags, the policy and agreement page addresses, the machine code, past location,
 * user details and phone, city, vehicle type, permission-request flags, advertisements and cached
 * counts for the profile page.
 */
package com.gallero.jituuserandroid.configuration;

/**
 * Every key string here is distinct, and it must stay so: two constants sharing a string would
 * read and overwrite the same stored entry. Changing a string leaves values already saved under
 * the old key unreachable.
 */
public class HawkConstant {
    /** 首次启动APP */
    public static final String KEY_FIRST_RUN_APP = "first_run_app";

    /** 隐私政策HTML地址 */
    public static final String KEY_PRIVACY_POLICY_URL = "privacy_policy_url";
    /** 服务协议HTML地址 */
    public static final String KEY_SERVICE_AGREEMENT_URL = "service_agreement_url";
    /** 机器码 */
    public static final String KEY_MACHINE_CODE = "machine_code";
    /** 历史定位 */
    public static final String KEY_HISTORICAL_LOCALIZATION = "historical_localization";

    /** 用户信息 */
    public static final String KEY_USER_INFO = "user_info";
    /** 用户电话 */
    public static final String KEY_USER_PHONE = "user_phone";
    /** 城市 */
    public static final String KEY_CITY = "city";
    /** 车型 */
    public static final String KEY_VEHICLE_TYPE = "vehicle_type";
    /** 是否设置密码 */
    public static final String KEY_SET_PASSWORD = "set_password";
    /** 是否申请存储权限 */
    public static final String KEY_WANT_STORAGE_PERMISSION_REQ = "want_storage_permission_req";
    /** 是否申请定位权限 */
    public static final String KEY_WANT_LOCAL_PERMISSION_REQ = "want_local_permission_req";
    /** 广告 */
    public static final String KEY_ADVERTISEMENT = "advertisement";
    /** 我的页面各个订单的订单数缓存 */
    public static final String KEY_USER_ORDER_COUNT = "user_order_count";
    /** 我的页面消息/优惠券/收藏夹数量缓存 */
    public static final String KEY_USER_OTHER_COUNT = "user_other_count";

    /** 是否已经通过用户隐私条约 */
    public static final String KEY_HAVE_PASS_PRIVACY_TIPS = "have_pass_privacy_tips";
    /** 是否可以注销账户 */
    public static final String KEY_CAN_CLOSE_ACCOUNT = "can_close_account";
}
