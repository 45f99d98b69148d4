/*
 * Declares the home screen contract: the presenter loads four independent parts (columns,
 * advertisements, headline info and selected commodities). The view has a success callback for
 * each part, but failure callbacks only for columns and selected commodities.
 */
package com.gallero.jituuserandroid.function.home;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.AdvDto;
import com.gallero.jituuserandroid.dto.home.CarefulSelectionCommodityDto;
import com.gallero.jituuserandroid.dto.home.ColumnDto;
import com.gallero.jituuserandroid.dto.home.HeadLineInfoDto;

import java.util.List;

public interface HomeV2P {
    interface View {

        void getColumnSuccess(ColumnDto columnDto);

        void getColumnFailed(String code, String msg);

        /**
         * Advertisements arrive as the bare list, not as the wrapping DTO.
         */
        void getAdvertisementSuccess(List<AdvDto> advList);

        void getHeadLineInfoSuccess(HeadLineInfoDto headLineInfoDto);

        void getCarefulSelectionCommoditySuccess(CarefulSelectionCommodityDto carefulSelectionCommodityDto);

        void getCarefulSelectionCommodityFailed(String code, String msg);

    }

    /**
     * Each load method can be called on its own, and the worker also offers one method that calls
     * all four.
     */
    abstract class Presenter extends FramePresenter<View> {

        /**
         * 首页，获取栏目
         */
        public abstract void getColumn();

        /**
         * 首页，获取广告
         */
        public abstract void getAdvertisement();

        /**
         * 首页，获取头条信息
         */
        public abstract void getHeadLineInfo();

        /**
         * 首页，获取精心挑选的商品
         */
        public abstract void getCarefulSelectionCommodity();

    }
}
