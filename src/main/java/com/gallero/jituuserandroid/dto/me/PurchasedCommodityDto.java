/*
 * Maps the user's cart from a response into a flat list of rows. Each row pairs its own cart id
 * with a product id and a count, and nests the product's display and price data plus an optional
 * activity with a minimum and an amount. Each row also inherits selection state, so one list can
 * back a screen where rows are ticked. Money values are floats as sent; nothing here sums or
 * rounds them.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.SelectModel;

import java.util.List;

/**
 * The user's shopping cart.
 */
public class PurchasedCommodityDto extends DefaultResult {

    /**
     * Null until set by the response or setList, so callers should handle both null and an empty
     * list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One cart row. activity is null when the row has none. The selection state comes
     * from SelectModel.
     */
    public static class ListBean extends SelectModel {

        /**
         * Id of the cart row itself, kept apart from productId, which names the product in it.
         */
        private int shoppingCartId;
        private int productId;
        /**
         * Quantity in this row. No range is checked here.
         */
        private int count;
        private ActivityBean activity;
        private ProductBean product;

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(int shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public static class ActivityBean {

            private int activityId;
            private String activityName;
            /**
             * Threshold and amount of the activity, both as float money values. Nothing in this
             * class applies them.
             */
            private float minimumMoney;
            private float activityMoney;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public float getMinimumMoney() {
                return minimumMoney;
            }

            public void setMinimumMoney(float minimumMoney) {
                this.minimumMoney = minimumMoney;
            }

            public float getActivityMoney() {
                return activityMoney;
            }

            public void setActivityMoney(float activityMoney) {
                this.activityMoney = activityMoney;
            }
        }

        public static class ProductBean {

            /**
             * Image address of the product as given. No URL handling is done here.
             */
            private String productImgOne;
            private String productName;
            /**
             * Selling price as a float, exactly as the response gives it.
             */
            private float productSellPrice;
            /**
             * Id of the price entry chosen for this product, separate from the product id of the
             * row.
             */
            private int productPriceId;
            /**
             * An int flag, not a boolean. What each value means is set by the response, not by
             * this class.
             */
            private int isProvideService;

            public String getProductImgOne() {
                return productImgOne;
            }

            public void setProductImgOne(String productImgOne) {
                this.productImgOne = productImgOne;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public float getProductSellPrice() {
                return productSellPrice;
            }

            public void setProductSellPrice(float productSellPrice) {
                this.productSellPrice = productSellPrice;
            }

            public int getProductPriceId() {
                return productPriceId;
            }

            public void setProductPriceId(int productPriceId) {
                this.productPriceId = productPriceId;
            }

            public int getIsProvideService() {
                return isProvideService;
            }

            public void setIsProvideService(int isProvideService) {
                this.isProvideService = isProvideService;
            }
        }
    }
}
