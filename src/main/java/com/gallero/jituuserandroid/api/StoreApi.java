package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.base.IntervalPriceDto;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.base.StoreTypeDto;
import com.gallero.jituuserandroid.dto.store.MapStoreDto;
import com.gallero.jituuserandroid.dto.store.MyVehicleTypeDto;
import com.gallero.jituuserandroid.dto.store.StoreDetailsDto;
import com.gallero.jituuserandroid.dto.store.StoreEvaluationDto;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.brandpicker.model.HotBrand;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 门店 api
 *
 */
public interface StoreApi {

    /**
     * 获取门店列表
     *
     * @param pageNumber 页号
     * @param pageSize   页条数
     * @param provinceId 省份Id，定位省份id
     * @param cityId     地级市id，定位城市id
     * @param districtId 区县id，定位区id
     * @param longitude  经度
     * @param latitude   纬度
     * @param shopType   商品精品  黄色    落地 紫色  到店  蓝色  (传值的时候  多个逗号拼接传过来)
     * @param sort       排序 (10001 时间排序；10002 评论排序；10003 距离排序；)
     * @param chooseCars 车型id
     * @return
     */
    @FormUrlEncoded
    @POST("shop/shopList")
    Call<StoreDto> getStore(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("provinceId") String provinceId,
                            @Field("cityId") String cityId, @Field("districtId") String districtId, @Field("lng") double longitude,
                            @Field("lat") double latitude, @Field("shopType") String shopType, @Field("sort") int sort,
                            @Field("productIds") String chooseCars);

    /**
     * 获取拍卖区间价格
     *
     * @return
     */
    @POST("auction/list")
    Call<IntervalPriceDto> getIntervalPrice();

    /**
     * 获取门店类型
     *
     * @return
     */
    @POST("auction/list")
    Call<StoreTypeDto> getStoreType();

    /**
     * 获取门店的评价
     *
     * @param pageNumber 页号
     * @param pageSize   页条数
     * @param shopId     门店id
     * @return
     */
    @FormUrlEncoded
    @POST("shop/getShopJudgeList")
    Call<StoreEvaluationDto> getEvaluate(@Field("shopId") int shopId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    /**
     * 获取门店详情页信息
     *
     * @param shopId 门店id
     * @return
     */
    @FormUrlEncoded
    @POST("shop/getShopById")
    Call<StoreDetailsDto> getStoreDetails(@Field("shopId") int shopId);

    /**
     * 获取车型类型
     *
     * @param brandId 品牌id
     * @return
     */
    @POST("car/getChildCarBrandByCarBrandId")
    @FormUrlEncoded
    Call<VehicleTypeDto> getVehicleType(@Field("carBrandId") int brandId);

    /**
     * 获取地图门店列表
     *
     * @param city 选择城市
     * @param latitude 纬度
     * @param longitude 经度
     * @return
     */
    @POST("shop/getShopListByCity")
    @FormUrlEncoded
    Call<MapStoreDto> getMapStore(@Field("city") String city, @Field("lat") double latitude, @Field("lng") double longitude);

    /**
     * 获取所有品牌
     *
     * @return
     */
    @POST("car/getAllCarBrand")
    Call<Brand> getAllBrand();

    /**
     * 获取热门品牌
     *
     * @return
     */
    @POST("car/getHotCarBrand")
    Call<HotBrand> getHotBrand();

    /**
     * 获取我的车型
     *
     * @return
     */
    @POST("mineCars/getMineCarsList")
    Call<MyVehicleTypeDto> getMyVehicleType();

    /**
     * 添加自己的车型
     *
     * @param id 车型id
     * @return
     */
    @POST("mineCars/addCar")
    @FormUrlEncoded
    Call<DefaultResult> addVehicleType(@Field("carId") int id);

    /**
     * 删除车型
     *
     * @param id 车型id
     * @param sign 车品牌id
     * @return
     */
    @POST("mineCars/delCar")
    @FormUrlEncoded
    Call<DefaultResult> deleteVehicleType(@Field("carId") int id, @Field("sign") int sign);

    /**
     * 设置常用车型
     *
     * @param id 车型id
     * @param sign 车品牌id
     * @return
     */
    @POST("mineCars/setDefaultCar")
    @FormUrlEncoded
    Call<DefaultResult> setDefaultVehicleType(@Field("carId") int id, @Field("sign") int sign);
}
