/*
 * Holds the user's favourites as one list. Each ListBean links a collection id and a product id to
 * a ProductBean holding the name, first image, sell price and service flag. This product shape is
 * narrower than the one in browse records, with no score, sales or activities. Everything is
 * stored and returned as set.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * The user's favourite products, not paged.
 */
public class CollectionFolderDto extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * collectionId identifies the favourite entry and is separate from productId, and nothing
         * here rules out the same product id under two entries.
         */
        private int collectionId;
        private int productId;
        private ProductBean product;

        public int getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(int collectionId) {
            this.collectionId = collectionId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public static class ProductBean {

            private String productImgOne;
            private String productName;
            /**
             * productSellPrice is a float, so decimal prices are held only approximately.
             */
            private float productSellPrice;
            /**
             * isProvideService is an int, and nothing here limits its values.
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

            public int getIsProvideService() {
                return isProvideService;
            }

            public void setIsProvideService(int isProvideService) {
                this.isProvideService = isProvideService;
            }
        }
    }
}
