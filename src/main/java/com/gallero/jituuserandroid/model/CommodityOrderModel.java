/*
 * Carries an order the user is about to confirm from one screen to another inside a Parcel. It
 * holds a cart id string, an optional install store and a list of products, each with an optional
 * service and activity. Every nested type writes its fields in one fixed order and reads them back
 * in exactly that order in its Parcel constructor, so any field added or moved must be changed in
 * both places. Nullable parts go through writeParcelable and readParcelable, which record and
 * restore null. The product list goes through writeTypedList and createTypedArrayList.
 */
package com.gallero.jituuserandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallero.jituuserandroid.dto.base.SelectModel;

import java.util.List;

/**
 * 商品下单模型, handed to the order confirm page as a Parcelable. store may be null.
 */
public class CommodityOrderModel implements Parcelable {

    /**
     * Rebuilds the model from a Parcel. newArray only allocates an array of nulls.
     */
    public static final Creator<CommodityOrderModel> CREATOR = new Creator<CommodityOrderModel>() {
        @Override
        public CommodityOrderModel createFromParcel(Parcel in) {
            return new CommodityOrderModel(in);
        }

        @Override
        public CommodityOrderModel[] newArray(int size) {
            return new CommodityOrderModel[size];
        }
    };

    /**
     * Comma separated cart ids, or "" for a direct purchase.
     */
    private String shoppingCartIds;
    /**
     * Null when no store was chosen. writeParcelable stores that null and readParcelable gives it
     * back.
     */
    private Store store;
    /**
     * Null and empty both pass through the Parcel. A null list comes back as null, not as an empty
     * list.
     */
    private List<Commodity> commodityList;

    /**
     * Keeps the list object as passed, so changes the caller makes afterwards are seen here until
     * the model is parcelled.
     */
    public CommodityOrderModel(String shoppingCartIds, Store store, List<Commodity> commodityList) {
        this.shoppingCartIds = shoppingCartIds;
        this.store = store;
        this.commodityList = commodityList;
    }

    protected CommodityOrderModel(Parcel in) {
        shoppingCartIds = in.readString();
        // The class loader lets readParcelable find Store by the class name writeParcelable
        // recorded; without it the read can fail.
        store = in.readParcelable(Store.class.getClassLoader());
        // Reads the length and each Commodity through Commodity.CREATOR, matching writeTypedList
        // below.
        commodityList = in.createTypedArrayList(Commodity.CREATOR);
    }

    public String getShoppingCartIds() {
        return shoppingCartIds;
    }

    public void setShoppingCartIds(String shoppingCartIds) {
        this.shoppingCartIds = shoppingCartIds;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public List<Commodity> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<Commodity> commodityList) {
        this.commodityList = commodityList;
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is string, store, list. The Parcel constructor above must read in the same
        // order or the data shifts.
        dest.writeString(shoppingCartIds);
        dest.writeParcelable(store, flags);
        // Writes each Commodity without its class name, which is why the reader names
        // Commodity.CREATOR directly.
        dest.writeTypedList(commodityList);
    }

    /**
     * 安装门店
     */
    public static class Store implements Parcelable {

        public static final Creator<Store> CREATOR = new Creator<Store>() {
            @Override
            public Store createFromParcel(Parcel in) {
                return new Store(in);
            }

            @Override
            public Store[] newArray(int size) {
                return new Store[size];
            }
        };

        private String name;
        /**
         * Distance as a double, stored as given. No unit is fixed in this class.
         */
        private double distance;
        /**
         * Ids and names of province, city and district are kept side by side. Nothing here checks
         * that they match.
         */
        private int provinceId;
        private int cityId;
        private int districtId;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * Store id, written and read last in the Parcel.
         */
        private int id;

        /**
         * All ten values are taken as given, with no checks.
         */
        public Store(String name, double distance, int provinceId, int cityId, int districtId,
                String province, String city, String district, String address, int id) {
            this.name = name;
            this.distance = distance;
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.districtId = districtId;
            this.province = province;
            this.city = city;
            this.district = district;
            this.address = address;
            this.id = id;
        }

        /**
         * Reads name, distance, three ids, three names, address and id, in the same order as
         * writeToParcel below. Ints and doubles must not be swapped, as the Parcel holds no field
         * names.
         */
        protected Store(Parcel in) {
            name = in.readString();
            distance = in.readDouble();
            provinceId = in.readInt();
            cityId = in.readInt();
            districtId = in.readInt();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            address = in.readString();
            id = in.readInt();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order in step with the Parcel constructor. The Parcel stores no field
            // names, so a mismatch reads shifted values.
            dest.writeString(name);
            dest.writeDouble(distance);
            dest.writeInt(provinceId);
            dest.writeInt(cityId);
            dest.writeInt(districtId);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(address);
            dest.writeInt(id);
        }
    }

    /**
     * One product of the order. service and activity may be null. The selection state
     * (install service chosen) comes from SelectModel and is not carried in the Parcel.
     */
    public static class Commodity extends SelectModel implements Parcelable {

        /**
         * Creator used by createTypedArrayList in the outer model to rebuild each product.
         */
        public static final Creator<Commodity> CREATOR = new Creator<Commodity>() {
            @Override
            public Commodity createFromParcel(Parcel in) {
                return new Commodity(in);
            }

            @Override
            public Commodity[] newArray(int size) {
                return new Commodity[size];
            }
        };

        /**
         * Image address as a string, passed along unchanged.
         */
        private String image;
        private String name;
        /**
         * Price as a float. Count and price are stored separately, and no total is kept.
         */
        private float price;
        private int count;
        private int productId;
        /**
         * Price entry id of the product, separate from productId and from the service's own
         * priceId.
         */
        private int productPriceId;
        /**
         * Optional install service. Null is written and read back as null.
         */
        private Service service;
        /**
         * Optional activity. Null is written and read back as null.
         */
        private Activity activity;

        public Commodity(String image, String name, float price, int count, int productId,
                int productPriceId, Service service, Activity activity) {
            this.image = image;
            this.name = name;
            this.price = price;
            this.count = count;
            this.productId = productId;
            this.productPriceId = productPriceId;
            this.service = service;
            this.activity = activity;
        }

        /**
         * Reads the six plain fields first, then service and activity, each with its own class
         * loader, in the order writeToParcel uses.
         */
        protected Commodity(Parcel in) {
            image = in.readString();
            name = in.readString();
            price = in.readFloat();
            count = in.readInt();
            productId = in.readInt();
            productPriceId = in.readInt();
            service = in.readParcelable(Service.class.getClassLoader());
            activity = in.readParcelable(Activity.class.getClassLoader());
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductPriceId() {
            return productPriceId;
        }

        public void setProductPriceId(int productPriceId) {
            this.productPriceId = productPriceId;
        }

        public Service getService() {
            return service;
        }

        public void setService(Service service) {
            this.service = service;
        }

        public Activity getActivity() {
            return activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor: image, name, price, count, productId,
            // productPriceId, service, activity.
            dest.writeString(image);
            dest.writeString(name);
            dest.writeFloat(price);
            dest.writeInt(count);
            dest.writeInt(productId);
            dest.writeInt(productPriceId);
            // writeParcelable stores the class name before the fields, which is why the reader
            // needs a class loader.
            dest.writeParcelable(service, flags);
            dest.writeParcelable(activity, flags);
        }

        /**
         * 安装服务
         */
        public static class Service implements Parcelable {

            public static final Creator<Service> CREATOR = new Creator<Service>() {
                @Override
                public Service createFromParcel(Parcel in) {
                    return new Service(in);
                }

                @Override
                public Service[] newArray(int size) {
                    return new Service[size];
                }
            };

            /**
             * Name, price and priceId of the chosen install service, all taken as given.
             */
            private String name;
            private float price;
            private int priceId;

            public Service(String name, float price, int priceId) {
                this.name = name;
                this.price = price;
                this.priceId = priceId;
            }

            /**
             * Reads name, price and priceId in write order.
             */
            protected Service(Parcel in) {
                name = in.readString();
                price = in.readFloat();
                priceId = in.readInt();
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public int getPriceId() {
                return priceId;
            }

            public void setPriceId(int priceId) {
                this.priceId = priceId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must match the read order in the Parcel constructor above.
                dest.writeString(name);
                dest.writeFloat(price);
                dest.writeInt(priceId);
            }
        }

        /**
         * 满减活动: activityMoney off when price times count reaches minimumMoney.
         */
        public static class Activity implements Parcelable {

            public static final Creator<Activity> CREATOR = new Creator<Activity>() {
                @Override
                public Activity createFromParcel(Parcel in) {
                    return new Activity(in);
                }

                @Override
                public Activity[] newArray(int size) {
                    return new Activity[size];
                }
            };

            private String name;
            /**
             * Activity id, written second and read second.
             */
            private int id;
            /**
             * Threshold and amount off as floats. This class holds them but applies neither.
             */
            private float minimumMoney;
            private float activityMoney;

            public Activity(String name, int id, float minimumMoney, float activityMoney) {
                this.name = name;
                this.id = id;
                this.minimumMoney = minimumMoney;
                this.activityMoney = activityMoney;
            }

            /**
             * Reads name, id, minimumMoney and activityMoney. The two floats must keep this order,
             * because swapping them would swap threshold and amount without any error.
             */
            protected Activity(Parcel in) {
                name = in.readString();
                id = in.readInt();
                minimumMoney = in.readFloat();
                activityMoney = in.readFloat();
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public float getMinimumMoney() {
                return minimumMoney;
            }

            public void setMinimumMoney(float minimumMoney) {
                this.minimumMoney = minimumMoney;
            }

            public float getActivityMoney() {
                return activityMoney;
            }

            public void setActivityMoney(float activityMoney) {
                this.activityMoney = activityMoney;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order mirrors the Parcel constructor above.
                dest.writeString(name);
                dest.writeInt(id);
                dest.writeFloat(minimumMoney);
                dest.writeFloat(activityMoney);
            }
        }
    }
}
