/*
 * Carries the set meals picked for one order. SetMealOrderModel wraps a list of SetMeal, each
 * SetMeal holds its price and a list of Commodity, and each Commodity may carry one Activity
 * discount. Every level is Parcelable, and the outer writeToParcel cascades down: writeTypedList
 * writes each SetMeal, which writes its Commodity list, which writes each Activity through
 * writeParcelable. Reading follows the same path through each CREATOR, so each Parcel constructor
 * must read its fields in the order its writeToParcel wrote them.
 */
package com.gallero.jituuserandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 套餐下单模型, handed to the set meal order confirm page as a Parcelable.
 */
public class SetMealOrderModel implements Parcelable {

    /**
     * Android uses this to rebuild the whole tree when the receiving page unpacks it, so it must
     * stay public static and keep the name CREATOR.
     */
    public static final Creator<SetMealOrderModel> CREATOR = new Creator<SetMealOrderModel>() {
        @Override
        public SetMealOrderModel createFromParcel(Parcel in) {
            return new SetMealOrderModel(in);
        }

        @Override
        public SetMealOrderModel[] newArray(int size) {
            return new SetMealOrderModel[size];
        }
    };

    /**
     * May be null: writeTypedList writes a length of -1 for a null list, and createTypedArrayList
     * then returns null, so a null list is still null after the trip.
     */
    private List<SetMeal> setMealList;

    public SetMealOrderModel(List<SetMeal> setMealList) {
        this.setMealList = setMealList;
    }

    protected SetMealOrderModel(Parcel in) {
        // Builds a new ArrayList whose SetMeal objects are each made by SetMeal.CREATOR, so the
        // receiver gets new objects, not the sender's.
        setMealList = in.createTypedArrayList(SetMeal.CREATOR);
    }

    public List<SetMeal> getSetMealList() {
        return setMealList;
    }

    public void setSetMealList(List<SetMeal> setMealList) {
        this.setMealList = setMealList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field at any level of this tree holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The elements are written without their class name, so the reader has to supply
        // SetMeal.CREATOR, and a subclass of SetMeal would come back as a plain SetMeal.
        dest.writeTypedList(setMealList);
    }

    /**
     * One set meal in the order: ids for the meal and its price option, its name, its service
     * price and the products inside it.
     */
    public static class SetMeal implements Parcelable {

        public static final Creator<SetMeal> CREATOR = new Creator<SetMeal>() {
            @Override
            public SetMeal createFromParcel(Parcel in) {
                return new SetMeal(in);
            }

            @Override
            public SetMeal[] newArray(int size) {
                return new SetMeal[size];
            }
        };

        private int setMealId;
        private String name;
        private int mealPriceId;
        /**
         * Service price of the set meal.
         */
        private float sellPrice;
        /**
         * The products included in this meal. They are written with writeTypedList, so a null list
         * stays null and each item comes back as a new Commodity.
         */
        private List<Commodity> commodityList;

        public SetMeal(int setMealId, String name, int mealPriceId, float sellPrice,
                List<Commodity> commodityList) {
            this.setMealId = setMealId;
            this.name = name;
            this.mealPriceId = mealPriceId;
            this.sellPrice = sellPrice;
            this.commodityList = commodityList;
        }

        /**
         * Reads setMealId, name, mealPriceId, sellPrice and then the commodity list, matching
         * writeToParcel. The nested list has to be read last because it was written last.
         */
        protected SetMeal(Parcel in) {
            setMealId = in.readInt();
            name = in.readString();
            mealPriceId = in.readInt();
            sellPrice = in.readFloat();
            commodityList = in.createTypedArrayList(Commodity.CREATOR);
        }

        public int getSetMealId() {
            return setMealId;
        }

        public void setSetMealId(int setMealId) {
            this.setMealId = setMealId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMealPriceId() {
            return mealPriceId;
        }

        public void setMealPriceId(int mealPriceId) {
            this.mealPriceId = mealPriceId;
        }

        public float getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(float sellPrice) {
            this.sellPrice = sellPrice;
        }

        public List<Commodity> getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(List<Commodity> commodityList) {
            this.commodityList = commodityList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(setMealId);
            dest.writeString(name);
            dest.writeInt(mealPriceId);
            dest.writeFloat(sellPrice);
            dest.writeTypedList(commodityList);
        }

        /**
         * One product of the set meal. activity may be null.
         */
        public static class Commodity implements Parcelable {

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

            private String image;
            private String name;
            private float price;
            private int count;
            private int productId;
            private int productPriceId;
            /**
             * Null when the product has no discount activity. In that case writeParcelable writes
             * a null marker and readParcelable returns null.
             */
            private Activity activity;

            public Commodity(String image, String name, float price, int count, int productId,
                    int productPriceId, Activity activity) {
                this.image = image;
                this.name = name;
                this.price = price;
                this.count = count;
                this.productId = productId;
                this.productPriceId = productPriceId;
                this.activity = activity;
            }

            /**
             * Reads in writeToParcel order. The Activity comes last and is read with Activity's
             * class loader, which readParcelable needs to find the nested class from the class
             * name stored in the Parcel.
             */
            protected Commodity(Parcel in) {
                image = in.readString();
                name = in.readString();
                price = in.readFloat();
                count = in.readInt();
                productId = in.readInt();
                productPriceId = in.readInt();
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
                dest.writeString(image);
                dest.writeString(name);
                dest.writeFloat(price);
                dest.writeInt(count);
                dest.writeInt(productId);
                dest.writeInt(productPriceId);
                // Unlike writeTypedList, writeParcelable stores the class name before the fields,
                // which is why the constructor reads it back with readParcelable and a class
                // loader.
                dest.writeParcelable(activity, flags);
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
                private int id;
                /**
                 * Taking the rule in the class comment, minimumMoney 100 and activityMoney 20 with
                 * price 30 and count 4 give 30 × 4 = 120, which reaches 100, so 20 comes off.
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
                 * Reads name, id, minimumMoney and activityMoney in the same order writeToParcel
                 * writes them.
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
                    dest.writeString(name);
                    dest.writeInt(id);
                    dest.writeFloat(minimumMoney);
                    dest.writeFloat(activityMoney);
                }
            }
        }
    }
}
