package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.find.NoteListDto;
import com.gallero.jituuserandroid.dto.find.UploadImageDto;
import com.gallero.jituuserandroid.dto.home.FavoriteCommodityDto;
import com.gallero.jituuserandroid.dto.me.AboutDto;
import com.gallero.jituuserandroid.dto.me.BrowseRecordsDto;
import com.gallero.jituuserandroid.dto.me.CollectionFolderDto;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto;
import com.gallero.jituuserandroid.dto.me.EachOrderCountDto;
import com.gallero.jituuserandroid.dto.me.EachOtherCountDto;
import com.gallero.jituuserandroid.dto.me.EvaluateListDto;
import com.gallero.jituuserandroid.dto.me.FeedbackTypeDto;
import com.gallero.jituuserandroid.dto.me.GetAPPDto;
import com.gallero.jituuserandroid.dto.me.InviteCodeDto;
import com.gallero.jituuserandroid.dto.me.LogisticsCompanyDto;
import com.gallero.jituuserandroid.dto.me.MineInvoiceDto;
import com.gallero.jituuserandroid.dto.me.MyAddressDto;
import com.gallero.jituuserandroid.dto.me.MyMessageDto;
import com.gallero.jituuserandroid.dto.me.MyReturnNoteDto;
import com.gallero.jituuserandroid.dto.me.OrderListDto;
import com.gallero.jituuserandroid.dto.me.PaymentDto;
import com.gallero.jituuserandroid.dto.me.PersonInfoDto;
import com.gallero.jituuserandroid.dto.me.PersonalInfoDto;
import com.gallero.jituuserandroid.dto.me.PromotionalVoucherDto;
import com.gallero.jituuserandroid.dto.me.PurchasedCommodityDto;
import com.gallero.jituuserandroid.dto.me.ReturnAddressInfoDto;
import com.gallero.jituuserandroid.dto.me.ReturnCommodityDetailsDto;
import com.gallero.jituuserandroid.dto.me.ReturnGoodsDto;
import com.gallero.jituuserandroid.dto.me.ReturnSetMealDetailsDto;
import com.gallero.jituuserandroid.dto.me.SetMealOrderDetailsDto;
import com.gallero.jituuserandroid.dto.me.UpdateHeadPortraitDto;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Me 接口
 *
 */
public interface MeApi {

    /**
     * 获取订单列表
     *
     * @param status     订单状态（10101    待付款；10104    待收货）
     * @param pageNumber 当前页
     * @param pageSize   每页条数
     * @return
     */
    @POST("order/getOrderList")
    @FormUrlEncoded
    Call<OrderListDto> getOrderList(@Field("status") String status, @Field("pageNumber") int pageNumber,
                                    @Field("pageSize") int pageSize);

    /**
     * 取消订单
     *
     * @param orderParentId 订单id
     * @return
     */
    @POST("order/cancelOrder")
    @FormUrlEncoded
    Call<DefaultResult> cancelOrder(@Field("orderParentId") int orderParentId);

    /**
     * 确认收货
     *
     * @param orderParentId 订单id
     * @return
     */
    @POST("order/receivingProducts")
    @FormUrlEncoded
    Call<DefaultResult> confirmReceivingGoods(@Field("orderParentId") int orderParentId);

    /**
     * 使用支付宝支付
     *
     * @param orderParentId 订单号
     * @return
     */
    @POST("pay/aliPay")
    @FormUrlEncoded
    Call<PaymentDto> aliPay(@Field("orderParentId") int orderParentId);

    /**
     * 使用微信支付
     *
     * @param orderParentId 订单号
     * @return
     */
    @POST("pay/wechatPay")
    @FormUrlEncoded
    Call<PaymentDto> wechatPay(@Field("orderParentId") int orderParentId);

    /**
     * 测试用，不真实付款！！！
     *
     * @param orderParentId 订单号
     * @return
     */
    @POST("pay/testPay")
    @FormUrlEncoded
    Call<DefaultResult> testPay(@Field("orderParentId") int orderParentId);

    /**
     * 各种订单数量
     *
     * @return
     */
    @POST("personal/getMyOrderInfo")
    Call<EachOrderCountDto> getEachOrderCount();

    /**
     * 获取商品订单详情
     *
     * @param orderParentId 订单id
     * @return
     */
    @POST("order/getOrderDetailsByParentId")
    @FormUrlEncoded
    Call<CommodityOrderDetailsDto> getCommodityOrderDetails(@Field("orderParentId") int orderParentId);

    /**
     * 获取套餐订单详情
     *
     * @param orderParentId 订单id
     * @return
     */
    @POST("order/getMealOrderDetailsByParentId")
    @FormUrlEncoded
    Call<SetMealOrderDetailsDto> getSetMealOrderDetails(@Field("orderParentId") int orderParentId);

    /**
     * 取消售后/取消退货
     *
     * @param orderId
     * @return
     */
    @POST("returnOrder/applyInterveneOrder")
    @FormUrlEncoded
    Call<DefaultResult> applyInterveneOrder(@Field("orderReturnId") int orderId);

    /**
     * 获取退货商品列表
     *
     * @param pageNumber 当前页
     * @param pageSize   每页条数
     * @return
     */
    @POST("returnOrder/returnOrderList")
    @FormUrlEncoded
    Call<ReturnGoodsDto> getReturnGoods(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 根据退货订单id获取退货订单详情（普通商品）
     *
     * @param orderReturnId 退货订单id
     * @return
     */
    @POST("returnOrder/getOrderReturnByReturnId")
    @FormUrlEncoded
    Call<ReturnAddressInfoDto> getOrderReturnByOrderId(@Field("orderReturnId") int orderReturnId);

    /**
     * 确认对账单
     *
     * @param orderParentId 订单id
     * @return
     */
    @POST("order/finishOrder")
    @FormUrlEncoded
    Call<DefaultResult> confirmStatementOrder(@Field("orderParentId") int orderParentId);

    /**
     * 退货
     *
     * @param orderType    退货类型（10408  退货退款；10404  退款）
     * @param orderId      订单号（普通商品为商品id；套餐为套餐id）
     * @param returnMoney  退货金额
     * @param vouchersMoney 代金券ids
     * @param returnReason 退货原因
     * @param returnExplain 退货备注
     * @param returnPicList 退货图片
     * @return
     */
    @POST("returnOrder/applyReturn")
    @FormUrlEncoded
    Call<DefaultResult> applyReturnCommodity(@Field("returnType") int orderType, @Field("orderId") int orderId,
                                             @Field("returnMoney") String returnMoney,
                                             @Field("vouchersMoney") String vouchersMoney, @Field("returnReason") String returnReason,
                                             @Field("returnExplain") String returnExplain, @Field("returnPicList") String returnPicList);

    /**
     * 套餐中的商品售后
     *
     * @param orderReturnId 退货订单id
     * @param columnSetMealId 套餐内商品id
     * @return
     */
    @POST("returnOrder/getReturnMealOrderDetailsById")
    @FormUrlEncoded
    Call<ReturnSetMealDetailsDto> getReturnSetMealDetails(@Field("orderReturnId") int orderReturnId,
                                                          @Field("columnSetMealId") int columnSetMealId);

    /**
     * 退货
     *
     * @param orderType     退货类型（10408  退货退款；10404  退款）
     * @param columnSetMealId 套餐内商品id
     * @param returnMoney   退货金额
     * @param orderId       订单号（普通商品为商品id；套餐为套餐id）
     * @param returnReason  退货原因
     * @param returnExplain 退货备注
     * @param returnPicList 退货图片
     * @return
     */
    @POST("returnOrder/applyReturnMeal")
    @FormUrlEncoded
    Call<DefaultResult> applyReturnSetMeal(@Field("returnType") int orderType, @Field("orderParentId") int orderParentId,
                                           @Field("columnSetMealId") int columnSetMealId,
                                           @Field("returnMoney") String returnMoney, @Field("orderId") int orderId,
                                           @Field("returnReason") String returnReason, @Field("returnExplain") String returnExplain,
                                           @Field("returnPicList") String returnPicList);

    /**
     * 查看商品退货详情
     *
     * @param id 退货订单id
     * @return
     */
    @POST("returnOrder/getReturnOrderDetailsById")
    @FormUrlEncoded
    Call<ReturnCommodityDetailsDto> getReturnCommodityDetails(@Field("orderReturnId") int id);

    /**
     * 填写退货信息
     *
     * @param orderReturnId     退货订单id
     * @param returnExpress 物流公司
     * @param returnExpressNumber 物流单号
     * @param contactsPhone 联系电话
     * @param expressPicList 图片ids
     * @return
     */
    @POST("returnOrder/addReturnExpress")
    @FormUrlEncoded
    Call<DefaultResult> submitReturnGoodsInfo(@Field("orderReturnId") int orderReturnId, @Field("returnExpress") String returnExpress,
                                              @Field("returnExpressNumber") String returnExpressNumber, @Field("contactsPhone") String contactsPhone,
                                              @Field("expressPicList") String expressPicList);

    /**
     * 修改购物车商品数量
     *
     * @param shoppingCartId 购物车id
     * @param count          数量
     * @return
     */
    @POST("shoppingCart/updateShoppingCartCount")
    @FormUrlEncoded
    Call<DefaultResult> updateShoppingCartCount(@Field("shoppingCartId") int shoppingCartId, @Field("count") int count);

    /**
     * 刪除购物车商品
     *
     * @param shoppingCartId 购物车id
     * @return
     */
    @POST("shoppingCart/deleteShoppingCartById")
    @FormUrlEncoded
    Call<DefaultResult> deleteShoppingCart(@Field("shoppingCartId") int shoppingCartId);

    /**
     * 获得购物车l列表
     *
     * @return
     */
    @POST("shoppingCart/getShoppingCartList")
    Call<PurchasedCommodityDto> getPurchasedCommodity();

    /**
     * 获取猜你喜欢
     *
     * @return
     */
    @POST("personal/getGuessFavorite")
    Call<FavoriteCommodityDto> getFavoriteCommodity();

    /**
     * 退出登录
     *
     * @return
     */
    @POST("login/logout")
    Call<DefaultResult> exitLogin();

    /**
     * 提交系统反馈
     *
     * @param type    反馈类型的键
     * @param content 用户输入的内容
     * @return
     */
    @POST("feedback/submitFeedback")
    @FormUrlEncoded
    Call<DefaultResult> submitFeedback(@Field("type") int type, @Field("content") String content);

    /**
     * 消息通知列表
     *
     * @param pageNumber 当前页号
     * @param pageSize   每頁条数
     * @return
     */
    @POST("notice/noticelist")
    @FormUrlEncoded
    Call<MyMessageDto> getMyMessage(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 获取我的提交的问题反馈、需求定制、品牌入驻
     *
     * @return
     */
    @POST("mine/getFeedBackTypeList")
    Call<FeedbackTypeDto> getOptionFeedback();

    /**
     * 我的优惠券
     *
     * @return
     */
    @POST("voucher/getMineVoucher")
    Call<PromotionalVoucherDto> getPromotionalVoucher();

    /**
     * 获取我的收藏的所有收藏夹名
     *
     * @return
     */
    @POST("collection/getMineCollection")
    Call<CollectionFolderDto> getCollectionFolder();

    /**
     * 删除收藏
     *
     * @param ids productIds 或 forumIds
     * @return
     */
    @POST("collection/delete")
    @FormUrlEncoded
    Call<DefaultResult> settlementCommodity(@Field("phaseIds") String ids);

    /**
     * 获取我的发帖
     *
     * @param pageNumber 当前页
     * @param pageSize   每页条数
     * @param type       查询类型（10001 我的精品；10003 我的帖子）
     * @return
     */
    @POST("mineForum/getForumByCarUser")
    @FormUrlEncoded
    Call<NoteListDto> getNoteList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("type") String type);

    /**
     * 获取发帖回复列表
     *
     * @param pageNumber 当前页
     * @param pageSize   每页条数
     * @return
     */
    @POST("mineForum/getMineReplyForumList")
    @FormUrlEncoded
    Call<MyReturnNoteDto> getMyReturnNote(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 个人中心个人信息
     *
     * @return
     */
    @POST("personal/getPersonInfo")
    Call<PersonInfoDto> getPersonInfo();

    /**
     * 个人中心其他信息
     *
     * @return
     */
    @POST("personal/getMineOtherInfo")
    Call<EachOtherCountDto> getEachOtherCount();

    /**
     * 浏览记录
     *
     * @param pageNumber 当前页
     * @param pageSize   每页条数
     * @return
     */
    @POST("browseRecord/getMineBrowseRecord")
    @FormUrlEncoded
    Call<BrowseRecordsDto> getBrowseRecords(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 删除浏览记录
     *
     * @param id 浏览记录id
     * @return
     */
    @POST("browseRecord/removeRecordById")
    @FormUrlEncoded
    Call<DefaultResult> removeBrowseRecord(@Field("browseRecordId") int id);

    /**
     * 接受一个json字符串传入数据，格式如下
     * {
     *     "invoiceId": 1,
     *     "invoiceType": 1,
     *     "invoiceTitle": "enunt conse",
     *     "remark": "nulla cillum tempor",
     *     "carNum": "cillum dolore",
     *     "bank": "User name",
     *     "bankNo": "Nam",
     *     "bankPhone": "Nam dolore",
     *     "bankAddr": "voluptate dolo",
     *     "email": "adipisicing Duis labore fugiat cupidatat",
     *     "receiverName": "adipisicing"
     * }
     *
     * @return
     */
    @POST("personal/getMineInvoice")
    Call<MineInvoiceDto> getMineInvoice();

    /**
     * 个人中心-开发票
     *
     * @param invoice json字符串,格式见上
     * @return
     */
    @POST("personal/saveInvoice")
    @FormUrlEncoded
    Call<DefaultResult> saveInvoice(@Field("invoice") String invoice);

    /**
     * 更新用户头像
     *
     * @param path 图片url
     * @return
     */
    @POST("personal/updateCarUserImg")
    @FormUrlEncoded
    Call<UpdateHeadPortraitDto> updateHeadPortrait(@Field("carUserImg") String path);

    /**
     * 更新用户昵称
     *
     * @param nickName 用户昵称
     * @return
     */
    @POST("personal/updateNickName")
    @FormUrlEncoded
    Call<DefaultResult> alterNickName(@Field("carUserNickName") String nickName);

    /**
     * 论坛个人信息
     *
     * @return
     */
    @POST("mineForum/userInfoList")
    Call<PersonalInfoDto> getPersonalInfo();

    /**
     * 查询我的地址
     *
     * @return
     */
    @POST("mine/getFeedBackTypeList")
    Call<MyAddressDto> getMyAddress();

    /**
     * 修改地址
     *
     * @param name         注册名字
     * @param phone        联系电话
     * @param provinceId   省份Id
     * @param cityId       地级市id
     * @param districtId   区县Id
     * @param provinceName 省名
     * @param cityName     市名
     * @param areaName     区名
     * @param address      具体地址
     * @return
     */
    @POST("personal/updateAddres")
    @FormUrlEncoded
    Call<DefaultResult> editAddress(@Field("realName") String name, @Field("takePhone") String phone, @Field("provinceId") int provinceId,
                                    @Field("cityId") int cityId, @Field("districtId") int districtId,
                                    @Field("province") String provinceName, @Field("city") String cityName,
                                    @Field("district") String areaName, @Field("carUserAddress") String address);

    /**
     * 商品评价
     *
     * @param orderId
     * @param judgeScore
     * @param judgeDetail
     * @param judgeImgList
     * @return
     */
    @POST("productJudge/addProductJudge")
    @FormUrlEncoded
    Call<DefaultResult> productEvaluate(@Field("orderId") int orderId, @Field("judgeScore") int judgeScore,
                                        @Field("judgeDetail") String judgeDetail, @Field("judgeImgList") String judgeImgList);


    /**
     * 店铺评价
     *
     * @param orderId
     * @param shopId
     * @param judgeScore
     * @param judgeDetail
     * @param judgeImgList
     * @return
     */
    @POST("shopJudge/addShopJudge")
    @FormUrlEncoded
    Call<DefaultResult> storeEvaluate(@Field("orderId") int orderId, @Field("shopId") int shopId,
                                      @Field("judgeScore") int judgeScore, @Field("judgeDetail") String judgeDetail,
                                      @Field("judgeImgList") String judgeImgList);

    /**
     * 套餐评价
     *
     * @param orderId
     * @param columnSetMealId
     * @param mealJudgeScore
     * @param judgeDetail
     * @param judgeImgList
     * @return
     */
    @POST("mealJudge/addMealJudge")
    @FormUrlEncoded
    Call<DefaultResult> setMealEvaluate(@Field("orderParentId") int orderId, @Field("columnSetMealId") int columnSetMealId,
                                        @Field("judgeScore") int mealJudgeScore, @Field("judgeDetail") String judgeDetail,
                                        @Field("judgeImgList") String judgeImgList);

    /**
     * 查看商品评论
     *
     * @param pageNumber 当前页
     * @param pageSize   每页条数
     * @return
     */
    @POST("order/getAlreadyJudgeOrderList")
    @FormUrlEncoded
    Call<EvaluateListDto> getEvaluateList(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 商品追加评论
     *
     * @param commentId
     * @param appendComments 追加评论
     * @param images 追加评论图片
     * @return
     */
    @POST("productJudge/appendProductJudge")
    @FormUrlEncoded
    Call<DefaultResult> productAdditionalEvaluate(@Field("productJudgeId") int commentId, @Field("judgeAddDetail") String appendComments,
                                                  @Field("addJudgeImgList") String images);

    /**
     * 店铺追加评论
     *
     * @param commentId
     * @param appendComments 追加评论
     * @param images 追加评论图片
     * @return
     */
    @POST("shopJudge/appendShopJudge")
    @FormUrlEncoded
    Call<DefaultResult> storeAdditionalEvaluate(@Field("shopJudgeId") String commentId, @Field("judgeAddDetail") String appendComments,
                                                @Field("addJudgeImgList") String images);

    /**
     * 清除浏览记录
     *
     * @return
     */
    @POST("browseRecord/removeAllRecord")
    Call<DefaultResult> clearBrowseRecords();

    /**
     * 查看物流公司
     *
     * @return
     */
    @POST("mine/getFeedBackTypeList")
    Call<LogisticsCompanyDto> getLogisticsCompany();

    /**
     * 提交个人发票
     *
     * @param invoiceType 发票类型
     * @param consignee   收件人
     * @param phone       手机号
     * @return
     */
    @POST("mine/feedback")
    @FormUrlEncoded
    Call<DefaultResult> submitPersonalInvoice(@Field("id") int invoiceType, @Field("name") String consignee,
                                              @Field("email") String phone);

    /**
     * 提交公司发票
     *
     * @param invoiceType    发票类型
     * @param plateNumber    车牌号码
     * @param companyName    公司名称
     * @param taxpayerNumber 纳税人识别号
     * @return
     */
    @POST("mine/feedback")
    @FormUrlEncoded
    Call<DefaultResult> submitCompanyInvoice(@Field("id") int invoiceType, @Field("plateNumber") String plateNumber,
                                             @Field("companyName") String companyName,
                                             @Field("taxpayerIdentificationNumber") String taxpayerNumber);

    /**
     * 获取版本信息
     *
     * @return
     */
    @POST("about/getAbout")
    Call<AboutDto> getAbout();

    /**
     * 获取APP 下载链接
     *
     * @return
     */
    @POST("about/getUserAppDownloadLink")
    Call<GetAPPDto> getUserAppDownloadLink();

    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("common/upload")
    Call<UploadImageDto> uploadImage(@Part MultipartBody.Part image);

    /**
     * 获取邀请码
     *
     * @return
     */
    @POST("personal/getInviteCode")
    Call<InviteCodeDto> getInviteCode();
}
