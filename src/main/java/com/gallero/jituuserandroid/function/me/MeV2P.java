/*
 * Contract for the personal page, which makes four independent requests: favorite commodities,
 * per-status order counts, other counts and an advertisement. Each request has a success callback,
 * and every one except the advertisement also reports failures with a code and message.
 */
package com.gallero.jituuserandroid.function.me;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.PersonalPageAdvDto;
import com.gallero.jituuserandroid.dto.home.FavoriteCommodityDto;
import com.gallero.jituuserandroid.dto.me.EachOrderCountDto;
import com.gallero.jituuserandroid.dto.me.EachOtherCountDto;

public interface MeV2P {

    interface View {
        void getFavoriteCommoditySuccess(FavoriteCommodityDto dto);

        void getFavoriteCommodityFailed(String code, String message);

        void getEachOrderCountSuccess(EachOrderCountDto dto);

        void getEachOrderCountFailed(String code, String message);

        void getEachOtherCountSuccess(EachOtherCountDto dto);

        void getEachOtherCountFailed(String code, String message);

        /**
         * This is the only advertisement callback, because that request has no failure method on
         * the view.
         */
        void getAdvertisementSuccess(PersonalPageAdvDto dto);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getFavoriteCommodity();

        public abstract void getEachOrderCount();

        public abstract void getEachOtherCount();

        public abstract void getAdvertisement();
    }
}
