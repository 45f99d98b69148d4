/*
 * Carries a nested record of return details, a meal and its products as a tree of plain data
 * holders: the outer result holds one ModelBean, which holds one MealBean, whose list holds
 * ProductListBean entries, each with at most one ActivityBean. Every member is a private field
 * with a getter that returns it as stored and a setter that overwrites it, so no method validates,
 * converts or computes anything, and the classes share no state. Unset fields keep Java defaults:
 * 0 for int, 0.0f for float and null for String, object and list fields. Callers walking down the
 * tree must therefore check each level for null, and calls may come in any order.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Adds a single model payload to whatever DefaultResult already carries; the model is null until
 * setModel is called with a value.
 */
public class ReturnSetMealDetailsDto extends DefaultResult {

    private ModelBean model;

    /**
     * Returns the stored reference, not a copy, so changes made through it show up in this result;
     * returns null if no model was set.
     */
    public ModelBean getModel() {
        return model;
    }

    /**
     * Accepts null, which clears the payload; the bean passed in is kept by reference.
     */
    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Static nested, so it can be created without an outer ReturnSetMealDetailsDto instance; in
     * these classes an instance is attached to one only through setModel.
     */
    public static class ModelBean {

        private int carUserId;
        private int orderId;
        private String returnReceiver;
        /**
         * Status and type codes are plain ints with no range check here; any int is stored, and an
         * unset code reads as 0, which a caller cannot tell apart from an explicit 0.
         */
        private int returnStatus;
        private int orderParentId;
        /**
         * Times are kept as raw strings; this class neither parses nor checks their format, so
         * callers that need dates must parse them themselves.
         */
        private String updateTime;
        /**
         * Money amounts use float, which keeps about seven significant decimal digits, so a value
         * such as 0.1 is stored as the nearest binary fraction rather than exactly.
         */
        private float vouchersMoney;
        /**
         * Independent of MealBean.columnSetMealId: setting one never updates the other, so the two
         * can disagree if filled from different sources.
         */
        private int columnSetMealId;
        private String returnPhone;
        private String returnAddress;
        /**
         * Null until set; getMeal hands back this same reference.
         */
        private MealBean meal;
        /**
         * Stored as given; nothing here derives it from vouchersMoney, productActivitySum or the
         * meal's prices, so changing those leaves it unchanged.
         */
        private float returnMoney;
        private String returnReason;
        private int orderReturnId;
        private String createTime;
        /**
         * Like returnStatus, stored without checks and 0 when unset.
         */
        private int returnType;

        /**
         * Separate from the same-named field on each ProductListBean; nothing sums the per-product
         * values into this one. For example, two products each holding 5.0f leave this field at
         * whatever was last set, 0.0f if never set.
         */
        private float productActivitySum;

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

        /**
         * Callers reading products must check this for null before calling getProductList, since
         * an unset meal returns null.
         */
        public MealBean getMeal() {
            return meal;
        }

        public void setMeal(MealBean meal) {
            this.meal = meal;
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

        public float getProductActivitySum() {
            return productActivitySum;
        }

        public void setProductActivitySum(float productActivitySum) {
            this.productActivitySum = productActivitySum;
        }

        /**
         * One meal per ModelBean; it owns the product list and the service pricing fields.
         */
        public static class MealBean {

            private int columnType;
            private int shopId;
            private int serviceCount;
            private int orderServiceId;
            /**
             * Unit price, count and sum are stored separately and never recomputed: with
             * serviceUnitPrice 10.5f and serviceCount 3, serviceSumPrice stays at its own value,
             * 0.0f if unset, rather than becoming 31.5f.
             */
            private float serviceUnitPrice;
            private float serviceSumPrice;
            private String mealName;
            private int columnSetMealId;
            /**
             * Kept as a String, so leading zeros or non-digit characters are preserved as given.
             */
            private String serviceSerial;
            private int priceId;
            /**
             * May be null (never set) or empty; both mean no product entries to iterate, and code
             * looping over it must handle the null case separately.
             */
            private List<ProductListBean> productList;

            public int getColumnType() {
                return columnType;
            }

            public void setColumnType(int columnType) {
                this.columnType = columnType;
            }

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

            public int getColumnSetMealId() {
                return columnSetMealId;
            }

            public void setColumnSetMealId(int columnSetMealId) {
                this.columnSetMealId = columnSetMealId;
            }

            public int getPriceId() {
                return priceId;
            }

            public void setPriceId(int priceId) {
                this.priceId = priceId;
            }

            public String getMealName() {
                return mealName;
            }

            public void setMealName(String mealName) {
                this.mealName = mealName;
            }

            public String getServiceSerial() {
                return serviceSerial;
            }

            public void setServiceSerial(String serviceSerial) {
                this.serviceSerial = serviceSerial;
            }

            public float getServiceUnitPrice() {
                return serviceUnitPrice;
            }

            public void setServiceUnitPrice(float serviceUnitPrice) {
                this.serviceUnitPrice = serviceUnitPrice;
            }

            /**
             * Returns the live list stored by setProductList, so adding or removing elements
             * through it changes this bean's contents.
             */
            public List<ProductListBean> getProductList() {
                return productList;
            }

            /**
             * Keeps the caller's list object itself; later changes the caller makes to that list
             * are visible through getProductList.
             */
            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * One entry of the meal's product list; it repeats order-level ids such as orderId and
             * orderParentId that are not linked to the fields of the same name on ModelBean.
             */
            public static class ProductListBean {

                private int productId;
                /**
                 * Null when no activity object was set; activityId below is a separate int and
                 * keeps whatever was set even when this is null.
                 */
                private ActivityBean activity;
                private int orderId;
                private int childOrderStatus;
                private String productImgOne;
                /**
                 * Stored as an int, so any value, not only 0 or 1, is kept; 0 when unset.
                 */
                private int isProvideService;
                private String orderGetTime;
                private int orderCount;
                private int orderParentId;
                /**
                 * As with the meal prices, orderSum is not derived from productUnitPrice and
                 * orderCount: a unit price of 20.0f and a count of 2 do not set orderSum to 40.0f.
                 */
                private float productUnitPrice;
                private String productBrandName;
                private float orderSum;
                private String productName;
                private float productActivitySum;
                private int activityId;
                private int orderFlag;

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                /**
                 * Returns null when no activity was set, so check before reading its fields.
                 */
                public ActivityBean getActivity() {
                    return activity;
                }

                public void setActivity(ActivityBean activity) {
                    this.activity = activity;
                }

                public int getOrderId() {
                    return orderId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public int getChildOrderStatus() {
                    return childOrderStatus;
                }

                public void setChildOrderStatus(int childOrderStatus) {
                    this.childOrderStatus = childOrderStatus;
                }

                public String getProductImgOne() {
                    return productImgOne;
                }

                public void setProductImgOne(String productImgOne) {
                    this.productImgOne = productImgOne;
                }

                public String getOrderGetTime() {
                    return orderGetTime;
                }

                public void setOrderGetTime(String orderGetTime) {
                    this.orderGetTime = orderGetTime;
                }

                public int getOrderCount() {
                    return orderCount;
                }

                public void setOrderCount(int orderCount) {
                    this.orderCount = orderCount;
                }

                public int getOrderParentId() {
                    return orderParentId;
                }

                public void setOrderParentId(int orderParentId) {
                    this.orderParentId = orderParentId;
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

                public float getOrderSum() {
                    return orderSum;
                }

                public void setOrderSum(float orderSum) {
                    this.orderSum = orderSum;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public int getIsProvideService() {
                    return isProvideService;
                }

                public void setIsProvideService(int isProvideService) {
                    this.isProvideService = isProvideService;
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

                /**
                 * Nested inside each product entry, so two products can hold two distinct
                 * ActivityBean instances even when their activityId values match.
                 */
                public static class ActivityBean {

                    private String activityEndTime;
                    private int activityId;
                    private float activityMoney;
                    private String activityName;
                    /**
                     * Start and end times are raw strings with no ordering check, so an end before
                     * the start is stored as given.
                     */
                    private String activityStartTime;
                    private int activityType;
                    private int count;
                    private String createTime;
                    /**
                     * Stored as an int with no behavior attached here: a nonzero value does not
                     * remove or hide the bean.
                     */
                    private int isDel;
                    /**
                     * Plain values; no method here compares minimumMoney against any order amount
                     * or applies activityMoney.
                     */
                    private float minimumMoney;
                    /**
                     * Holds product ids as a single string; it is not split or matched against
                     * productId anywhere in these classes.
                     */
                    private String productIds;
                    private int productKindId;
                    private int sysUserId;
                    private String updateTime;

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

                    public void setIsDel(int isDel) {
                        this.isDel = isDel;
                    }
                }
            }
        }
    }
}
