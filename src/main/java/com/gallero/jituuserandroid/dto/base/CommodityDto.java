/*
 * Describes one commodity as a mutable bean that can be flattened into an Android Parcel and
 * rebuilt from one. writeToParcel emits the fields in a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The two nested
 * beans follow the same pattern for the activity entries in activityList and the single
 * servicePrice. The parcel carries no field names, so the write and read sequences are the only
 * contract between the two sides. Everything else is plain getters and setters with no checks.
 */
package com.gallero.jituuserandroid.dto.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable by hand: describeContents, writeToParcel and the public static CREATOR are
 * the three pieces the Android framework needs to move an instance through a Parcel.
 */
public class CommodityDto implements Parcelable {

    /**
     * Android looks up this public static field by reflection when it unparcels a CommodityDto, so
     * it must keep this exact name and these modifiers.
     */
    public static final Creator<CommodityDto> CREATOR = new Creator<CommodityDto>() {
        @Override
        public CommodityDto createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the Parcel from its current
            // position; the Parcel must hold data written by writeToParcel.
            return new CommodityDto(in);
        }

        @Override
        public CommodityDto[] newArray(int size) {
            // Returns an array of nulls of the requested length, for the framework to fill when
            // unparcelling arrays.
            return new CommodityDto[size];
        }
    };

    private int productPriceId;
    private String productFeatures;
    private int supId;
    private int productId;
    private String productImgOne;
    private int productBrandId;
    private String productName;
    private int isPayCount;
    /**
     * 销售价格
     */
    private float productSellPrice;


    /**
     * 服务评分
     */
    private float score;
    private int productKindId;
    /**
     * 商品是否提供服务
     */
    private int isProvideService;

    /**
     * Can be null; writeParcelable and readParcelable carry a null marker for it, so a missing
     * service price round-trips as null.
     */
    private ServicePriceBean servicePrice;


    private String productCarsIds;
    /**
     * 评价总数
     */
    private int judgeCount;

    private String productPicc;
    private String productModels;
    /**
     * May be null or empty; writeTypedList stores a length of -1 for null, and
     * createTypedArrayList turns that back into null rather than an empty list.
     */
    private List<ActivityListBean> activityList;

    private int productVmi;
    private int realSale;

    public int getRealSale() {
        return realSale;
    }

    public void setRealSale(int realSale) {
        this.realSale = realSale;
    }

    public int getProductVmi() {
        return productVmi;
    }

    public void setProductVmi(int productVmi) {
        this.productVmi = productVmi;
    }

    /**
     * Leaves count at 1 from its initializer, every other number at 0 and every reference at null.
     */
    public CommodityDto() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, because a Parcel is a flat
     * stream without field names. If one read is moved or left out, later reads land on the wrong
     * bytes: swapping the productSellPrice and score reads would silently give each the other's
     * value, and dropping the productFeatures read would shift every field after it.
     */
    protected CommodityDto(Parcel in) {
        productPriceId = in.readInt();
        productFeatures = in.readString();
        supId = in.readInt();
        productId = in.readInt();
        productImgOne = in.readString();
        productBrandId = in.readInt();
        productName = in.readString();
        isPayCount = in.readInt();
        productSellPrice = in.readFloat();
        score = in.readFloat();
        productKindId = in.readInt();
        isProvideService = in.readInt();
        // Uses ServicePriceBean's class loader to resolve the class name written by
        // writeParcelable; the framework's default loader may not see app classes.
        servicePrice = in.readParcelable(ServicePriceBean.class.getClassLoader());
        productCarsIds = in.readString();
        judgeCount = in.readInt();
        productPicc = in.readString();
        productModels = in.readString();
        // Rebuilds each element through ActivityListBean.CREATOR, because writeTypedList stores
        // elements without their class names.
        activityList = in.createTypedArrayList(ActivityListBean.CREATOR);
        productVmi = in.readInt();
        realSale = in.readInt();
        // Overwrites the field initializer's 1, since initializers run before the constructor
        // body; a parcel from writeToParcel therefore restores the count it was written with.
        count = in.readInt();
    }

    public int getProductPriceId() {
        return productPriceId;
    }

    public void setProductPriceId(int productPriceId) {
        this.productPriceId = productPriceId;
    }

    public String getProductFeatures() {
        return productFeatures;
    }

    public void setProductFeatures(String productFeatures) {
        this.productFeatures = productFeatures;
    }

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

    public String getProductImgOne() {
        return productImgOne;
    }

    public void setProductImgOne(String productImgOne) {
        this.productImgOne = productImgOne;
    }

    public int getProductBrandId() {
        return productBrandId;
    }

    public void setProductBrandId(int productBrandId) {
        this.productBrandId = productBrandId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getIsPayCount() {
        return isPayCount;
    }

    public void setIsPayCount(int isPayCount) {
        this.isPayCount = isPayCount;
    }

    public float getProductSellPrice() {
        return productSellPrice;
    }

    public void setProductSellPrice(float productSellPrice) {
        this.productSellPrice = productSellPrice;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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

    public ServicePriceBean getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(ServicePriceBean servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getProductCarsIds() {
        return productCarsIds;
    }

    public void setProductCarsIds(String productCarsIds) {
        this.productCarsIds = productCarsIds;
    }

    public int getJudgeCount() {
        return judgeCount;
    }

    public void setJudgeCount(int judgeCount) {
        this.judgeCount = judgeCount;
    }

    public String getProductPicc() {
        return productPicc;
    }

    public void setProductPicc(String productPicc) {
        this.productPicc = productPicc;
    }

    public String getProductModels() {
        return productModels;
    }

    public void setProductModels(String productModels) {
        this.productModels = productModels;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productPriceId);
        dest.writeString(productFeatures);
        dest.writeInt(supId);
        dest.writeInt(productId);
        dest.writeString(productImgOne);
        dest.writeInt(productBrandId);
        dest.writeString(productName);
        dest.writeInt(isPayCount);
        dest.writeFloat(productSellPrice);
        dest.writeFloat(score);
        dest.writeInt(productKindId);
        dest.writeInt(isProvideService);
        // Writes the concrete class name followed by the bean's own fields, or a null marker when
        // servicePrice is null.
        dest.writeParcelable(servicePrice, flags);
        dest.writeString(productCarsIds);
        dest.writeInt(judgeCount);
        dest.writeString(productPicc);
        dest.writeString(productModels);
        // Writes the list size, then each element through its own writeToParcel, with no
        // per-element class name.
        dest.writeTypedList(activityList);
        dest.writeInt(productVmi);
        dest.writeInt(realSale);
        dest.writeInt(count);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Starts at 1 for objects built with the no-argument constructor; though declared after the
     * methods, it is still initialized before any constructor body runs, as Java does for every
     * field initializer. setCount accepts any value, including zero or negatives.
     */
    private int count = 1;

    /**
     * Describes one activity attached to a commodity. Only the fourteen fields declared here are
     * written and restored by its Parcel methods; nothing inherited from CheckModel passes through
     * the parcel, so after a round trip that state is whatever CheckModel's no-argument
     * constructor leaves, since the Parcel constructor calls it implicitly.
     */
    public static class ActivityListBean extends CheckModel implements Parcelable {
        /**
         * Used by CommodityDto's createTypedArrayList to build each list element from the stream.
         */
        public static final Creator<ActivityListBean> CREATOR = new Creator<ActivityListBean>() {
            @Override
            public ActivityListBean createFromParcel(Parcel in) {
                return new ActivityListBean(in);
            }

            @Override
            public ActivityListBean[] newArray(int size) {
                return new ActivityListBean[size];
            }
        };

        private String activityName;
        /**
         * Separate from CommodityDto.count, and defaults to 0 as it has no initializer.
         */
        private int count;
        private float minimumMoney;
        private String activityStartTime;
        private String updateTime;
        private float activityMoney;
        private int activityId;
        private int productKindId;
        private String activityEndTime;
        private String productIds;
        private String createTime;
        private int sysUserId;
        private int activityType;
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

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(activityName);
            dest.writeInt(count);
            dest.writeFloat(minimumMoney);
            dest.writeString(activityStartTime);
            dest.writeString(updateTime);
            dest.writeFloat(activityMoney);
            dest.writeInt(activityId);
            dest.writeInt(productKindId);
            dest.writeString(activityEndTime);
            dest.writeString(productIds);
            dest.writeString(createTime);
            dest.writeInt(sysUserId);
            dest.writeInt(activityType);
            dest.writeInt(isDel);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ActivityListBean() {
        }

        /**
         * Reads the fourteen values back in the order writeToParcel wrote them; a mismatch here
         * would corrupt every following field of this element and the CommodityDto fields read
         * after activityList.
         */
        protected ActivityListBean(Parcel in) {
            activityName = in.readString();
            count = in.readInt();
            minimumMoney = in.readFloat();
            activityStartTime = in.readString();
            updateTime = in.readString();
            activityMoney = in.readFloat();
            activityId = in.readInt();
            productKindId = in.readInt();
            activityEndTime = in.readString();
            productIds = in.readString();
            createTime = in.readString();
            sysUserId = in.readInt();
            activityType = in.readInt();
            isDel = in.readInt();
        }
    }

    /**
     * Holds one service price; it is written inline inside a CommodityDto parcel by
     * writeParcelable, so its class name precedes these three values in the stream.
     */
    public static class ServicePriceBean implements Parcelable {
        /**
         * Looked up by reflection when readParcelable meets this class name in the stream.
         */
        public static final Creator<ServicePriceBean> CREATOR = new Creator<ServicePriceBean>() {
            @Override
            public ServicePriceBean createFromParcel(Parcel in) {
                return new ServicePriceBean(in);
            }

            @Override
            public ServicePriceBean[] newArray(int size) {
                return new ServicePriceBean[size];
            }
        };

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is float, int, string; the constructor below must read the same three
            // types in the same order.
            dest.writeFloat(serviceSellPrice);
            dest.writeInt(servicePriceId);
            dest.writeString(serviceName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ServicePriceBean() {
        }

        protected ServicePriceBean(Parcel in) {
            serviceSellPrice = in.readFloat();
            servicePriceId = in.readInt();
            serviceName = in.readString();
        }
    }
}
