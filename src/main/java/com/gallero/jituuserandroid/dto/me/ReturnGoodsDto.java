/*
 * Holds one page of records as plain getter and setter beans nested several levels deep, each
 * record with ids, status codes, money amounts, text and product and service detail. The top
 * object keeps one PageBean. That page keeps paging counters and a List of ListBean records, and
 * each record keeps one DataBean. Each DataBean links to one OrderChildServiceBean and a List of
 * OcListBean, and each of those points to one EachOrderReturnBean. No method computes, validates
 * or copies anything: every getter returns its field as stored and every setter overwrites it, so
 * unset numbers read as 0 or false and unset objects and lists read as null.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Adds a single field, page, on top of whatever DefaultResult carries. A new instance has page
 * null until setPage runs, so calling getPage().getList() on an unfilled object throws
 * NullPointerException.
 */
public class ReturnGoodsDto extends DefaultResult {

    private PageBean page;

    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public PageBean getPage() {
        return page;
    }

    /**
     * Replaces the whole page by reference; null is accepted, and getPage then returns null.
     */
    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Paging counters plus the rows of one page. The counters are independent fields: nothing
     * derives firstPage or lastPage from pageNumber and totalPage, so an object with pageNumber 1
     * and firstPage false is kept exactly as set.
     */
    public static class PageBean {

        /**
         * Nothing computes totalPage from totalRow and pageSize. With totalRow 45 and pageSize 10,
         * totalPage reads 5 only if it was set to 5, and reads 0 if it was never set.
         */
        private int totalRow;
        /**
         * No base is fixed by this class: whether the first page is numbered 0 or 1 depends on
         * whoever fills the object.
         */
        private int pageNumber;
        private boolean firstPage;
        private boolean lastPage;
        private int totalPage;
        private int pageSize;
        /**
         * Null until set, so callers get null rather than an empty list when rows were never
         * assigned.
         */
        private List<ListBean> list;

        public int getTotalRow() {
            return totalRow;
        }

        /**
         * Accepts any int, including negatives, with no range check.
         */
        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        /**
         * Sets only the flag; pageNumber is not changed to match.
         */
        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        /**
         * Like setFirstPage, this leaves pageNumber and totalPage untouched.
         */
        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * A pageSize of 0 is stored as is; nothing here divides by it.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the live list, not a copy; adding or removing rows through it changes this page.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list are
         * visible here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of the page. Its scalar fields sit beside a single DataBean with detail. Ids
         * such as orderId, orderParentId and columnSetMealId also appear in DataBean and deeper
         * beans, and no code here keeps those copies equal.
         */
        public static class ListBean {

            /**
             * Ids default to 0 when never set, so reading the field cannot tell 0 apart from an
             * absent value.
             */
            private int carUserId;
            private int orderId;
            /**
             * Status and type codes are plain ints; this class gives none of them a meaning and
             * accepts any value, including negatives.
             */
            private int returnStatus;
            /**
             * Times stay the raw String received, with no parsing, time zone handling or format
             * check, so sorting these fields compares text, not instants.
             */
            private String createTime;
            private int orderParentId;
            private String orderParentSerial;
            private String updateTime;
            /**
             * Money fields are float, which keeps roughly seven significant decimal digits in
             * binary form. A value like 0.1 is stored as the nearest binary fraction, so any
             * displayed amount comes from rounding the stored value.
             */
            private float vouchersMoney;
            /**
             * Kept separately from vouchersMoney; nothing here adds, checks or relates the two.
             */
            private float vouchersSumMoney;
            private String returnExplain;
            private int type;
            private int columnSetMealId;
            /**
             * Not derived from the voucher fields or from any DataBean price; it holds whatever
             * value was last set.
             */
            private float returnMoney;
            private String returnReason;
            private int returnType;
            private int orderReturnId;
            private String mealName;
            /**
             * Single detail object, null until setData runs; callers must check it before reading
             * its fields.
             */
            private DataBean data;

            /**
             * Returns the stored DataBean itself, so edits through it change this record.
             */
            public DataBean getData() {
                return data;
            }

            /**
             * Replaces the detail by reference; null is accepted.
             */
            public void setData(DataBean data) {
                this.data = data;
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

            /**
             * Record-level status. Each ocList entry carries its own returnStatus inside
             * EachOrderReturnBean, and nothing here keeps the two in step.
             */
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

            /**
             * Returns the String as stored, which is null when it was never set.
             */
            public String getOrderParentSerial() {
                return orderParentSerial;
            }

            public void setOrderParentSerial(String orderParentSerial) {
                this.orderParentSerial = orderParentSerial;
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

            /**
             * Same name as DataBean.columnSetMealId and OrderChildServiceBean.columnSetMealId, but
             * each is its own field with its own value.
             */
            public int getColumnSetMealId() {
                return columnSetMealId;
            }

            public void setColumnSetMealId(int columnSetMealId) {
                this.columnSetMealId = columnSetMealId;
            }

            public String getReturnExplain() {
                return returnExplain;
            }

            public void setReturnExplain(String returnExplain) {
                this.returnExplain = returnExplain;
            }

            /**
             * The record's type code; OrderChildServiceBean has a separate type field that this
             * one does not follow.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public float getVouchersSumMoney() {
                return vouchersSumMoney;
            }

            public void setVouchersSumMoney(float vouchersSumMoney) {
                this.vouchersSumMoney = vouchersSumMoney;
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

            /**
             * Stores the float unchanged; no rounding to cents happens here.
             */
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
             * May return null when never set; unlike the numeric fields it has no zero default.
             */
            public String getMealName() {
                return mealName;
            }

            public void setMealName(String mealName) {
                this.mealName = mealName;
            }

            /**
             * Detail for one record, mixing product fields with the service fields that follow the
             * marker comment. Both groups live in one object, so a DataBean can hold product
             * values, service values, both or neither. Which of them are filled is decided by
             * whoever sets them, not by this class.
             */
            public static class DataBean {

                private int productId;
                private int orderId;
                private int childOrderStatus;
                private String productImgOne;
                /**
                 * Nested service detail, separate from this bean's own service fields.
                 * serviceSerial, shopId, priceId and the service prices exist in both places, and
                 * nothing copies one into the other.
                 */
                private OrderChildServiceBean orderChildService;
                private String orderGetTime;
                private int orderCount;
                private int orderParentId;
                /**
                 * Prices are stored, not computed: orderSum is not checked against
                 * productUnitPrice times orderCount. With 2 items at 9.5, orderSum reads 19.0 only
                 * if it was set to that value.
                 */
                private float productUnitPrice;
                private String productBrandName;
                private float orderSum;
                private String productName;
                private int activityId;
                /**
                 * An int flag rather than a boolean, with its getter named getIsProvideService;
                 * any int is accepted and none is interpreted here.
                 */
                private int isProvideService;
                private int orderFlag;
                /**
                 * Kept beside orderSum with no arithmetic linking the two.
                 */
                private float productActivitySum;
                //服务部分
                private String serviceSerial;
                /**
                 * As with the product prices, serviceSumPrice is not computed from
                 * serviceUnitPrice and serviceCount.
                 */
                private int serviceCount;
                private int orderServiceId;
                private int shopId;
                private int columnSetMealId;
                private int priceId;
                private float serviceUnitPrice;
                private float serviceSumPrice;
                /**
                 * Null until set; each entry carries its own product values and its own return
                 * state.
                 */
                private List<OcListBean> ocList;

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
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

                /**
                 * Returns the nested object as stored, or null if it was never set.
                 */
                public OrderChildServiceBean getOrderChildService() {
                    return orderChildService;
                }

                public void setOrderChildService(OrderChildServiceBean orderChildService) {
                    this.orderChildService = orderChildService;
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

                public int getServiceCount() {
                    return serviceCount;
                }

                public void setServiceCount(int serviceCount) {
                    this.serviceCount = serviceCount;
                }

                /**
                 * Returns the live list; setOcList stores the caller's reference, so this bean and
                 * the caller share one list.
                 */
                public List<OcListBean> getOcList() {
                    return ocList;
                }

                public void setOcList(List<OcListBean> ocList) {
                    this.ocList = ocList;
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
                 * Service detail attached to a DataBean. Alongside serviceUnitPrice and
                 * serviceSumPrice it keeps serviceBuyUnitPrice and serviceBuySumPrice. None of
                 * those four is computed from another or from serviceCount.
                 */
                public static class OrderChildServiceBean {

                    private int columnSetMealId;
                    private int orderId;
                    private int orderParentId;
                    private int supId;
                    /**
                     * Raw String like the other time fields; never parsed here.
                     */
                    private String serviceTime;
                    private int productId;
                    private int orderServiceId;
                    private String createTime;
                    private int type;
                    private String serviceSerial;
                    private int shopId;
                    private int priceId;
                    private float serviceBuyUnitPrice;
                    private float serviceBuySumPrice;
                    private float serviceSumPrice;
                    /**
                     * Its own status code, independent of DataBean.childOrderStatus and of the
                     * record's returnStatus.
                     */
                    private int serviceStatus;
                    private float serviceUnitPrice;
                    private int serviceCount;

                    public int getSupId() {
                        return supId;
                    }

                    public void setSupId(int supId) {
                        this.supId = supId;
                    }

                    public int getProductId() {
                        return productId;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
                    }

                    public float getServiceSumPrice() {
                        return serviceSumPrice;
                    }

                    public void setServiceSumPrice(float serviceSumPrice) {
                        this.serviceSumPrice = serviceSumPrice;
                    }

                    public int getOrderId() {
                        return orderId;
                    }

                    public void setOrderId(int orderId) {
                        this.orderId = orderId;
                    }

                    public int getOrderParentId() {
                        return orderParentId;
                    }

                    public void setOrderParentId(int orderParentId) {
                        this.orderParentId = orderParentId;
                    }

                    public int getColumnSetMealId() {
                        return columnSetMealId;
                    }

                    public void setColumnSetMealId(int columnSetMealId) {
                        this.columnSetMealId = columnSetMealId;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getServiceTime() {
                        return serviceTime;
                    }

                    public void setServiceTime(String serviceTime) {
                        this.serviceTime = serviceTime;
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

                    public int getServiceCount() {
                        return serviceCount;
                    }

                    public void setServiceCount(int serviceCount) {
                        this.serviceCount = serviceCount;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public int getServiceStatus() {
                        return serviceStatus;
                    }

                    /**
                     * Stores any int; setting it leaves every other status field as it was.
                     */
                    public void setServiceStatus(int serviceStatus) {
                        this.serviceStatus = serviceStatus;
                    }

                    public int getOrderServiceId() {
                        return orderServiceId;
                    }

                    public void setOrderServiceId(int orderServiceId) {
                        this.orderServiceId = orderServiceId;
                    }

                    public float getServiceBuyUnitPrice() {
                        return serviceBuyUnitPrice;
                    }

                    public void setServiceBuyUnitPrice(float serviceBuyUnitPrice) {
                        this.serviceBuyUnitPrice = serviceBuyUnitPrice;
                    }

                    public float getServiceBuySumPrice() {
                        return serviceBuySumPrice;
                    }

                    public void setServiceBuySumPrice(float serviceBuySumPrice) {
                        this.serviceBuySumPrice = serviceBuySumPrice;
                    }

                    public int getShopId() {
                        return shopId;
                    }

                    public void setShopId(int shopId) {
                        this.shopId = shopId;
                    }

                    public int getPriceId() {
                        return priceId;
                    }

                    public void setPriceId(int priceId) {
                        this.priceId = priceId;
                    }
                }

                /**
                 * One entry of DataBean.ocList. It repeats DataBean's product fields without the
                 * service ones and adds eachOrderReturn. That lets each entry carry a return id
                 * and status apart from the record-level ones.
                 */
                public static class OcListBean {

                    private int productId;
                    private int orderId;
                    private int childOrderStatus;
                    private String productImgOne;
                    private String orderGetTime;
                    private int orderCount;
                    private int orderParentId;
                    private float productUnitPrice;
                    private String productBrandName;
                    private float orderSum;
                    private String productName;
                    private int activityId;
                    private int isProvideService;
                    private int orderFlag;
                    private float productActivitySum;

                    /**
                     * Null until set; when present it holds only an id and a status.
                     */
                    private EachOrderReturnBean eachOrderReturn;

                    public int getProductId() {
                        return productId;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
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
                     * Returns the stored object, or null if it was never set; callers reach the
                     * entry's returnStatus only through this reference.
                     */
                    public EachOrderReturnBean getEachOrderReturn() {
                        return eachOrderReturn;
                    }

                    /**
                     * Stores the reference without copying, so if one EachOrderReturnBean is set
                     * on two entries, a change through either is seen by both.
                     */
                    public void setEachOrderReturn(EachOrderReturnBean eachOrderReturn) {
                        this.eachOrderReturn = eachOrderReturn;
                    }

                    /**
                     * Smallest bean in the tree: a return id and a status for one ocList entry.
                     * Both default to 0 when unset. Neither is checked against
                     * ListBean.orderReturnId or ListBean.returnStatus.
                     */
                    public static class EachOrderReturnBean {

                        private int orderReturnId;
                        private int returnStatus;

                        public int getReturnStatus() {
                            return returnStatus;
                        }

                        public void setReturnStatus(int returnStatus) {
                            this.returnStatus = returnStatus;
                        }

                        public int getOrderReturnId() {
                            return orderReturnId;
                        }

                        public void setOrderReturnId(int orderReturnId) {
                            this.orderReturnId = orderReturnId;
                        }
                    }
                }
            }
        }
    }
}
