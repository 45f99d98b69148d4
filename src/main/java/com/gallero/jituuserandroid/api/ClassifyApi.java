/*
 * Category browsing endpoints: load the top-level kinds, then the child kinds and brands for a
 * chosen productKindId, then a paged, filtered product list for it. Every call is a POST that
 * parses into its own DTO.
 */
package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.base.HotSearchDto;
import com.gallero.jituuserandroid.dto.classify.BrandCommodityDto;
import com.gallero.jituuserandroid.dto.classify.ClassifyBrandDto;
import com.gallero.jituuserandroid.dto.classify.ClassifyDto;
import com.gallero.jituuserandroid.dto.home.ListOfProductTypeDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//分类
public interface ClassifyApi {

    @POST("classify/getProductKind")
    Call<ClassifyDto> getClassify();

    @POST("homepage/getHotSearchProduct")
    Call<HotSearchDto> getHotSearch();

    @FormUrlEncoded
    @POST("classify/getProductChildKindByKindId")
    Call<ClassifyBrandDto> getClassifyBrand(@Field("productKindId") int productKindId);

    @FormUrlEncoded
    @POST("classify/getProductBrand")
    Call<BrandDto> getBrand(@Field("productKindId") int productKindId);

    /**
     * carId, productBrandId, minPrice and maxPrice are Strings, so an unset filter can be passed
     * as null, and Retrofit then leaves that field out of the form body. sort is an int, so it is
     * always sent.
     */
    @FormUrlEncoded
    @POST("classify/getProductPageByProductKind")
    Call<BrandCommodityDto> getBrandCommodity(@Field("pageNumber") int pageNumber,
                                              @Field("pageSize") int pageSize,
                                              @Field("carId") String carId,
                                              @Field("productKindId") int productKindId,
                                              @Field("productBrandId") String productBrandId,
                                              @Field("minPrice") String minPrice,
                                              @Field("maxPrice") String maxPrice,
                                              @Field("sort") int sort);

    /**
     * Takes a firstColumnId rather than a productKindId, unlike the other per-category calls here.
     */
    @FormUrlEncoded
    @POST("homepage/getListOfProductType")
    Call<ListOfProductTypeDto> getListOfProductType(@Field("firstColumnId") int firstColumnId);
}
