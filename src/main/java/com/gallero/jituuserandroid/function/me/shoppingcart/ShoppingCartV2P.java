/*
 * Contract for the shopping cart screen. The presenter loads favorite and purchased commodities,
 * changes one cart item's quantity, and deletes or favorites a list of cart items. Each operation
 * pairs with a success callback and a failure callback on the view.
 */
package com.gallero.jituuserandroid.function.me.shoppingcart;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.FavoriteCommodityDto;
import com.gallero.jituuserandroid.dto.me.PurchasedCommodityDto;

import java.util.List;

public interface ShoppingCartV2P {

    interface View {

        void getFavoriteCommoditySuccess(FavoriteCommodityDto favoriteCommodityDto);
        void getFavoriteCommodityFailed(String statusCode, String msg);

        void getPurchasedCommoditySuccess(PurchasedCommodityDto dto);
        void getPurchasedCommodityFailed(String statusCode, String msg);

        void updateShoppingCartCountSuccess(int count);
        void updateShoppingCartCountFailed(String statusCode, String msg);

        /**
         * On success, the worker returns the same list that was passed to deleteCommodityList.
         */
        void deleteCommodityListSuccess(List<PurchasedCommodityDto.ListBean> list);
        void deleteCommodityListFailed(String statusCode, String msg);

        void collectCommodityListSuccess();
        void collectCommodityListFailed(String statusCode, String msg);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getFavoriteCommodity();

        public abstract void getPurchasedCommodity();

        /**
         * id is sent to the cart update request, and count is the new quantity that is echoed back
         * on success.
         */
        public abstract void updateShoppingCartCount(int id, int count);

        public abstract void deleteCommodityList(List<PurchasedCommodityDto.ListBean> list);

        public abstract void collectCommodityList(List<PurchasedCommodityDto.ListBean> list);

    }
}
