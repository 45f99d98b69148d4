/*
 * Home-screen endpoints: banners and first-level columns, car lookup, product search and column
 * listings, product info, details and reviews, maintenance plans and original part parameters per
 * car, replacement products, set-meal reviews and adding to the cart. Many calls share one filter
 * set: paging, carId, productBrandId, minPrice, maxPrice and sort. The optional filters are
 * Strings, so a null leaves that field out of the form.
 */
package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.auth.SearchCommodityResultDto;
import com.gallero.jituuserandroid.dto.base.HomePageAdvDto;
import com.gallero.jituuserandroid.dto.home.CarDetailsDto;
import com.gallero.jituuserandroid.dto.home.CarListDto;
import com.gallero.jituuserandroid.dto.home.CarefulSelectionCommodityDto;
import com.gallero.jituuserandroid.dto.home.ColumnCommodityDto;
import com.gallero.jituuserandroid.dto.home.ColumnDto;
import com.gallero.jituuserandroid.dto.home.CommodityDetailsDto;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;
import com.gallero.jituuserandroid.dto.home.EvaluateTypeDto;
import com.gallero.jituuserandroid.dto.home.HeadLineInfoDto;
import com.gallero.jituuserandroid.dto.home.HotCityDto;
import com.gallero.jituuserandroid.dto.home.IsNewestCountDto;
import com.gallero.jituuserandroid.dto.home.MaintenanceCommodityDto;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListDto;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListTypeDto;
import com.gallero.jituuserandroid.dto.home.MaintenanceRecordDto;
import com.gallero.jituuserandroid.dto.home.OriginalAccessoryParametersDto;
import com.gallero.jituuserandroid.dto.home.ProductBrandByProductNameDto;
import com.gallero.jituuserandroid.dto.home.ProjectDescriptionDto;
import com.gallero.jituuserandroid.dto.home.ReplaceCommodityDto;
import com.gallero.jituuserandroid.dto.home.ReplaceCommodityFilterDto;
import com.gallero.jituuserandroid.dto.home.StandardMaintenancePlanDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 首页
public interface HomeApi {
    @POST("banner/homepageBanner")
    Call<HomePageAdvDto> getAdvertisement();

    @POST("homepage/getFirstColumn")
    Call<ColumnDto> getColumn();

    /**
     * Cars are listed by childCarBrandId. getCarDetails then takes carId as an int, while the
     * plan, parameter and listing calls take carId as a String that may be null.
     */
    @FormUrlEncoded
    @POST("car/getCarListByChildCarBrandId")
    Call<CarListDto> getCarListByChildCarBrandId(@Field("childCarBrandId") int childCarBrandId);

    @FormUrlEncoded
    @POST("car/getCarDetails")
    Call<CarDetailsDto> getCarDetails(@Field("carId") int carId);

    @POST("homepage/getJituSelectedProducts")
    Call<CarefulSelectionCommodityDto> getCarefulSelectionCommodity();

    /**
     * searchProductKindIds is one String, so several kind ids travel in a single field value. sort
     * is an int and is always sent, unlike the String filters.
     */
    @FormUrlEncoded
    @POST("homepage/searchProducts")
    Call<SearchCommodityResultDto> searchCommodity(@Field("pageNumber") int pageNumber,
                                                   @Field("pageSize") int pageSize,
                                                   @Field("searchContent") String searchContent,
                                                   @Field("carId") String carId,
                                                   @Field("searchProductKindIds") String searchProductKindIds,
                                                   @Field("productBrandId") String productBrandId,
                                                   @Field("minPrice") String minPrice,
                                                   @Field("maxPrice") String maxPrice,
                                                   @Field("sort") int sort);

    /**
     * Takes the same searchContent and carId fields as searchCommodity.
     */
    @FormUrlEncoded
    @POST("homepage/getProductBrandByProductName")
    Call<ProductBrandByProductNameDto> getProductBrandByProductName(@Field("searchContent") String searchContent,
                                                                    @Field("carId") String carId);

    /**
     * Sends columnType along with productId, so the product is requested in the context of a
     * column type.
     */
    @FormUrlEncoded
    @POST("product/getProductById")
    Call<CommodityInfoDto> getCommodityInfo(@Field("columnType") int columnType,
                                            @Field("productId") int productId);

    /**
     * Uses the same endpoint as getMaintenanceCommodity but also sends searchProductKindIds. Which
     * DTO reads the reply depends only on which of the two methods is called.
     */
    @FormUrlEncoded
    @POST("homepage/getColumnProducts")
    Call<ColumnCommodityDto> getColumnCommodity(@Field("pageNumber") int pageNumber,
                                                @Field("pageSize") int pageSize,
                                                @Field("columnType") int columnType,
                                                @Field("firstColumnId") int firstColumnId,
                                                @Field("carId") String carId,
                                                @Field("searchProductKindIds") String searchProductKindIds,
                                                @Field("productBrandId") String productBrandId,
                                                @Field("minPrice") String minPrice,
                                                @Field("maxPrice") String maxPrice,
                                                @Field("sort") int sort);

    @POST("auction/list")
    Call<DefaultResult> immediatePurchase();

    /**
     * carId is a String here; a null carId is left out of the form entirely.
     */
    @FormUrlEncoded
    @POST("homepage/getMaintenaceByCarId")
    Call<StandardMaintenancePlanDto> getStandardMaintenancePlan(@Field("carId") String carId);

    @POST("notice/getIsNewestCount")
    Call<IsNewestCountDto> getIsNewestCount();

    @POST("discover/headlintInfoTopFive")
    Call<HeadLineInfoDto> getHeadLineInfo();

    @POST("auction/list")
    Call<HotCityDto> getHotCity();

    @POST("auction/list")
    Call<EvaluateTypeDto> getEvaluateType();

    @POST("auction/list")
    Call<DefaultResult> addToCart();

    @FormUrlEncoded
    @POST("auction/list")
    Call<ProjectDescriptionDto> getProjectDescriptionList(@Field("id") int id,
                                                          @Field("pageNumber") int pageNumber,
                                                          @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("auction/list")
    Call<ReplaceCommodityDto> getReplaceCommodity(@Field("id") int id,
                                                  @Field("pageNumber") int pageNumber,
                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("mine/modifyNickname")
    Call<ReplaceCommodityFilterDto> getReplaceCommodityFilter(@Field("id") int id);

    @FormUrlEncoded
    @POST("mine/modifyNickname")
    Call<MaintenanceRecordDto> getMaintenanceRecord(@Field("id") int id);

    /**
     * Like getStandardMaintenancePlan, this is keyed only by a String carId.
     */
    @FormUrlEncoded
    @POST("homepage/getOriginalParamByCarId")
    Call<OriginalAccessoryParametersDto> getOriginalAccessoryParameters(@Field("carId") String carId);

    /**
     * Unlike the no-argument addToCart above, this overload posts to shoppingCart/addShoppingCart.
     * count is a String, and activityId is an int, so an activity id is always sent.
     */
    @FormUrlEncoded
    @POST("shoppingCart/addShoppingCart")
    Call<DefaultResult> addToCart(@Field("productId") int productId,
                                  @Field("activityId") int activityId,
                                  @Field("count") String count);

    /**
     * Overloads getReplaceCommodity(id, pageNumber, pageSize), and Java picks between them by
     * argument count. This one posts to homepage/replaceProductList with the shared filters but no
     * sort.
     */
    @FormUrlEncoded
    @POST("homepage/replaceProductList")
    Call<ReplaceCommodityDto> getReplaceCommodity(@Field("pageNumber") int pageNumber,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("carId") String carId,
                                                  @Field("productKindId") int productKindId,
                                                  @Field("productBrandId") String productBrandId,
                                                  @Field("minPrice") String minPrice,
                                                  @Field("maxPrice") String maxPrice);

    /**
     * Returns the reviews for one productId, one page at a time, with the page size set by the
     * caller.
     */
    @FormUrlEncoded
    @POST("product/getProductJudges")
    Call<CommodityEvaluationDto> getCommodityEvaluation(@Field("productId") int productId,
                                                        @Field("pageNumber") int pageNumber,
                                                        @Field("pageSize") int pageSize);

    /**
     * Uses a different path from getCommodityInfo, product/getProductDetails rather than
     * product/getProductById, and sends no columnType.
     */
    @FormUrlEncoded
    @POST("product/getProductDetails")
    Call<CommodityDetailsDto> getCommodityDetails(@Field("productId") int productId);

    /**
     * Shares homepage/getColumnProducts with getColumnCommodity but omits searchProductKindIds,
     * and parses the reply as MaintenanceCommodityDto instead.
     */
    @FormUrlEncoded
    @POST("homepage/getColumnProducts")
    Call<MaintenanceCommodityDto> getMaintenanceCommodity(@Field("pageNumber") int pageNumber,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("columnType") int columnType,
                                                          @Field("firstColumnId") int firstColumnId,
                                                          @Field("carId") String carId,
                                                          @Field("productBrandId") String productBrandId,
                                                          @Field("minPrice") String minPrice,
                                                          @Field("maxPrice") String maxPrice,
                                                          @Field("sort") int sort);

    /**
     * Set-meal reviews are paged per columnSetMealId. carId is a String, so a null sends no car
     * scope.
     */
    @FormUrlEncoded
    @POST("mealJudge/getMealJudgePage")
    Call<MaintenanceOfDryingListDto> getMaintenanceOfDryingList(@Field("pageNumber") int pageNumber,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("columnSetMealId") int columnSetMealId,
                                                                @Field("carId") String carId);

    /**
     * Takes firstColumnId, the same field name used by getColumnCommodity and
     * getMaintenanceCommodity.
     */
    @FormUrlEncoded
    @POST("mealJudge/getMealListByFirstColumnId")
    Call<MaintenanceOfDryingListTypeDto> getMaintenanceType(@Field("firstColumnId") int firstColumnId);
}
