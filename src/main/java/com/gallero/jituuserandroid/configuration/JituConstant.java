/*
 * Holds the app's shared fixed values: the list page size, numeric or string codes for notices,
 * vehicles, verification, feedback, sorting, stores, coupons, invoices, goods, orders, refunds,
 * payment and sharing, HTTP header names, keys for values passed between screens, and server
 * addresses. Every member is static, so callers read them without an instance. The codes are plain
 * ints and Strings rather than enums, so nothing stops a code from one group being passed where
 * another group's code is expected. The two addresses at the end are not final, so any code may
 * reassign them and every later read sees the new value.
 */
package com.gallero.jituuserandroid.configuration;

/**
 * Some groups use String codes and others int codes. The String groups for notices, store types
 * and order statuses use the empty string for the "all" choice, so they must be compared with
 * equals, and an empty value and "all" are the same thing. Codes are not consecutive in every
 * group: on-shelf goods are 2 against 0 for off-shelf, order statuses skip 1, and the 4S store
 * type is 2 while repair is 1, so compare with the named constant rather than relying on order.
 * Two keys, "intent_Invite_Code" and "intent_MONEY", keep upper-case letters, and keys match
 * case-sensitively, so both sides must use the constant.
 */
public class JituConstant {
    /** 每页最大加载量 */
    public static final int PAGE_MAX_SIZE = 20;


    /** 公告类型：全部 */
    public static final String NOTE_TYPE_ALL = "";
    /** 公告类型：通知 */
    public static final String NOTE_TYPE_IRRIGATION = "1";
    /** 公告类型：问答 */
    public static final String NOTE_TYPE_INTERLOCUTION = "2";

    /** 车辆类型 */
    public static final int VEHICLE_TYPE_DEFAULT = 0;
    /**
     * With VEHICLE_TYPE_DEFAULT at 0, this constant and the next three give the values 0 to 4
     * without gaps. Inserting a value in between would shift that run and break its match with
     * VEHICLE_TYPE_MAX_COUNT.
     */
    public static final int VEHICLE_TYPE_FIRST = 1;
    public static final int VEHICLE_TYPE_SECOND = 2;
    public static final int VEHICLE_TYPE_THIRD = 3;
    public static final int VEHICLE_TYPE_FOURTH = 4;
    /**
     * Equals the number of values 0 to 4 defined just above. A loop from 0 while i < 5 therefore
     * reaches each of DEFAULT, FIRST, SECOND, THIRD and FOURTH exactly once, and the highest valid
     * value is this count minus one, 4. Adding a sixth type means raising this to 6 as well.
     */
    public static final int VEHICLE_TYPE_MAX_COUNT = 5;// 最大车辆数

    /** 验证码类型：注册 */
    public static final int CODE_TYPE_REGISTER = 1;
    /** 验证码类型：忘记密码 */
    public static final int CODE_TYPE_FORGET_PASSWORD = 2;
    /** 验证码类型：绑定手机号 */
    public static final int CODE_TYPE_BIND_PHONE = 3;

    /** 反馈类型：合作反馈 */
    public static final int FEEDBACK_TYPE_COOPERATION = 1;
    /** 反馈类型：建议反馈 */
    public static final int FEEDBACK_TYPE_SUGGESTION = 2;
    /** 反馈类型：问题反馈 */
    public static final int FEEDBACK_TYPE_PROBLEM = 3;
    /** 反馈类型：其他 */
    public static final int FEEDBACK_TYPE_OTHER = 4;

    /** 车辆车型品牌标识：父级 */
    public static final int BRAND_FLAG_PARENT = 1;
    /** 车辆车型品牌标识：子级 */
    public static final int BRAND_FLAG_CHILD = 2;
    /** 车辆编辑成功跳转：查看 */
    public static final int CHILD_CAR_TYPE_VIEW = 1;
    /** 车辆编辑成功跳转：编辑 */
    public static final int CHILD_CAR_TYPE_EDIT = 2;

    /** 商品详情状态：正常 */
    public static final String COMMODITY_DETAILS_FLAG_NORMAL = "1";
    /** 商品详情状态：售罄 */
    public static final String COMMODITY_DETAILS_FLAG_SOLD_OUT = "2";
    /** 订单表单状态：待发货 */
    public static final String ORDER_FORM_STATUS_PENDING_DELIVER_GOODS = "1";

    /** 门店排序：默认 */
    public static final int STORE_SORT_DEFAULT = 1;
    /** 门店排序：评价最高优先 */
    public static final int STORE_SORT_SCORE = 2;
    /** 门店排序：安装次数优先 */
    public static final int STORE_SORT_INTALL = 3;
    /** 门店排序：最新加入优先 */
    public static final int STORE_SORT_NEW = 4;

    /** 商品排序：默认 */
    public static final int COMMODITY_SORT_DEFAULT = 1;
    /** 商品排序：销量最高优先 */
    public static final int COMMODITY_SORT_SALES_VOLUME = 2;
    /** 商品排序：价格 */
    public static final int COMMODITY_SORT_PRICE = 3;
    /** 商品排序：评分最高优先 */
    public static final int COMMODITY_SORT_GRADE = 4;

    /** 服务类型：全部 */
    public static final String STORE_TYPE_ALL = "";
    /** 服务类型：4S */
    public static final String STORE_TYPE_WORKSHOP = "2";
    /** 服务类型：修理厰 */
    public static final String STORE_TYPE_REPAIR = "1";

    /** 优惠券使用状态：未使用 */
    public static final int PROMOTIONAL_VOUCHER_TYPE_NO_USED = 0;
    /** 优惠券使用状态：已使用 */
    public static final int PROMOTIONAL_VOUCHER_TYPE_USED = 1;
    /** 优惠券使用状态：已过期 */
    public static final int PROMOTIONAL_VOUCHER_TYPE_EXPIRED = 2;

    /** 有发票 */
    public static final int INVOICE_DEMAND_YES = 1;
    /** 无发票 */
    public static final int INVOICE_DEMAND_NO = 0;
    /** 发票方式：个人 */
    public static final int INVOICE_TYPE_PERSONAL = 1;
    /** 发票方法：公司 */
    public static final int INVOICE_TYPE_COMPANY = 2;
    /** 发票方法：页面功能用 编辑 */
    public static final int INVOICE_FUNCTION_EDIT = 1;
    /** 发票方法：页面功能用 选择 */
    public static final int INVOICE_FUNCTION_SELECT = 2;

    /** 商品是否支持安装：是 */
    public static final int COMMODITY_SERVICE_YES = 1;
    /** 商品是否支持安装：否 */
    public static final int COMMODITY_SERVICE_NO = 0;

    /** 商品状态：下架 */
    public static final int COMMODITY_STATUS_LOWER_SHELF = 0;
    /** 商品状态：上架 */
    public static final int COMMODITY_STATUS_UPPER_SHELF = 2;

    /** 商品所属门店：默认 */
    public static final int COMMODITY_STORE_ID_DEFAULT = 0;
    /** 商品服务价格ID：默认 */
    public static final int COMMODITY_SERVICE_PRICE_ID_DEFAULT = 0;
    /** 商品活动ID：默认 */
    public static final int COMMODITY_ACTIVITY_ID_DEFAULT = 0;

    /** 订单类型：全部 */
    public static final String ORDER_STATUS_ALL = "";
    /** 订单类型：待付款 */
    public static final String ORDER_STATUS_PENDING_PAYMENT = "0";
    /** 订单类型：待收货 */
    public static final String ORDER_STATUS_PENDING_COLLECT_GOODS = "2";
    /** 订单类型：待安装 */
    public static final String ORDER_STATUS_PENDING_INSTALL = "3";
    /** 订单类型：待结算 */
    public static final String ORDER_STATUS_PENDING_SETTLEMENT_ORDER = "4";
    /** 订单类型：待评价 */
    public static final String ORDER_STATUS_PENDING_EVALUATE = "5";
    /** 订单类型：完成 */
    public static final String ORDER_STATUS_FINISH = "6";
    /** 订单类型：已取消 */
    public static final String ORDER_STATUS_CANCELLED = "7";
    /** 订单类型：已关闭 */
    public static final String ORDER_STATUS_CLOSE = "8";

    /** 评价标识：未评价 */
    public static final int EVALUATION_SIGN_NOT = 0;
    /** 评价标识：已评价 未追加 */
    public static final int EVALUATION_SIGN_NOT_ADDITIONAL = 1;
    /** 评价标识：已追加 */
    public static final int EVALUATION_SIGN_ALREADY_ADDITIONAL = 2;

    /** 支付方式：支付宝支付，1 */
    public static final int PAYMENT_TYPE_ALIPAY = 1;
    /** 支付方式：微信支付，2 */
    public static final int PAYMENT_TYPE_WECHAT = 2;

    /** 退货状态：0:申请中 */
    public static final int RETURN_GOODS_STATUS_APPLY = 0;
    /** 退货状态：1:审核通过 */
    public static final int RETURN_GOODS_STATUS_ALLOW = 1;
    /** 退货状态：2:已填写快递 */
    public static final int RETURN_GOODS_STATUS_IN = 2;
    /** 退货状态：3:已退货 */
    public static final int RETURN_GOODS_STATUS_COMPLETED = 3;

    /** 退款状态：申请中 */
    public static final int RETURN_STATUS_APPLYING_0 = 0;
    /**
     * A second code for the same applying state as RETURN_STATUS_APPLYING_0, so a refund status of
     * either 0 or 1 means applying. A check that compares against only one of the two misses
     * refunds reported with the other. These refund codes form their own group, running from 0 to
     * 10, separate from the RETURN_GOODS_STATUS codes above even though both start at 0. So 1
     * means applying here but review passed there.
     */
    public static final int RETURN_STATUS_APPLYING_1 = 1;
    /** 退款状态：填写信息 */
    public static final int RETURN_STATUS_FILL_INFO = 2;
    /** 退款状态：退款中 */
    public static final int RETURN_STATUS_REFUNDING_0 = 3;
    /**
     * Pairs with RETURN_STATUS_REFUNDING_0 in the same way: codes 3 and 4 both mean refunding. For
     * example, a refund reported as 4 must be treated as refunding just like one reported as 3,
     * while 5 already means success and 8 to 10 cover platform intervention.
     */
    public static final int RETURN_STATUS_REFUNDING_1 = 4;
    /** 退款状态：退款成功 */
    public static final int RETURN_STATUS_REFUND_SUCCESS = 5;
    /** 退款状态：申请失败 */
    public static final int RETURN_STATUS_APPLY_FAIL = 6;
    /** 退款状态：退款无效 */
    public static final int RETURN_STATUS_REFUND_INVALID = 7;
    /** 退款状态：平台介入 */
    public static final int RETURN_STATUS_PLATFORM_ACCESS = 8;
    /** 退款状态：平台介入 同意 */
    public static final int RETURN_STATUS_PLATFORM_ACCESS_AGREE = 9;
    /** 退款状态：平台介入 不同意 */
    public static final int RETURN_STATUS_PLATFORM_ACCESS_UNAGREE = 10;

    /** 分享类型：用户 */
    public static final int SHARE_TYPE_USER = 1;
    /** 分享类型：门店 */
    public static final int SHARE_TYPE_SHOP = 2;

    /** 退货类型：退款 */
    public static final int RETURN_GOODS_TYPE_REFUND = 1;

    /** APP端请求头参数：平台 */
    public static final String HTTP_HEADER_PLATFORM = "platform";
    /** APP端请求头参数：访问令牌 */
    public static final String HTTP_HEADER_ACCESSTOKEN = "accessToken";
    /** APP端请求头参数：机器码 */
    public static final String HTTP_HEADER_MACHINECODE = "machineCode";
    /** APP端平台：1、Android */
    public static final String HTTP_PLATFORM_ANDROID = "1";
    /** 订单类型：全部 */
    public static final int ORDER_TYPE_PRODUCT_ID = 0;
    /** 订单类型：商品 */
    public static final int ORDER_TYPE_PRODUCT = 1;
    /** 订单类型：套餐 */
    public static final int ORDER_TYPE_SET_MEAL = 2;

    /** 列表类型：服务、商品(pc端称商品) */
    public static final int COLUMN_TYPE_SERVICE_COMMODITY = 1;
    /** 列表类型：直购(pc端称商品) */
    public static final int COLUMN_TYPE_DIRECT_PURCHASE = 2;
    /** 列表类型：保养套餐(pc端称服务) */
    public static final int COLUMN_TYPE_MAINTENANCE_SET_MEAL = 3;
    /** 列表类型：其他套餐(pc端称服务) */
    public static final int COLUMN_TYPE_OTHER_SET_MEAL = 4;

    /** 车辆品牌列表：品牌名称 */
    public static final String INTENT_CHILD_CAR_BRAND_NAME = "intent_child_car_brand_name";
    /** 车辆品牌列表：品牌ID */
    public static final String INTENT_CHILD_CAR_BRAND_ID = "intent_child_car_brand_id";
    /** 车辆品牌列表：类型 */
    public static final String INTENT_CHILD_CAR_TYPE = "intent_child_car_type";
    /** 车辆品牌列表：子分类ID */
    public static final String INTENT_CHILD_CAR_BRAND_MODEL_ID = "intent_child_car_brand_model_id";
    /** 子分类ID */
    public static final String INTENT_CHILD_CLASSIFY_ID = "intent_child_classify_id";
    /** 商品/保养详情传递的参数 门店ID */
    public static final String INTENT_STORE_ID = "intent_store_id";
    /** 商品/保养详情传递的参数 ID */
    public static final String INTENT_ID = "intent_id";
    /** 商品/保养详情传递的参数 IDs */
    public static final String INTENT_IDS = "intent_ids";
    /** 商品/保养详情传递的参数 门店距离 */
    public static final String INTENT_STORE_DISTANCE = "intent_store_distance";
    /** 商品/保养详情传递的参数 订单ID */
    public static final String INTENT_ORDER_ID = "intent_order_id";
    /** 商品/保养详情传递的参数 订单返回ID */
    public static final String INTENT_ORDER_RETURN_ID = "intent_order_return_id";
    /** 商品/保养/地址 详情传递的参数 统一参数 */
    public static final String INTENT_OBJECT = "intent_object";
    /** 地址管理传回 详情传递的参数 统一参数 */
    public static final String INTENT_ADDRESS = "intent_address";
    /** 商品/保养详情传递的参数 标签 */
    public static final String INTENT_TAG = "intent_tag";
    /** 保养套餐传递的参数 */
    public static final String INTENT_SET_MEAL_ID = "intent_set_meal_id";
    /** 保养门店传递的参数 纬度 */
    public static final String INTENT_LATITUDE = "intent_latitude";
    /** 保养门店传递的参数 经度 */
    public static final String INTENT_LONGITUDE = "intent_longitude";
    /** 保养门店传递的参数 关键字 */
    public static final String INTENT_KEYWORD = "intent_keyword";
    /** 支付页面传递的参数 价格 */
    public static final String INTENT_PRICE = "intent_price";
    /** 优恵券页面传递的参数 金额 */
    public static final String INTENT_VOUCHERS_MONEY = "intent_vouchers_money";
    /** 支付成功页面传递的参数 订单id */
    public static final String INTENT_PARENT_ORDER_ID = "intent_parent_order_id";
    /** 订单页跳转传递的参数 状态/类型 */
    public static final String INTENT_ORDER_TYPE = "intent_order_type";
    /** 每个订单传递的参数 订单对应类型ID：全部、产品、套餐 */
    public static final String INTENT_ORDER_TYPE_ID = "intent_order_type_id";
    /** 绑定流程传递的参数 用户输入的电话号 */
    public static final String INTENT_PHONE = "intent_phone";
    /** 绑定流程传递的参数 密码 */
    public static final String INTENT_PASSWORD = "intent_password";
    /** 绑定流程传递的参数 验证码 */
    public static final String INTENT_CODE = "intent_code";
    /** 绑定流程传递的参数 邀请码 */
    public static final String INTENT_INVITE_CODE = "intent_Invite_Code";
    /** 传递金额 */
    public static final String INTENT_MONEY = "intent_MONEY";
    /** 传递标题 */
    public static final String INTENT_TITLE = "intent_title";
    /** 传递图片地址 */
    public static final String INTENT_IMAGE = "intent_image";
    /** 传递名字 */
    public static final String INTENT_NAME = "intent_name";
    /** 传递类型 */
    public static final String INTENT_TYPE = "intent_type";
    /** 点击的分类 */
    public static final String INTENT_CLASSIFY = "intent_classify";
    /** 传递位置（某些需要上下定位的页面需要使用） */
    public static final String INTENT_POSITION = "intent_position";

    /**服务器地址*/
    public static String HTTP_SERVICE_URL = "http://203.0.113.10:80/api/";

    /**服务器图片访问地址*/
    public static String HTTP_BASE_IMG_URL = "http://203.0.113.10:80";
}
