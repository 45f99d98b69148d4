/*
 * Describes one order's details as nested getter/setter holders. OrderBean carries order-level
 * fields, money totals as floats, an InvoiceBean reference and a list of ListBean line items. Each
 * line item can reference a ServiceBean, an OrderReturnBean and an ActivityBean. The only computed
 * member is getPayTimeOutFormat, which parses the payTimeOut string against the current clock on
 * every call to build a remaining-time label; every other member just stores or returns a field.
 * Times everywhere else are kept as Strings that nothing here parses.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommodityOrderDetailsDto extends DefaultResult {

    /**
     * The single order this result carries. It stays null until setOrder is called, so callers
     * must check it before reading nested fields.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Order-level data: ids, address parts with matching numeric ids, contact strings, and status,
     * type and payType codes held as plain ints. Money amounts are floats.
     */
    public static class OrderBean {

        /**
         * A String kept separately from the int orderParentId below; no code here ties the two
         * together.
         */
        private String orderParentSerial;
        private String city;
        private String shopPhone;
        private String payTime;
        private String sendRealName;
        private String createTime;
        private String sendPhone;
        /**
         * realPaySum, activitySum, productSum, vouchersSum and serviceSum are all float, so
         * amounts such as 0.1 are stored approximately. Nothing in this class combines them into a
         * total.
         */
        private float realPaySum;
        private int payType;
        private int provinceId;
        private String remark;
        private int carId;
        /**
         * Nested invoice details. The isTakeInvoice int sits beside it, and no code here checks
         * one against the other.
         */
        private InvoiceBean invoice;
        private int isTakeInvoice;
        private float activitySum;
        /**
         * Deadline string read by getPayTimeOutFormat, which expects the pattern yyyy-MM-dd
         * HH:mm:ss. Null or text that fails to parse makes that method return its fallback.
         */
        private String payTimeOut;
        private float productSum;
        private String province;
        private int orderParentId;
        private int type;
        private float vouchersSum;
        private String sendAddress;
        /**
         * Order status as an int code. Each line item also has its own childOrderStatus, and
         * nothing here relates the two.
         */
        private int status;
        private int carUserId;
        private String district;
        private int cityId;
        private float serviceSum;
        private int districtId;
        /**
         * Line items of the order; this class never reads, sorts or filters them.
         */
        private List<ListBean> list;

        public String getOrderParentSerial() {
            return orderParentSerial;
        }

        public void setOrderParentSerial(String orderParentSerial) {
            this.orderParentSerial = orderParentSerial;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getSendRealName() {
            return sendRealName;
        }

        public void setSendRealName(String sendRealName) {
            this.sendRealName = sendRealName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public void setInvoice(InvoiceBean invoice) {
            this.invoice = invoice;
        }

        public int getIsTakeInvoice() {
            return isTakeInvoice;
        }

        public void setIsTakeInvoice(int isTakeInvoice) {
            this.isTakeInvoice = isTakeInvoice;
        }

        public float getActivitySum() {
            return activitySum;
        }

        public void setActivitySum(float activitySum) {
            this.activitySum = activitySum;
        }

        public String getPayTimeOut() {
            return payTimeOut;
        }

        /**
         * The label from getPayTimeOutFormat is recomputed on every call and never cached, so a
         * new value here shows up on the next call.
         */
        public void setPayTimeOut(String payTimeOut) {
            this.payTimeOut = payTimeOut;
        }

        // Time left until payTimeOut as days, hours and minutes; "无" if it can't be parsed.
        public String getPayTimeOutFormat() {
            // Starts from the fixed prefix, and each step below appends to it. A deadline that is
            // zero or already past still yields the prefix followed by hour and minute parts.
            String strTime = "剩余时间：";
            try {
                // A new SimpleDateFormat is built on each call, so no mutable formatter is shared
                // between calls. Parsing uses the default time zone and is lenient by default. A
                // null payTimeOut throws here and lands in the catch below. The difference turns
                // negative once the deadline has passed.
                long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(payTimeOut).getTime() - System.currentTimeMillis();
                // Integer division truncates toward zero. For example, 93,930,000 ms (1 day, 2 h,
                // 5 min, 30 s) gives 1 day. The product 1000 * 86400 = 86,400,000 still fits in an
                // int.
                long days = ms / (1000 * 86400);
                // Days appear only when at least one whole day remains. The assignment below acts
                // like an append because strTime still holds only the prefix at this point.
                if (days > 0) {
                    strTime = "剩余时间：" + String.format("%d天", days);
                }
                // Removes the whole days so the hour step sees only the remainder: in the example,
                // 93,930,000 becomes 7,530,000.
                ms -= days * (1000 * 86400);
                // 7,530,000 / 3,600,000 gives 2 hours, and the remainder is handled next.
                long hours = ms / (1000 * 3600);
                if (hours > 0) {
                    strTime += String.format("%d时", hours);
                } else {
                    strTime += "0时";
                }
                // In the example, 7,530,000 becomes 330,000. With -1 hour, subtracting adds
                // 3,600,000 and leaves -1,400,000, which becomes -23 minutes and also prints as 0.
                ms -= hours * (1000 * 3600);
                // 330,000 / 60,000 gives 5. Leftover seconds are dropped, not rounded.
                long minutes = ms / (1000 * 60);
                if (minutes > 0) {
                    // %02d pads minutes to two digits, so 5 becomes 05 and the example ends with
                    // 1天2时05分 after the prefix. Hours are not padded, and zero minutes print as a
                    // single 0.
                    strTime += String.format("%02d分", minutes);
                } else {
                    strTime += "0分";
                }
            } catch (Exception ex) {
                // Catches any Exception, including a ParseException or the NullPointerException
                // from a null payTimeOut. It returns the fallback instead of a partly built label.
                return "无";
            }
            return strTime;
        }

        public float getProductSum() {
            return productSum;
        }

        public void setProductSum(float productSum) {
            this.productSum = productSum;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getOrderParentId() {
            return orderParentId;
        }

        public void setOrderParentId(int orderParentId) {
            this.orderParentId = orderParentId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public float getVouchersSum() {
            return vouchersSum;
        }

        public void setVouchersSum(float vouchersSum) {
            this.vouchersSum = vouchersSum;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCarUserId() {
            return carUserId;
        }

        public void setCarUserId(int carUserId) {
            this.carUserId = carUserId;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public float getServiceSum() {
            return serviceSum;
        }

        public void setServiceSum(float serviceSum) {
            this.serviceSum = serviceSum;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * One line item of the order: product data, counts, per-item amounts, and references to
         * service, return and activity records that stay null until set. productId is declared
         * apart from the other fields but behaves like them.
         */
        public static class ListBean {
            private int productId;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            private int orderParentId;
            private int isProvideService;
            private int orderFlag;
            private String productImgOne;
            /**
             * Per-item amounts are floats like the order totals.
             */
            private float productActivitySum;
            private String productName;
            private int activityId;
            private float productUnitPrice;
            private int orderId;
            private int orderCount;
            private String productBrandName;
            private ServiceBean service;
            private int judgeSign;
            private int productJudgeId;
            private OrderReturnBean orderReturn;
            /**
             * The only boolean here. Its getter is isCanReturn, using the is prefix for boolean
             * properties, not getCanReturn.
             */
            private boolean canReturn;
            /**
             * Stored as given; it is not computed from productUnitPrice and orderCount in this
             * class.
             */
            private float orderSum;
            private ActivityBean activity;
            /**
             * Stored per item as given; no code here spreads vouchersSum across items.
             */
            private float voucherAvg;
            /**
             * Kept as a String and never parsed here, unlike payTimeOut.
             */
            private String orderGetTime;
            /**
             * Item-level status int, separate from OrderBean.status; no code keeps the two in
             * step.
             */
            private int childOrderStatus;

            public int getOrderParentId() {
                return orderParentId;
            }

            public void setOrderParentId(int orderParentId) {
                this.orderParentId = orderParentId;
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

            public String getProductImgOne() {
                return productImgOne;
            }

            public void setProductImgOne(String productImgOne) {
                this.productImgOne = productImgOne;
            }

            public float getProductActivitySum() {
                return productActivitySum;
            }

            public void setProductActivitySum(float productActivitySum) {
                this.productActivitySum = productActivitySum;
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

            public float getProductUnitPrice() {
                return productUnitPrice;
            }

            public void setProductUnitPrice(float productUnitPrice) {
                this.productUnitPrice = productUnitPrice;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public String getProductBrandName() {
                return productBrandName;
            }

            public void setProductBrandName(String productBrandName) {
                this.productBrandName = productBrandName;
            }

            public ServiceBean getService() {
                return service;
            }

            public void setService(ServiceBean service) {
                this.service = service;
            }

            public int getJudgeSign() {
                return judgeSign;
            }

            public void setJudgeSign(int judgeSign) {
                this.judgeSign = judgeSign;
            }

            public int getProductJudgeId() {
                return productJudgeId;
            }

            public void setProductJudgeId(int productJudgeId) {
                this.productJudgeId = productJudgeId;
            }

            public OrderReturnBean getOrderReturn() {
                return orderReturn;
            }

            public void setOrderReturn(OrderReturnBean orderReturn) {
                this.orderReturn = orderReturn;
            }

            public boolean isCanReturn() {
                return canReturn;
            }

            public void setCanReturn(boolean canReturn) {
                this.canReturn = canReturn;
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

            public float getVoucherAvg() {
                return voucherAvg;
            }

            public void setVoucherAvg(float voucherAvg) {
                this.voucherAvg = voucherAvg;
            }

            public String getOrderGetTime() {
                return orderGetTime;
            }

            public void setOrderGetTime(String orderGetTime) {
                this.orderGetTime = orderGetTime;
            }

            public int getChildOrderStatus() {
                return childOrderStatus;
            }

            public void setChildOrderStatus(int childOrderStatus) {
                this.childOrderStatus = childOrderStatus;
            }



            /**
             * The service attached to a line item: shop identity, count and prices. shopJudgeId is
             * a String while orderServiceId and shopId are ints. serviceSumPrice is stored as
             * given and is not derived from serviceCount times serviceUnitPrice.
             */
            public static class ServiceBean {

                private int orderServiceId;
                private int serviceJudgeSign;
                private String shopJudgeId;

                public String getShopJudgeId() {
                    return shopJudgeId;
                }

                public void setShopJudgeId(String shopJudgeId) {
                    this.shopJudgeId = shopJudgeId;
                }

                private int shopId;
                private String shopName;
                private int serviceCount;
                private String shopImgOne;
                private float serviceUnitPrice;
                private float serviceSumPrice;

                public int getOrderServiceId() {
                    return orderServiceId;
                }

                public void setOrderServiceId(int orderServiceId) {
                    this.orderServiceId = orderServiceId;
                }

                public int getServiceJudgeSign() {
                    return serviceJudgeSign;
                }

                public void setServiceJudgeSign(int serviceJudgeSign) {
                    this.serviceJudgeSign = serviceJudgeSign;
                }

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

                public int getServiceCount() {
                    return serviceCount;
                }

                public void setServiceCount(int serviceCount) {
                    this.serviceCount = serviceCount;
                }

                public String getShopImgOne() {
                    return shopImgOne;
                }

                public void setShopImgOne(String shopImgOne) {
                    this.shopImgOne = shopImgOne;
                }

                public float getServiceUnitPrice() {
                    return serviceUnitPrice;
                }

                public void setServiceUnitPrice(float serviceUnitPrice) {
                    this.serviceUnitPrice = serviceUnitPrice;
                }

                public float getServiceSumPrice() {
                    return serviceSumPrice;
                }

                public void setServiceSumPrice(float serviceSumPrice) {
                    this.serviceSumPrice = serviceSumPrice;
                }
            }

            /**
             * The return record of a line item: its id and a returnStatus int code, both reading 0
             * until set.
             */
            public static class OrderReturnBean {

                private int orderReturnId;
                private int returnStatus;

                public int getOrderReturnId() {
                    return orderReturnId;
                }

                public void setOrderReturnId(int orderReturnId) {
                    this.orderReturnId = orderReturnId;
                }

                public int getReturnStatus() {
                    return returnStatus;
                }

                public void setReturnStatus(int returnStatus) {
                    this.returnStatus = returnStatus;
                }
            }

            /**
             * A promotion tied to a line item. activityMoney and minimumMoney are floats, and the
             * start, end, create and update times are Strings that nothing here parses.
             */
            public static class ActivityBean {

                /**
                 * Shares its name with ListBean.activityId; nothing here keeps the two values
                 * equal.
                 */
                private int activityId;
                private int sysUserId;
                /**
                 * A single String, not a list, so any splitting into separate ids would have to
                 * happen outside this class.
                 */
                private String productIds;
                private float activityMoney;
                private float minimumMoney;
                private String activityName;
                private int activityType;
                private String activityStartTime;
                private int isDel;
                private int productKindId;
                private String updateTime;
                private String createTime;
                private String activityEndTime;
                private int count;

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public int getSysUserId() {
                    return sysUserId;
                }

                public void setSysUserId(int sysUserId) {
                    this.sysUserId = sysUserId;
                }

                public String getProductIds() {
                    return productIds;
                }

                public void setProductIds(String productIds) {
                    this.productIds = productIds;
                }

                public float getActivityMoney() {
                    return activityMoney;
                }

                public void setActivityMoney(float activityMoney) {
                    this.activityMoney = activityMoney;
                }

                public float getMinimumMoney() {
                    return minimumMoney;
                }

                public void setMinimumMoney(float minimumMoney) {
                    this.minimumMoney = minimumMoney;
                }

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public int getActivityType() {
                    return activityType;
                }

                public void setActivityType(int activityType) {
                    this.activityType = activityType;
                }

                public String getActivityStartTime() {
                    return activityStartTime;
                }

                public void setActivityStartTime(String activityStartTime) {
                    this.activityStartTime = activityStartTime;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public int getProductKindId() {
                    return productKindId;
                }

                public void setProductKindId(int productKindId) {
                    this.productKindId = productKindId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getActivityEndTime() {
                    return activityEndTime;
                }

                public void setActivityEndTime(String activityEndTime) {
                    this.activityEndTime = activityEndTime;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }

        /**
         * Invoice details for the order. invoiceType is a plain int code.
         */
        public static class InvoiceBean {

            private int orderInvoiceId;
            private String bankName;
            private String address;
            private String createTime;
            private String contactNumber;
            private String idNumber;
            private String name;
            /**
             * Repeats the order's id field, and nothing here checks that the two match.
             */
            private int orderParentId;
            private String bankUserName;
            private int invoiceType;

            public int getOrderInvoiceId() {
                return orderInvoiceId;
            }

            public void setOrderInvoiceId(int orderInvoiceId) {
                this.orderInvoiceId = orderInvoiceId;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOrderParentId() {
                return orderParentId;
            }

            public void setOrderParentId(int orderParentId) {
                this.orderParentId = orderParentId;
            }

            public String getBankUserName() {
                return bankUserName;
            }

            public void setBankUserName(String bankUserName) {
                this.bankUserName = bankUserName;
            }

            public int getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }

        }
    }
}
