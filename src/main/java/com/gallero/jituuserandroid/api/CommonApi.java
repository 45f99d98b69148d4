/*
 * Endpoints shared across screens: captcha sending and checking, image upload, product favorites,
 * and the two order submissions. Form calls send their arguments as url-encoded fields, and the
 * upload sends one multipart part. Favorites are added by productId but cancelled by collectionId,
 * so the cancel call needs the collection's own id rather than the product id.
 */
package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.home.CollectionIdDto;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;
import com.gallero.jituuserandroid.dto.me.HeadPortraitDto;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommonApi {
    //发送随机码
    @FormUrlEncoded
    @POST("common/sendCaptcha")
    Call<DefaultResult> sendCode(@Field("phone") String phone, @Field("type") int type);

    //验证随机码
    @FormUrlEncoded
    @POST("common/checkCaptcha")
    Call<DefaultResult> checkCode(@Field("phone") String phone, @Field("captcha") String captcha);

    @Multipart
    @POST("common/uploadImg")
    Call<HeadPortraitDto> uploadHeadPortrait(@Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("collection/addCollection")
    Call<CollectionIdDto> collectCommodity(@Field("productId") int productId);

    @FormUrlEncoded
    @POST("collection/cancelCollectionById")
    Call<DefaultResult> cancelCollectCommodity(@Field("collectionId") int collectionId);

    /**
     * Submits a cart-based order. shoppingCartIds and productList are single String fields, so any
     * list has to be turned into one string before the call. userVoucherId is a String, so a null
     * leaves it out of the form. The float sums are sent as their text form, for example 12.5f
     * becomes 12.5. isTakeInvoice is an int and is always sent alongside invoice.
     */
    @FormUrlEncoded
    @POST("order/submitOrder")
    Call<SubmitOrderResultDto> submitCommodityOrder(@Field("carId") int carId,
                                                    @Field("shopId") int shopId,
                                                    @Field("remark") String remark,
                                                    @Field("activitySum") float activitySum,
                                                    @Field("userVoucherId") String userVoucherId,
                                                    @Field("vouchersSum") float vouchersSum,
                                                    @Field("productSum") float productSum,
                                                    @Field("serviceSum") float serviceSum,
                                                    @Field("realPaySum") float realPaySum,
                                                    @Field("shoppingCartIds") String shoppingCartIds,
                                                    @Field("isTakeInvoice") int isTakeInvoice,
                                                    @Field("invoice") String invoice,
                                                    @Field("productList") String productList);

    /**
     * Submits a set-meal order. Unlike submitCommodityOrder, it sends the recipient's name, phone
     * and address as both region ids and region names, and it has no shopId or shoppingCartIds.
     * mealList is likewise a single pre-built String.
     */
    @FormUrlEncoded
    @POST("order/mealSubmitOrder")
    Call<SubmitOrderResultDto> submitSetMealOrder(@Field("carId") int carId,
                                                  @Field("sendRealName") String sendRealName,
                                                  @Field("sendPhone") String sendPhone,
                                                  @Field("provinceId") int provinceId,
                                                  @Field("cityId") int cityId,
                                                  @Field("districtId") int districtId,
                                                  @Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("district") String district,
                                                  @Field("sendAddress") String sendAddress,
                                                  @Field("remark") String remark,
                                                  @Field("activitySum") float activitySum,
                                                  @Field("userVoucherId") String userVoucherId,
                                                  @Field("vouchersSum") float vouchersSum,
                                                  @Field("productSum") float productSum,
                                                  @Field("serviceSum") float serviceSum,
                                                  @Field("realPaySum") float realPaySum,
                                                  @Field("isTakeInvoice") int isTakeInvoice,
                                                  @Field("invoice") String invoice,
                                                  @Field("mealList") String mealList);
}
