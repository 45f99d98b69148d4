/*
 * Holds the province, city and area tree read from a JSON asset, plus lookups built from it. Gson
 * fills only province, because the other fields are transient and Gson skips transient fields; the
 * index lists and the sorted city list are set later through their setters. The three-argument
 * constructor makes a separate kind of instance that carries just one chosen province, city and
 * that city's areas, with province left null. Every node prints its name through toString, which
 * is what picker lists show.
 */
package com.gallero.jituuserandroid.model;

import com.gallero.jituuserandroid.widget.citypicker.model.City;

import java.util.List;

/**
 * 省市区地址模型. Parsed with Gson from assets/china.json, whose root key is province. city, area and
 * sectionCityList are filled in by AddressUtil afterwards; the three-argument constructor holds one
 * matched province, city and its areas.
 */
public class AddressModel {

    /**
     * The only field Gson reads. It is null until parsing or setProvince sets it.
     */
    private List<ProvinceBean> province;
    /**
     * city.get(i) holds the cities of province i, for the three-level picker.
     */
    private transient List<List<ProvinceBean.CityBean>> city;
    /**
     * area.get(i).get(j) holds the areas of city j of province i.
     */
    private transient List<List<List<ProvinceBean.CityBean.AreaBean>>> area;
    /**
     * Every city with its province, sorted by pinyin.
     */
    private transient List<City> sectionCityList;

    /**
     * Set only by the three-argument constructor and never by a setter, so in a parsed instance
     * all three are null.
     */
    private transient ProvinceBean provinceBean;
    private transient ProvinceBean.CityBean cityBean;
    private transient List<ProvinceBean.CityBean.AreaBean> areaBeanList;

    /**
     * Leaves every field null. Parsed instances start here before province is filled.
     */
    public AddressModel() {
    }

    /**
     * Lists are stored as passed, not copied, so later changes to areaBeanList show through
     * getAreaBeanList.
     */
    public AddressModel(ProvinceBean provinceBean, ProvinceBean.CityBean cityBean,
            List<ProvinceBean.CityBean.AreaBean> areaBeanList) {
        this.provinceBean = provinceBean;
        this.cityBean = cityBean;
        this.areaBeanList = areaBeanList;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    /**
     * Example: if province 0 has cities A and B, city.get(0) is [A, B] and area.get(0).get(1) is
     * the area list of B. The three lists must stay index-aligned with province.
     */
    public List<List<ProvinceBean.CityBean>> getCity() {
        return city;
    }

    public void setCity(List<List<ProvinceBean.CityBean>> city) {
        this.city = city;
    }

    public List<List<List<ProvinceBean.CityBean.AreaBean>>> getArea() {
        return area;
    }

    public void setArea(List<List<List<ProvinceBean.CityBean.AreaBean>>> area) {
        this.area = area;
    }

    /**
     * Null until set. It holds City objects from the city picker package, not CityBean.
     */
    public List<City> getSectionCityList() {
        return sectionCityList;
    }

    public void setSectionCityList(List<City> sectionCityList) {
        this.sectionCityList = sectionCityList;
    }

    public ProvinceBean getProvinceBean() {
        return provinceBean;
    }

    public ProvinceBean.CityBean getCityBean() {
        return cityBean;
    }

    public List<ProvinceBean.CityBean.AreaBean> getAreaBeanList() {
        return areaBeanList;
    }

    /**
     * 省
     */
    public static class ProvinceBean {

        /**
         * Id from the JSON. It stays 0 when the entry lacks one.
         */
        private int id;
        private String name;
        /**
         * Cities of this province as parsed from the JSON. It is null if the entry has none.
         */
        private List<CityBean> city;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * The address picker shows an item by its toString().
         */
        @Override
        public String toString() {
            return name;
        }

        /**
         * 市. pinyin comes from china.json and is used to sort and section the city list.
         */
        public static class CityBean {

            private int id;
            private String name;
            private String pinyin;
            /**
             * Coordinates as doubles from the JSON. They are 0.0 when an entry lacks them.
             */
            private double lat;
            private double lng;
            /**
             * Areas of this city, the third level of the picker.
             */
            private List<AreaBean> area;

            /**
             * No-argument constructor for Gson. Fields start at their defaults.
             */
            public CityBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            public void setArea(List<AreaBean> area) {
                this.area = area;
            }

            /**
             * The address picker shows an item by its toString().
             */
            @Override
            public String toString() {
                return name;
            }

            /**
             * 区/县
             */
            public static class AreaBean {

                /**
                 * Area id from the JSON. No uniqueness is checked here.
                 */
                private int id;
                private String name;
                /**
                 * Area coordinates as doubles. They are 0.0 when the JSON leaves them out.
                 */
                private double lat;
                private double lng;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                /**
                 * The address picker shows an item by its toString().
                 */
                @Override
                public String toString() {
                    return name;
                }
            }
        }
    }
}
