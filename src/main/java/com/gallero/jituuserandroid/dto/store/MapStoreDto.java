/*
 * Maps the store list used on a map. The result holds a flat list of ListBean rows, each with shop
 * id, name, image, score, order count, address parts, a distance and a position given as latitude
 * and longitude. Nothing here sorts, filters or checks the rows; they keep the order and values of
 * the response.
 */
package com.gallero.jituuserandroid.dto.store;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * The stores of one city, for the map.
 */
public class MapStoreDto extends DefaultResult {

    /**
     * Null until set, so callers handle both null and empty lists.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int shopId;
        private String shopName;
        private String shopImgOne;
        /**
         * Score as a float. Its range is set by the server and is not checked here.
         */
        private float shopScore;
        private int orderCount;
        private String shopAddress;
        /**
         * Distance as sent, as a double. No unit is fixed here, and nothing recomputes it from the
         * coordinates.
         */
        private double distance;
        /**
         * Province, city and district are names as strings, without ids, unlike the ids
         * CommodityOrderModel.Store carries.
         */
        private String province;
        private String city;
        private String district;
        /**
         * Latitude and longitude as doubles. Both stay 0.0 when the response leaves them out.
         */
        private double shopLat;
        private double shopLng;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImgOne() {
            return shopImgOne;
        }

        public void setShopImgOne(String shopImgOne) {
            this.shopImgOne = shopImgOne;
        }

        public float getShopScore() {
            return shopScore;
        }

        public void setShopScore(float shopScore) {
            this.shopScore = shopScore;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public double getShopLat() {
            return shopLat;
        }

        public void setShopLat(double shopLat) {
            this.shopLat = shopLat;
        }

        public double getShopLng() {
            return shopLng;
        }

        public void setShopLng(double shopLng) {
            this.shopLng = shopLng;
        }
    }
}
