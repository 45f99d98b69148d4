/*
 * Holds one product record for a detail view: the outer class wraps a single ProductBean on the
 * DefaultResult base. ProductBean carries the product's ids, names, prices, sales counts, int
 * flags, ten raw image paths and nested service price, collection and activity objects. Almost
 * every member is a plain field whose getter and setter store and return the value unchanged. The
 * one derived value is getBannerList. When no banner list is set, or the set one is empty, it
 * builds banners from the image paths that StringUtil.isEmpty does not flag, in order One to Ten,
 * and caches them in the same field. While that cached list is non-empty, image paths set later
 * are not picked up.
 */
package com.gallero.jituuserandroid.dto.home;

import com.library.base.util.StringUtil;
import com.library.base.widget.banner.BannerBean;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CheckModel;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

public class CommodityInfoDto extends DefaultResult {

    /**
     * Null until setProduct runs, so a reader of getProduct has to handle null before reaching
     * into ProductBean.
     */
    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Flat product record in which primitive fields read 0 or 0.0 and object fields read null
     * until their setters run. Through these getters a missing value can't be told apart from a
     * real zero.
     */
    public static class ProductBean {

        private int productId;// 商品id
        private int productBrandId;// 品牌id
        private String productThreeC;// 3c认证
        private String productPicc;// 责任保险
        private int productKindId;// 商品种类id
        private String productImgOne;//商品图片
        private String productImgTwo;//商品图片
        private String productImgThree;//商品图片
        /**
         * Slots Four to Seven. With One to Three and Eight to Ten they make up the ten paths
         * getBannerList turns into banners, in slot number order rather than declaration order.
         */
        private String productImgFour;
        private String productImgFive;
        private String productImgSix;
        private String productImgSeven;
        /**
         * An int flag whose values are not interpreted anywhere in this class.
         */
        private int isDel;
        private String productCoverage;// 覆盖范围
        private String productName;
        private String productModels;
        private int productVmi;// 直供配送时间
        private int supId;// 供应商id
        private String supProductId;// 供应商商品单号
        private String productFeatures; //商品描述
        private String productCarsIds;//商品适用车型
        /**
         * Stored as a float, so a decimal amount such as 19.9 is held as the nearest binary value
         * rather than exactly.
         */
        private float productSellPrice;//商品出售价格
        private int productPriceId;//商品金钱id
        private String productKindName;// 商品种类名字
        private String productBrandName;// 品牌名字
        private String supName;// 供货商姓名
        /**
         * Kept separate from realSale; nothing in this class adds the two counts or picks between
         * them.
         */
        private int virtualSale;//虚拟销量
        private int realSale;//真实销量
        private float score;//评分
        private int isProvideService;//是否提供安装服务
        /**
         * Stays null unless set; CollectionBean below holds its ids and createTime.
         */
        private CollectionBean collection;
        private String createTime;// 创建时间
        /**
         * Not defaulted the way bannerList is: getActivityList returns null when nothing was set.
         */
        private List<ActivityListBean> activityList;
        /**
         * Either set directly through setBannerList or filled lazily by getBannerList from the
         * image slots. A non-empty value here wins over the image fields.
         */
        private List<BannerBean> bannerList;
        /**
         * isTop and status are raw ints; no code here maps their values to meanings.
         */
        private int isTop; //是否被顶置
        private int status; //出售状态
        /**
         * Null unless set; ServicePriceBean carries its own serviceSellPrice, separate from
         * productSellPrice.
         */
        private ServicePriceBean servicePrice;
        private String selfInstallPic;  //自助安装
        private String shopInstallPic;  //到店安装

        /**
         * Eight to Ten are declared apart from the other slots, but getBannerList still reads them
         * right after Seven. Like Six and Seven, they have no getters or setters in this class and
         * are read only inside getBannerList.
         */
        private String productImgEight;
        private String productImgNine;
        private String productImgTen;

        private String chatLink;

        public String getChatLink() {
            return chatLink;
        }

        public void setChatLink(String chatLink) {
            this.chatLink = chatLink;
        }

        public String getShopInstallPic() {
            return shopInstallPic;
        }

        public void setShopInstallPic(String shopInstallPic) {
            this.shopInstallPic = shopInstallPic;
        }

        public String getSelfInstallPic() {
            return selfInstallPic;
        }

        public void setSelfInstallPic(String selfInstallPic) {
            this.selfInstallPic = selfInstallPic;
        }

        public int getSupId() {
            return supId;
        }

        public void setSupId(int supId) {
            this.supId = supId;
        }

        /**
         * Returns productPri, whose field is declared further down among the accessors.
         * Declaration order does not change its Java default of 0.
         */
        public int getProductPri() {
            return productPri;
        }

        public void setProductPri(int productPri) {
            this.productPri = productPri;
        }

        private int productPri; // 价格(区间，低)

        /**
         * Returns the stored path as it is. Only getBannerList passes image paths through
         * JituAppUtil.convertImageUrl, so a caller wanting the same form as the banners would have
         * to convert this value itself.
         */
        public String getProductImgOne() {
            return productImgOne;
        }

        public void setProductImgOne(String productImgOne) {
            this.productImgOne = productImgOne;
        }

        public String getSupProductId() {
            return supProductId;
        }

        public void setSupProductId(String supProductId) {
            this.supProductId = supProductId;
        }

        public String getProductThreeC() {
            return productThreeC;
        }

        public void setProductThreeC(String productThreeC) {
            this.productThreeC = productThreeC;
        }

        public String getProductBrandName() {
            return productBrandName;
        }

        public void setProductBrandName(String productBrandName) {
            this.productBrandName = productBrandName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getVirtualSale() {
            return virtualSale;
        }

        public void setVirtualSale(int virtualSale) {
            this.virtualSale = virtualSale;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getProductImgFour() {
            return productImgFour;
        }

        public void setProductImgFour(String productImgFour) {
            this.productImgFour = productImgFour;
        }

        public String getSupName() {
            return supName;
        }

        public void setSupName(String supName) {
            this.supName = supName;
        }

        public String getProductImgThree() {
            return productImgThree;
        }

        public void setProductImgThree(String productImgThree) {
            this.productImgThree = productImgThree;
        }

        public String getProductModels() {
            return productModels;
        }

        public void setProductModels(String productModels) {
            this.productModels = productModels;
        }

        public int getProductVmi() {
            return productVmi;
        }

        public void setProductVmi(int productVmi) {
            this.productVmi = productVmi;
        }

        public String getProductFeatures() {
            return productFeatures;
        }

        public void setProductFeatures(String productFeatures) {
            this.productFeatures = productFeatures;
        }

        public String getProductImgTwo() {
            return productImgTwo;
        }

        public void setProductImgTwo(String productImgTwo) {
            this.productImgTwo = productImgTwo;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductImgFive() {
            return productImgFive;
        }

        public void setProductImgFive(String productImgFive) {
            this.productImgFive = productImgFive;
        }

        public int getProductBrandId() {
            return productBrandId;
        }

        public void setProductBrandId(int productBrandId) {
            this.productBrandId = productBrandId;
        }

        public String getProductKindName() {
            return productKindName;
        }

        public void setProductKindName(String productKindName) {
            this.productKindName = productKindName;
        }

        public CollectionBean getCollection() {
            return collection;
        }

        public void setCollection(CollectionBean collection) {
            this.collection = collection;
        }

        public int getProductPriceId() {
            return productPriceId;
        }

        public void setProductPriceId(int productPriceId) {
            this.productPriceId = productPriceId;
        }

        public float getProductSellPrice() {
            return productSellPrice;
        }

        public void setProductSellPrice(float productSellPrice) {
            this.productSellPrice = productSellPrice;
        }

        public int getProductKindId() {
            return productKindId;
        }

        public void setProductKindId(int productKindId) {
            this.productKindId = productKindId;
        }

        /**
         * Returned as the raw int; this class defines no mapping from its values to yes or no.
         */
        public int getIsProvideService() {
            return isProvideService;
        }

        public void setIsProvideService(int isProvideService) {
            this.isProvideService = isProvideService;
        }

        /**
         * The time stays a string as received; no date parsing happens here.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public ServicePriceBean getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(ServicePriceBean servicePrice) {
            this.servicePrice = servicePrice;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public String getProductCarsIds() {
            return productCarsIds;
        }

        public void setProductCarsIds(String productCarsIds) {
            this.productCarsIds = productCarsIds;
        }

        public String getProductPicc() {
            return productPicc;
        }

        public void setProductPicc(String productPicc) {
            this.productPicc = productPicc;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getProductCoverage() {
            return productCoverage;
        }

        public void setProductCoverage(String productCoverage) {
            this.productCoverage = productCoverage;
        }

        public int getRealSale() {
            return realSale;
        }

        public void setRealSale(int realSale) {
            this.realSale = realSale;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        /**
         * Returns the cached list when it holds at least one banner, and otherwise rebuilds it
         * from the ten image slots. For example, with productImgOne "a", productImgTwo null,
         * productImgThree "c" and the rest empty, the result has two banners: convertImageUrl("a")
         * first, then convertImageUrl("c"), each with an empty second argument. The list returned
         * is the field itself, so a caller that adds to it or clears it changes what later calls
         * see.
         */
        public List<BannerBean> getBannerList() {
            // A null list and an empty list both trigger a rebuild. When every slot is empty, the
            // empty result is rebuilt on each call rather than served from the cache.
            if(bannerList==null||bannerList.size()==0){
                // This local shadows the field of the same name; the field is updated only by the
                // assignment after the ten checks.
                List<BannerBean> bannerList=new ArrayList<>();
                // Each slot is skipped when StringUtil.isEmpty flags it, so gaps leave no blank
                // banners. The banner count equals the number of slots that pass, from 0 to 10.
                if(!StringUtil.isEmpty(productImgOne)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgOne),""));
                }
                if(!StringUtil.isEmpty(productImgTwo)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgTwo),""));
                }
                if(!StringUtil.isEmpty(productImgThree)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgThree),""));
                }
                if(!StringUtil.isEmpty(productImgFour)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgFour),""));
                }
                if(!StringUtil.isEmpty(productImgFive)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgFive),""));
                }
                if(!StringUtil.isEmpty(productImgSix)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgSix),""));
                }
                if(!StringUtil.isEmpty(productImgSeven)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgSeven),""));
                }
                if(!StringUtil.isEmpty(productImgEight)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgEight),""));
                }
                if(!StringUtil.isEmpty(productImgNine)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgNine),""));
                }
                if(!StringUtil.isEmpty(productImgTen)){
                    bannerList.add(new BannerBean(JituAppUtil.convertImageUrl(productImgTen),""));
                }
                // Without this assignment the built list would live only in the local variable.
                // The return below reads the field, so it would give back the old null or empty
                // value.
                this.bannerList=bannerList;
            }
            return bannerList;
        }

        /**
         * A non-empty list passed here is returned as is by getBannerList, and the image slots are
         * ignored. Passing null or an empty list makes the next getBannerList call rebuild from
         * the slots.
         */
        public void setBannerList(List<BannerBean> bannerList) {
            this.bannerList = bannerList;
        }

        /**
         * Price entry for the service attached to a product: a float sell price, an id and a name,
         * which read 0 or null until set.
         */
        public static class ServicePriceBean {
            private float serviceSellPrice;
            private int servicePriceId;
            private String serviceName;

            public float getServiceSellPrice() {
                return serviceSellPrice;
            }

            public void setServiceSellPrice(float serviceSellPrice) {
                this.serviceSellPrice = serviceSellPrice;
            }

            public int getServicePriceId() {
                return servicePriceId;
            }

            public void setServicePriceId(int servicePriceId) {
                this.servicePriceId = servicePriceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }
        }

        /**
         * Record tying a productId and a carUserId to its own collectionId and createTime string.
         * Its productId is a separate field from the outer ProductBean's, and nothing here keeps
         * the two equal.
         */
        public static class CollectionBean {

            private int productId;
            private int carUserId;
            private String createTime;
            private int collectionId;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getCarUserId() {
                return carUserId;
            }

            public void setCarUserId(int carUserId) {
                this.carUserId = carUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCollectionId() {
                return collectionId;
            }

            public void setCollectionId(int collectionId) {
                this.collectionId = collectionId;
            }
        }

        /**
         * Activity entry that also inherits from CheckModel. Its start, end, create and update
         * times are kept as strings, so no parsing or ordering of them happens here.
         */
        public static class ActivityListBean extends CheckModel{
            private int activityId;//活动id
            private String activityName;// 活动名字
            private int productKindId;// 商品种类id
            private String activityEndTime;// 活动结束时间
            /**
             * Held as one String; this class does not split it into ids, so the separator format
             * is left to whatever reads it.
             */
            private String productIds;// 活动商品id
            private float activityMoney;// 活动满足金额
            private String createTime;// 创建时间
            private int sysUserId;
            private int activityType;// 活动类型
            private int isDel;// 是否删除
            private String activityStartTime;//活动开始时间
            private String updateTime;//修改时间
            /**
             * count and minimumMoney have no comments, and no code here relates them to
             * activityMoney or productIds.
             */
            private int count;
            private float minimumMoney;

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
