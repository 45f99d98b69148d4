/*
 * Holds the data of one return record for a user's order, with the returned product and that
 * product's service and promotion nested inside it, so the record can be read through getters. The
 * outer class carries one ModelBean, a ModelBean carries one ProductBean, and a ProductBean
 * carries one ServiceBean and one ActivityBean. The code has no logic: each setter stores its
 * argument unchanged and each getter returns the stored value. No state is shared between the
 * beans, and no call order is required. A field that is never set keeps the Java default of 0, 0.0
 * or null.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Extends DefaultResult, so whatever that class holds comes along with the model added here. The
 * model is null until setModel is called, and callers that read nested data should check each
 * level for null.
 */
public class ReturnCommodityDetailsDto extends DefaultResult {

    /**
     * Root of the nested data; every detail value is reached through this reference.
     */
    private ModelBean model;

    /**
     * Returns the stored reference itself rather than a copy, so changes made to the returned bean
     * are visible through this object too.
     */
    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Static nested class, so it can be created without an outer instance; nothing here links a
     * ModelBean back to the result that holds it.
     */
    public static class ModelBean {

        private int carUserId;
        private String returnPhone;//收货人手机号码
        private String returnAddress;
        private int orderParentId;
        /**
         * Null unless set, and a null product means getProduct().getX() chains throw a
         * NullPointerException.
         */
        private ProductBean product;
        private String returnReceiver;
        private String returnReason;
        /**
         * Amounts in this class are float, which stores binary approximations, so a value such as
         * 0.1 is not exact and sums built from these fields can differ slightly from decimal
         * arithmetic.
         */
        private float returnMoney;
        private int orderReturnId;
        /**
         * Kept as a plain int with no range check; the codes it may hold are not defined in this
         * class, and an unset value reads as 0.
         */
        private int returnType;
        private int columnSetMealId;
        private float productActivitySum;
        /**
         * Like returnType, any int is accepted and 0 is both the default and a possible stored
         * code, so absence cannot be told apart from zero.
         */
        private int returnStatus;
        private int orderId;
        /**
         * Spelled vouchersMoney here but voucherMoney in ProductBean; these are two separate
         * fields and the class never copies one into the other.
         */
        private float vouchersMoney;
        /**
         * Timestamps are kept as raw strings with no parsing or format check, so comparing them
         * depends on whatever format the stored text uses.
         */
        private String createTime;
        private String updateTime;


        /**
         * Returns the same ProductBean instance that was stored, or null.
         */
        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public String getReturnReceiver() {
            return returnReceiver;
        }

        public void setReturnReceiver(String returnReceiver) {
            this.returnReceiver = returnReceiver;
        }

        public int getCarUserId() {
            return carUserId;
        }

        public void setCarUserId(int carUserId) {
            this.carUserId = carUserId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getReturnStatus() {
            return returnStatus;
        }

        public void setReturnStatus(int returnStatus) {
            this.returnStatus = returnStatus;
        }

        public int getOrderParentId() {
            return orderParentId;
        }

        public void setOrderParentId(int orderParentId) {
            this.orderParentId = orderParentId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public float getVouchersMoney() {
            return vouchersMoney;
        }

        public void setVouchersMoney(float vouchersMoney) {
            this.vouchersMoney = vouchersMoney;
        }

        public float getProductActivitySum() {
            return productActivitySum;
        }

        public void setProductActivitySum(float productActivitySum) {
            this.productActivitySum = productActivitySum;
        }

        public int getColumnSetMealId() {
            return columnSetMealId;
        }

        public void setColumnSetMealId(int columnSetMealId) {
            this.columnSetMealId = columnSetMealId;
        }

        public String getReturnPhone() {
            return returnPhone;
        }

        public void setReturnPhone(String returnPhone) {
            this.returnPhone = returnPhone;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public float getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(float returnMoney) {
            this.returnMoney = returnMoney;
        }

        public int getOrderReturnId() {
            return orderReturnId;
        }

        public void setOrderReturnId(int orderReturnId) {
            this.orderReturnId = orderReturnId;
        }

        public int getReturnType() {
            return returnType;
        }

        public void setReturnType(int returnType) {
            this.returnType = returnType;
        }

        /**
         * Repeats several ModelBean fields (carUserId, orderId, orderParentId, columnSetMealId,
         * productActivitySum). The two copies are independent, and setting one never updates the
         * other.
         */
        public static class ProductBean {


            private int carUserId;
            /**
             * Not derived here from productUnitPrice and orderCount: with a unit price of 30 and a
             * count of 2, orderSum stays whatever was set, not 60.
             */
            private float orderSum;
            private int childOrderStatus;
            private int supId;
            private String orderGetTime;
            private String sendPhone;
            private String sendAddress;
            /**
             * Plain int with no lower bound, so zero or negative counts are stored as given.
             */
            private int orderCount;
            private int orderFlag;
            private String productImgOne;
            private float productActivitySum;
            private int cityId;

            /**
             * Nested service data, null unless set; isProvideService is a separate int and is not
             * checked against whether this reference is present.
             */
            private ServiceBean service;
            private String sendRealName;
            private float voucherMoney;
            private int carId;
            private int orderId;
            private int productPriceId;
            private int columnSetMealId;
            private String expressNumber;
            private String orderSerial;

            /**
             * The ActivityBean has its own activityId, and the activityId field in this class is
             * stored separately, so the two may hold different numbers.
             */
            private ActivityBean activity;
            private String orderEndTime;
            private String expressType;
            private int provinceId;
            private String productBrandName;
            /**
             * Held as an int rather than a boolean, so any number can be stored; the class gives
             * no meaning to particular values.
             */
            private int isProvideService;
            private float productUnitPrice;
            private int productKindId;
            private String productName;

            private int districtId;
            private int productId;
            private String orderStartTime;
            private int orderParentId;
            private String orderSendTime;

            public int getDistrictId() {
                return districtId;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getOrderStartTime() {
                return orderStartTime;
            }

            public void setOrderStartTime(String orderStartTime) {
                this.orderStartTime = orderStartTime;
            }

            public int getOrderParentId() {
                return orderParentId;
            }

            public void setOrderParentId(int orderParentId) {
                this.orderParentId = orderParentId;
            }

            public String getOrderSendTime() {
                return orderSendTime;
            }

            public void setOrderSendTime(String orderSendTime) {
                this.orderSendTime = orderSendTime;
            }

            public String getOrderGetTime() {
                return orderGetTime;
            }

            public void setOrderGetTime(String orderGetTime) {
                this.orderGetTime = orderGetTime;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getProductImgOne() {
                return productImgOne;
            }

            public void setProductImgOne(String productImgOne) {
                this.productImgOne = productImgOne;
            }

            public int getProductPriceId() {
                return productPriceId;
            }

            public void setProductPriceId(int productPriceId) {
                this.productPriceId = productPriceId;
            }

            public float getOrderSum() {
                return orderSum;
            }

            public void setOrderSum(float orderSum) {
                this.orderSum = orderSum;
            }

            public ActivityBean getActivity() {
                return activity;
            }

            public void setActivity(ActivityBean activity) {
                this.activity = activity;
            }

            public int getSupId() {
                return supId;
            }

            public void setSupId(int supId) {
                this.supId = supId;
            }

            public float getProductUnitPrice() {
                return productUnitPrice;
            }

            public void setProductUnitPrice(float productUnitPrice) {
                this.productUnitPrice = productUnitPrice;
            }

            public String getProductBrandName() {
                return productBrandName;
            }

            public void setProductBrandName(String productBrandName) {
                this.productBrandName = productBrandName;
            }


            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Reads the activityId field that is declared further down; Java lets methods use a
             * field declared later in the class body.
             */
            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public void setExpressNumber(String expressNumber) {
                this.expressNumber = expressNumber;
            }

            /**
             * Declared below its accessors. Field order has no effect on these methods, and it is
             * independent of activity.getActivityId().
             */
            private int activityId;

            public String getSendRealName() {
                return sendRealName;
            }

            public void setSendRealName(String sendRealName) {
                this.sendRealName = sendRealName;
            }

            public String getOrderEndTime() {
                return orderEndTime;
            }

            public void setOrderEndTime(String orderEndTime) {
                this.orderEndTime = orderEndTime;
            }

            public int getCarUserId() {
                return carUserId;
            }

            public void setCarUserId(int carUserId) {
                this.carUserId = carUserId;
            }

            public int getChildOrderStatus() {
                return childOrderStatus;
            }

            public void setChildOrderStatus(int childOrderStatus) {
                this.childOrderStatus = childOrderStatus;
            }

            public String getExpressType() {
                return expressType;
            }

            public void setExpressType(String expressType) {
                this.expressType = expressType;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public int getColumnSetMealId() {
                return columnSetMealId;
            }

            public void setColumnSetMealId(int columnSetMealId) {
                this.columnSetMealId = columnSetMealId;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public float getVoucherMoney() {
                return voucherMoney;
            }

            public void setVoucherMoney(float voucherMoney) {
                this.voucherMoney = voucherMoney;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getSendAddress() {
                return sendAddress;
            }

            public void setSendAddress(String sendAddress) {
                this.sendAddress = sendAddress;
            }

            public int getProductKindId() {
                return productKindId;
            }

            public void setProductKindId(int productKindId) {
                this.productKindId = productKindId;
            }

            public int getIsProvideService() {
                return isProvideService;
            }

            public void setIsProvideService(int isProvideService) {
                this.isProvideService = isProvideService;
            }

            public ServiceBean getService() {
                return service;
            }

            public void setService(ServiceBean service) {
                this.service = service;
            }

            public String getSendPhone() {
                return sendPhone;
            }

            public void setSendPhone(String sendPhone) {
                this.sendPhone = sendPhone;
            }

            public int getOrderFlag() {
                return orderFlag;
            }

            public void setOrderFlag(int orderFlag) {
                this.orderFlag = orderFlag;
            }

            public float getProductActivitySum() {
                return productActivitySum;
            }

            public void setProductActivitySum(float productActivitySum) {
                this.productActivitySum = productActivitySum;
            }

            public String getOrderSerial() {
                return orderSerial;
            }

            public void setOrderSerial(String orderSerial) {
                this.orderSerial = orderSerial;
            }

            /**
             * Service line attached to the product, with its own count and prices and no link to
             * the product's orderCount or price fields.
             */
            public static class ServiceBean {
                private int serviceCount;
                private float serviceUnitPrice;
                /**
                 * Not computed from serviceCount and serviceUnitPrice: with a count of 3 and a
                 * unit price of 10, this still returns whatever was set, or 0.0 if nothing was.
                 */
                private float serviceSumPrice;
                private int orderServiceId;
                private int shopId;

                public int getServiceCount() {
                    return serviceCount;
                }

                public void setServiceCount(int serviceCount) {
                    this.serviceCount = serviceCount;
                }

                public float getServiceSumPrice() {
                    return serviceSumPrice;
                }

                public void setServiceSumPrice(float serviceSumPrice) {
                    this.serviceSumPrice = serviceSumPrice;
                }

                public int getOrderServiceId() {
                    return orderServiceId;
                }

                public void setOrderServiceId(int orderServiceId) {
                    this.orderServiceId = orderServiceId;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public float getServiceUnitPrice() {
                    return serviceUnitPrice;
                }

                public void setServiceUnitPrice(float serviceUnitPrice) {
                    this.serviceUnitPrice = serviceUnitPrice;
                }
            }

            /**
             * Promotion details attached to a product. The class only stores them and never checks
             * dates, amounts or which products they apply to.
             */
            public static class ActivityBean {
                private String activityName;
                /**
                 * Stored as a bare int; the class neither increments it nor checks it.
                 */
                private int count;
                private String activityStartTime;
                private String updateTime;
                private float activityMoney;
                private int activityId;
                private int productKindId;
                private String activityEndTime;
                /**
                 * A threshold amount stored as float. No comparison against orderSum or any other
                 * amount is made in this code.
                 */
                private float minimumMoney;
                /**
                 * Kept as one string rather than a list. Nothing here splits it or checks it
                 * against ProductBean.productId.
                 */
                private String productIds;
                private String createTime;
                private int sysUserId;
                private int activityType;
                /**
                 * Stored as an int, so any number can be held; the class attaches no meaning to
                 * particular values and does not hide or remove the activity because of it.
                 */
                private int isDel;

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public float getMinimumMoney() {
                    return minimumMoney;
                }

                public void setMinimumMoney(float minimumMoney) {
                    this.minimumMoney = minimumMoney;
                }

                public String getActivityStartTime() {
                    return activityStartTime;
                }

                public void setActivityStartTime(String activityStartTime) {
                    this.activityStartTime = activityStartTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public float getActivityMoney() {
                    return activityMoney;
                }

                public void setActivityMoney(float activityMoney) {
                    this.activityMoney = activityMoney;
                }

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public int getProductKindId() {
                    return productKindId;
                }

                public void setProductKindId(int productKindId) {
                    this.productKindId = productKindId;
                }

                public String getActivityEndTime() {
                    return activityEndTime;
                }

                public void setActivityEndTime(String activityEndTime) {
                    this.activityEndTime = activityEndTime;
                }

                public String getProductIds() {
                    return productIds;
                }

                public void setProductIds(String productIds) {
                    this.productIds = productIds;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getSysUserId() {
                    return sysUserId;
                }

                public void setSysUserId(int sysUserId) {
                    this.sysUserId = sysUserId;
                }

                public int getActivityType() {
                    return activityType;
                }

                public void setActivityType(int activityType) {
                    this.activityType = activityType;
                }

                public int getIsDel() {
                    return isDel;
                }

                /**
                 * Accepts any int without checking it against allowed values.
                 */
                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }
            }
        }


    }
}
