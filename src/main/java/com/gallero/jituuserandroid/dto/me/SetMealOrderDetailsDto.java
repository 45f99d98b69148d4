/*
 * Models the response for a set meal order's details as a tree of plain beans. The result wraps
 * one OrderBean, which holds the order's location, contact, money and status fields, an
 * InvoiceBean and a list of MealListBean entries. Each meal entry carries its own return record
 * and a list of OcListBean items, and each item may point to an ActivityBean and to a return
 * record typed from CommodityOrderDetailsDto. Apart from getPayTimeOutFormat, which turns the
 * payTimeOut text into a countdown label, every accessor only stores or returns a field. The
 * countdown is the one method that needs another field, payTimeOut, to be set first.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 套餐订单详情的参数
 */

public class SetMealOrderDetailsDto extends DefaultResult{


    /**
     * The only payload this class adds to DefaultResult; it is null unless assigned, so a chain
     * such as getOrder().getStatus() needs the order to be present first.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Flat holder for one order: identifiers, location names and ids, sender contact fields, money
     * amounts and status codes, plus the nested invoice and meal list. Fields and accessors are
     * interleaved in no fixed order, so find a field by its name rather than by its position.
     */
    public static class OrderBean {

        /**
         * Payment deadline as text; getPayTimeOutFormat expects it in yyyy-MM-dd HH:mm:ss form and
         * reads it in the device's default time zone, because the formatter is given no zone.
         */
        private String payTimeOut;

        public String getPayTimeOut() {
            return payTimeOut;
        }

        public void setPayTimeOut(String payTimeOut) {
            this.payTimeOut = payTimeOut;
        }

        /**
         * Builds a countdown label from now to payTimeOut. The difference in milliseconds is split
         * into whole days, hours and minutes by division followed by subtraction of the part
         * already counted, and leftover seconds are dropped. Example: 93,930,000 ms left is 1 day,
         * 2 hours, 5 minutes and 30 seconds, and it gives 剩余时间：1天2时05分. Days appear only when at
         * least one whole day remains, while hours and minutes are always written.
         */
        public String getPayTimeOutFormat() {
            String tempString = "剩余时间：";
            try {
                // A new formatter is built on each call. Its parse throws on text that does not
                // match the pattern, and the catch below turns that into 无.
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Positive while the deadline lies ahead. Once the deadline has passed the value
                // is negative, every later quotient is zero or below, and the label becomes
                // 剩余时间：0时0分. For example, 90 minutes past gives day 0, hour -1 and minute -30, and
                // both of the last two fall to their zero branches.
                long mTiming = format.parse(payTimeOut).getTime() - System.currentTimeMillis();

                // The three unit sizes are computed in int arithmetic before widening to long; the
                // largest, 86,400,000, fits in an int.
                long dayms = 24*60*60*1000;
                long hourms = 60*60*1000;
                long minuteisms = 60*1000;
                //计算天数
                long day = mTiming/dayms;
                // A day count of zero or below adds nothing, so there is no 0天 text, unlike the
                // hour and minute parts below.
                if (day>0){
                    tempString =tempString+ String.format("%d天", day);
                }
                // Removes the whole days so that the hour count below covers only the remainder;
                // without this step hours would run past 23.
                mTiming = mTiming-day*dayms;
                //计算小时
                long hour = mTiming/hourms;
                // Hours are written without padding, so 2 hours shows as 2时, and zero or negative
                // falls back to 0时.
                if (hour>0){
                    tempString =tempString+String.format("%d时", hour);
                }else {
                    tempString =tempString+"0时";
                }
                //计算分钟
                mTiming = mTiming-hour*hourms;
                // Works on the remainder left after hours were removed, so while time remains it
                // is 0 to 59.
                long minute = mTiming/minuteisms;
                if (minute>0){
                    // Non-zero minutes are padded to two digits, so 5 becomes 05分, while zero is
                    // written as a single 0分. The two branches therefore give different widths.
                    tempString =tempString+ String.format("%02d分", minute);
                }else {
                    tempString =tempString+"0分";
                }
                return tempString;
            } catch (Exception e) {
                // Any exception thrown in the block, including a payTimeOut that cannot be parsed,
                // returns 无 instead of a countdown.
                return "无";
            }
        }

        private String shopPhone;

        /**
         * City name as text. cityId holds a number separately, as province with provinceId and
         * district with districtId do, and nothing here keeps a name and its id in step.
         */
        private String city;
        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Stored and returned as received; unlike payTimeOut, it is never parsed in this class.
         */
        private String payTime;

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        /**
         * The serial text and orderParentId are held as separate fields; neither is derived from
         * the other here.
         */
        private String orderParentSerial;

        private int orderParentId;
        private String remark;
        private int cityId;
        /**
         * type, payType and status are int codes passed through unchanged; this class defines no
         * constants for them and checks no values.
         */
        private int type;
        private int payType;

        public String getOrderParentSerial() {
            return orderParentSerial;
        }

        public void setOrderParentSerial(String orderParentSerial) {
            this.orderParentSerial = orderParentSerial;
        }

        private String province;

        private String sendRealName;
        /**
         * Money amounts are floats returned exactly as stored; no method here adds them up or
         * checks them against realPaySum.
         */
        private float productSum;
        private float serviceSum;
        private int carUserId;

        private String sendPhone;

        public float getRealPaySum() {
            return realPaySum;
        }

        public void setRealPaySum(float realPaySum) {
            this.realPaySum = realPaySum;
        }

        /**
         * The amount actually paid for the whole order; each OcListBean has its own
         * childRealPaySum, and nothing here sums those into this field.
         */
        private float realPaySum;
        /**
         * Order-wide voucher amount. Each MealListBean also has a voucherAvg, and no method here
         * divides this sum among the entries.
         */
        private float vouchersSum;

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

        /**
         * Returns the stored InvoiceBean, which is null unless one was assigned. isTakeInvoice is
         * a separate int, and nothing here ties the two together.
         */
        public InvoiceBean getInvoice() {
            return invoice;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        private int provinceId;

        private int carId;

        /**
         * Order-level activity amount, stored apart from each item's productActivitySum with no
         * link between them.
         */
        private float activitySum;

        private String sendAddress;

        private int districtId;

        private int isTakeInvoice;

        /**
         * Order creation time as plain text; it is a different field from InvoiceBean's createTime
         * of the same name.
         */
        private String createTime;

        private String district;
        private InvoiceBean invoice;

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

        /**
         * Order-level status code. Each OcListBean carries its own childOrderStatus, which is held
         * apart from this one.
         */
        private int status;
        /**
         * The order's meal entries. getMealList hands back this same list object, not a copy, so
         * changes a caller makes to it are seen through the order.
         */
        private List<MealListBean> mealList;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public int getOrderParentId() {
            return orderParentId;
        }

        public void setOrderParentId(int orderParentId) {
            this.orderParentId = orderParentId;
        }



        public List<MealListBean> getMealList() {
            return mealList;
        }

        public void setMealList(List<MealListBean> mealList) {
            this.mealList = mealList;
        }

        /**
         * Invoice details attached to the order, with its own ids alongside company, contact,
         * address and bank fields. It has plain getters and setters only.
         */
        public static class InvoiceBean {
            /**
             * 发票地址
             */

            private String address;
            /**
             * 开户行名称
             */

            private String bankName;
            /**
             * 开户人名称
             */

            private String bankUserName;
            /**
             * Invoice creation time, kept as text and never parsed in this class.
             */
            private String createTime;
            /**
             * 公司名称
             */

            private String name;
            /**
             * 联系电话
             */

            private String contactNumber;
            /**
             * 发票id
             */

            private int orderInvoiceId;
            /**
             * 订单id
             */

            private int orderParentId;

            /**
             * An int code whose meaning is not defined anywhere in this class.
             */
            private int invoiceType;
            /**
             * 开户账号
             */

            private String idNumber;

            public int getOrderInvoiceId() {
                return orderInvoiceId;
            }

            public void setOrderInvoiceId(int orderInvoiceId) {
                this.orderInvoiceId = orderInvoiceId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBankUserName() {
                return bankUserName;
            }

            public void setBankUserName(String bankUserName) {
                this.bankUserName = bankUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }



            /**
             * The invoice's orderParentId is stored independently of OrderBean's field; nothing
             * checks that they agree.
             */
            public int getOrderParentId() {
                return orderParentId;
            }

            public void setOrderParentId(int orderParentId) {
                this.orderParentId = orderParentId;
            }

            public int getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }
        }

        /**
         * This is one set meal entry within the order. Its own orderReturn uses OrderReturnBean,
         * while each entry in ocList uses CommodityOrderDetailsDto's OrderReturnBean, so the two are
         * different types.
         */
        public static class MealListBean {

            private int shopId;
            /**
             * serviceSumPrice, serviceUnitPrice and serviceCount are each stored as given; no
             * method multiplies count by unit price or checks the total.
             */
            private float serviceSumPrice;
            private float serviceUnitPrice;
            private int serviceCount;
            private String mealName;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            private String shopName;
            private int columnType;
            private int orderServiceId;
            private String serviceSerial;
            private int priceId;
            /**
             * Stored as given; it is not computed from the size of ocList.
             */
            private int commodityCount;
            /**
             * An int flag passed through unchanged by its getter and setter.
             */
            private int judgeSign;

            public int getColumnSetMealId() {
                return columnSetMealId;
            }

            public void setColumnSetMealId(int columnSetMealId) {
                this.columnSetMealId = columnSetMealId;
            }

            /**
             * Numeric id for the meal, held beside mealName and priceId with no lookup between
             * them.
             */
            private int columnSetMealId;

            /**
             * Return flag for the meal entry as a whole. Each OcListBean has its own canReturn,
             * and the two are independent fields.
             */
            private boolean canReturn;

            public boolean isCanReturn() {
                return canReturn;
            }

            public void setCanReturn(boolean canReturn) {
                this.canReturn = canReturn;
            }

            public OrderReturnBean getOrderReturn() {
                return orderReturn;
            }

            public void setOrderReturn(OrderReturnBean orderReturn) {
                this.orderReturn = orderReturn;
            }

            /**
             * Return record for this meal entry; it is null unless assigned, so check it before
             * reading returnStatus.
             */
            private OrderReturnBean orderReturn;


            /**
             * Items inside this meal entry; like mealList, the getter returns the stored list
             * itself rather than a copy.
             */
            private List<OcListBean> ocList;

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
             * Per-entry voucher figure stored as given; it is not derived from OrderBean's
             * vouchersSum in this class.
             */
            private float voucherAvg;

            public float getVoucherAvg() {
                return voucherAvg;
            }

            public void setVoucherAvg(float voucherAvg) {
                this.voucherAvg = voucherAvg;
            }

            public String getShopImgOne() {
                return shopImgOne;
            }

            public void setShopImgOne(String shopImgOne) {
                this.shopImgOne = shopImgOne;
            }

            private String shopImgOne;

            public float getServiceSumPrice() {
                return serviceSumPrice;
            }

            public void setServiceSumPrice(float serviceSumPrice) {
                this.serviceSumPrice = serviceSumPrice;
            }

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

            public int getJudgeSign() {
                return judgeSign;
            }

            public void setJudgeSign(int judgeSign) {
                this.judgeSign = judgeSign;
            }

            public List<OcListBean> getOcList() {
                return ocList;
            }

            public void setOcList(List<OcListBean> ocList) {
                this.ocList = ocList;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }

            /**
             * One item within a meal entry, with product, quantity, price, activity and return
             * data. All of its fields are declared in one block at the top except childRealPaySum,
             * which sits further down.
             */
            public static class OcListBean {

                private int orderId;
                private String orderGetTime;
                private int productId;
                private String productName;
                private String productImgOne;
                private int orderParentId;
                private int orderCount;
                /**
                 * activityId sits beside the nested activity, which has its own activityId; this
                 * class never syncs the two fields.
                 */
                private int activityId;
                private ActivityBean activity;
                private int orderFlag;
                private float productUnitPrice;
                private float productActivitySum;
                private String productBrandName;
                /**
                 * Stored as given, not computed from orderCount times productUnitPrice.
                 */
                private float orderSum;
                /**
                 * isProvideService and orderFlag are int codes kept as received.
                 */
                private int isProvideService;
                private boolean canReturn;
                /**
                 * Null unless assigned, so read it only after a null check.
                 */
                private CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean orderReturn;
                /**
                 * Status of this item alone, separate from OrderBean's status.
                 */
                private int childOrderStatus;

                public float getChildRealPaySum() {
                    return childRealPaySum;
                }

                public void setChildRealPaySum(float childRealPaySum) {
                    this.childRealPaySum = childRealPaySum;
                }

                private float childRealPaySum;

                public boolean isCanReturn() {
                    return canReturn;
                }

                public void setCanReturn(boolean canReturn) {
                    this.canReturn = canReturn;
                }

                public CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean getOrderReturn() {
                    return orderReturn;
                }

                public void setOrderReturn(CommodityOrderDetailsDto.OrderBean.ListBean.OrderReturnBean orderReturn) {
                    this.orderReturn = orderReturn;
                }

                public int getProductId() {
                    return productId;
                }



                public void setProductId(int productId) {
                    this.productId = productId;
                }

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
                 * Promotion attached to an item: money amounts, int codes, and start, end, create
                 * and update times kept as strings. Nothing here compares those times with the
                 * current date, as getPayTimeOutFormat does for payTimeOut.
                 */
                public static class ActivityBean {
                    private int isDel;
                    private float activityMoney;
                    private int activityId;
                    private int productKindId;
                    private String activityEndTime;
                    /**
                     * Product ids held as one string; this class does not split or parse it.
                     */
                    private String productIds;
                    private String createTime;
                    private int sysUserId;
                    private int activityType;

                    public String getActivityName() {
                        return activityName;
                    }

                    public void setActivityName(String activityName) {
                        this.activityName = activityName;
                    }

                    private String activityName;
                    private int count;
                    /**
                     * Stored as given; no method here checks an order amount against this
                     * threshold or applies activityMoney.
                     */
                    private float minimumMoney;
                    private String updateTime;
                    private String activityStartTime;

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


            /**
             * Return record for a meal entry, holding only a return id and a returnStatus code.
             */
            public static class OrderReturnBean {

                private int orderReturnId;
                /**
                 * An int code passed through unchanged; no values are defined for it here.
                 */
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
