/*
 * Models one page of an order-list response. OrderListDto wraps DefaultResult around a PageBean;
 * the PageBean carries paging counters and a list of ListBean orders, and each ListBean nests one
 * OrderChildBean with its product line. Apart from getPayTimeOutFormat, every member only stores
 * or returns a field, with no checks or conversions. getPayTimeOutFormat is the one computed
 * value: it parses the payTimeOut string, measures the time left against the device clock and
 * builds a days, hours and minutes text for display. Because it reads the clock on each call,
 * calling it again later gives a smaller figure.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderListDto extends DefaultResult {

    /**
     * Page wrapper; it stays null until set, so check it before reading the list.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Paging metadata plus the orders of the current page. Nothing here ties totalRow, totalPage,
     * pageSize and pageNumber together, so they are stored exactly as received and never
     * recomputed from one another.
     */
    public static class PageBean {

        /**
         * Counts the whole result set, not just the entries held in list.
         */
        private int totalRow;
        private int totalPage;
        private int pageSize;
        /**
         * Stored as given; this class does not fix whether numbering starts at 0 or 1.
         */
        private int pageNumber;
        /**
         * firstPage and lastPage are independent flags, not computed from pageNumber and
         * totalPage, so code paging forward can rely on lastPage instead of its own arithmetic.
         */
        private boolean firstPage;
        private boolean lastPage;
        /**
         * Orders on this page. It may be null or empty, and getList returns this same list object,
         * so changes made through it also change this PageBean.
         */
        private List<ListBean> list;

        public int getTotalRow() {
            return totalRow;
        }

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

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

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

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One parent order as shown in the list: sender contact and address, region names and ids,
         * money totals, int codes and the payment deadline. Int codes such as status, payType,
         * type and judgeSign are passed through unchanged, and their meanings are not defined in
         * this class.
         */
        public static class ListBean {

            private String sendRealName;
            private String orderParentSerial;
            /**
             * A single nested child order, not a list, so this type carries exactly one product
             * line per parent order.
             */
            private OrderChildBean orderChild;
            private String sendPhone;
            /**
             * Primitive ints and floats default to 0 when never assigned, so a missing value reads
             * the same as a real zero.
             */
            private int status;
            /**
             * Money amounts are independent float fields and are never combined here; for example,
             * realPaySum is not recomputed from productSum, serviceSum, vouchersSum and
             * activitySum.
             */
            private float vouchersSum;
            private float realPaySum;
            /**
             * Timestamps are kept as raw strings; only payTimeOut is ever parsed, and only inside
             * getPayTimeOutFormat.
             */
            private String createTime;
            private int districtId;
            private int isTakeInvoice;
            private String sendAddress;
            private String district;
            private float activitySum;
            private int carId;
            private int provinceId;
            private String province;
            private int payType;
            private int productCount;
            private int type;
            private int cityId;
            private int judgeSign;
            private String payTime;
            private String remark;
            private int orderParentId;
            private String city;

            private float productSum;
            private float serviceSum;
            private int carUserId;

            /**
             * Returns the raw deadline string unparsed; getPayTimeOutFormat turns it into
             * countdown text.
             */
            public String getPayTimeOut() {
                return payTimeOut;
            }

            public void setPayTimeOut(String payTimeOut) {
                this.payTimeOut = payTimeOut;
            }

            /**
             * Deadline string that getPayTimeOutFormat expects in the pattern yyyy-MM-dd HH:mm:ss.
             */
            private String payTimeOut;//到期时间

            /**
             * Builds the remaining-payment text from payTimeOut minus the current device time,
             * truncated to whole minutes. For example, 1 day 2 h 5 min 30 s left is 93,930,000 ms:
             * days = 1, hours = 7,530,000 / 3,600,000 = 2, minutes = 330,000 / 60,000 = 5. The
             * result is the prefix followed by 1天2时05分, and the 30 seconds are dropped.
             */
            public String getPayTimeOutFormat() {
                // Prefix meaning "remaining payment time:"; the day, hour and minute parts are
                // appended to it in that order.
                String  tip = "支付剩余时间：";
                try{
                    // A new formatter is created on every call. Its pattern must match payTimeOut
                    // exactly, and it uses the default locale and time zone, so the same string
                    // marks a different instant on a device set to another zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d1 ;
                    // Throws when payTimeOut does not fit the pattern; the catch below then
                    // replaces the whole text.
                    d1=sdf.parse(payTimeOut);
                    long finalTime = d1.getTime();
                    // Milliseconds until the deadline, negative once it has passed. In that case
                    // the days, hours and minutes are all 0 or below, so the text always reads
                    // 0时0分 instead of showing negative numbers.
                    long totalTime = finalTime - System.currentTimeMillis();
                    // One day in milliseconds; the l suffix makes the product a long, so days *
                    // msc below is also computed as a long.
                    long msc = 1000 * 60 * 60 * 24l;
                    // Integer division truncates, so 23 hours left gives 0 days.
                    long days = totalTime/msc;

                    // The day part is left out when less than a full day remains, so 5 hours left
                    // reads 5时 followed by the minutes, with no 0天.
                    if(days>0){
                        tip = tip + String.format("%d天",days);
                    }

                    // Hours left after removing whole days; this is 0 to 23 while the deadline is
                    // still ahead.
                    long hours = (totalTime - days * msc)/(60*60*1000);
                    // Unlike days, hours are always shown, written as 0时 when none remain.
                    if(hours>0){
                        tip = tip +String.format("%d时",hours);
                    }else{
                        tip = tip + "0时";
                    }

                    // Minutes left after removing days and hours, 0 to 59 while the deadline is
                    // ahead; leftover seconds are discarded.
                    long minutes = (totalTime- days*msc- hours * (60 * 60 * 1000))/(60 * 1000);
                    // Positive minutes are padded to two digits (5 becomes 05), while zero is
                    // written as a single 0.
                    if(minutes>0){
                        tip = tip +String.format("%02d分",minutes);
                    }else{
                        tip = tip + "0分";
                    }
                }catch(Exception e){
                    // Any exception, such as a parse failure, replaces everything built so far
                    // with a fixed text meaning "remaining payment time: none".
                    tip = "剩余支付时间：无";
                }
                return tip;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public int getOrderParentId() {
                return orderParentId;
            }

            public void setOrderParentId(int orderParentId) {
                this.orderParentId = orderParentId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getJudgeSign() {
                return judgeSign;
            }

            public void setJudgeSign(int judgeSign) {
                this.judgeSign = judgeSign;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getProductCount() {
                return productCount;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getSendRealName() {
                return sendRealName;
            }

            public void setSendRealName(String sendRealName) {
                this.sendRealName = sendRealName;
            }

            public float getProductSum() {
                return productSum;
            }

            public void setProductSum(float productSum) {
                this.productSum = productSum;
            }

            public float getServiceSum() {
                return serviceSum;
            }

            public void setServiceSum(float serviceSum) {
                this.serviceSum = serviceSum;
            }

            public int getCarUserId() {
                return carUserId;
            }

            public void setCarUserId(int carUserId) {
                this.carUserId = carUserId;
            }

            public String getOrderParentSerial() {
                return orderParentSerial;
            }

            public void setOrderParentSerial(String orderParentSerial) {
                this.orderParentSerial = orderParentSerial;
            }

            public OrderChildBean getOrderChild() {
                return orderChild;
            }

            public void setOrderChild(OrderChildBean orderChild) {
                this.orderChild = orderChild;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public float getActivitySum() {
                return activitySum;
            }

            public void setActivitySum(float activitySum) {
                this.activitySum = activitySum;
            }

            public String getSendAddress() {
                return sendAddress;
            }

            public void setSendAddress(String sendAddress) {
                this.sendAddress = sendAddress;
            }

            public int getDistrictId() {
                return districtId;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            public int getIsTakeInvoice() {
                return isTakeInvoice;
            }

            public void setIsTakeInvoice(int isTakeInvoice) {
                this.isTakeInvoice = isTakeInvoice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getSendPhone() {
                return sendPhone;
            }

            public void setSendPhone(String sendPhone) {
                this.sendPhone = sendPhone;
            }

            public float getRealPaySum() {
                return realPaySum;
            }

            public void setRealPaySum(float realPaySum) {
                this.realPaySum = realPaySum;
            }

            public float getVouchersSum() {
                return vouchersSum;
            }

            public void setVouchersSum(float vouchersSum) {
                this.vouchersSum = vouchersSum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getShopPhone() {
                return shopPhone;
            }

            public void setShopPhone(String shopPhone) {
                this.shopPhone = shopPhone;
            }

            private String shopPhone;

            /**
             * Product line of the order: ids, quantity, unit price, sums, names, brand, image and
             * model text. Like the parent order, it stores values as received and derives nothing.
             */
            public static class OrderChildBean {

                /**
                 * This class has its own orderParentId, separate from the parent order's field of
                 * the same name; nothing keeps the two in sync.
                 */
                private int orderId;
                private int childOrderStatus;
                private int isProvideService;
                private int columnSetMealId;
                private String orderGetTime;
                /**
                 * orderCount, productUnitPrice and orderSum are independent fields; orderSum is
                 * not computed as unit price times count.
                 */
                private int orderCount;
                private int orderParentId;
                /**
                 * Image reference kept as a plain string; it is not resolved or checked here.
                 */
                private String productImgOne;
                private String productBrandName;
                private float productUnitPrice;
                private float orderSum;
                private String productName;
                /**
                 * orderFlag and childOrderStatus are int codes passed through unchanged.
                 */
                private int orderFlag;
                private int activityId;
                private int productId;
                private float productActivitySum;
                private String productModels;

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

                public int getColumnSetMealId() {
                    return columnSetMealId;
                }

                public void setColumnSetMealId(int columnSetMealId) {
                    this.columnSetMealId = columnSetMealId;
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

                public String getProductModels() {
                    return productModels;
                }

                public void setProductModels(String productModels) {
                    this.productModels = productModels;
                }
            }
        }
    }
}
