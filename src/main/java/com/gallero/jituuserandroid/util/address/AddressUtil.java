/*
 * Parses the bundled "china.json" asset into an AddressModel and derives picker data from it. The
 * model and sorted city list live in static fields, so resolveAddress must run once before
 * getAddress, getSectionCityList or filterAddress. Until then those return null, or filterAddress
 * throws. resolveAddress fills two nested lists that run parallel to the province list, for
 * cascading pickers. It also builds a flat list of every city ordered by the first pinyin letter.
 * filterAddress then looks up one province and city pair in the parsed data.
 */
package com.gallero.jituuserandroid.util.address;

import android.content.Context;
import android.content.res.AssetManager;

import com.library.base.util.json.JsonUtil;
import com.gallero.jituuserandroid.model.AddressModel;
import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean;
import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean.CityBean;
import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean.CityBean.AreaBean;
import com.gallero.jituuserandroid.widget.citypicker.model.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 地址解析与获取
 */

public class AddressUtil {

    private static AddressUtil addressUtil = new AddressUtil();
    private static AddressModel addressModel;
    private static List<City> sectionCityList;

    private AddressUtil() {

    }

    public static AddressUtil getInstance() {
        return addressUtil;
    }

    /**
     * For province index i, city.get(i) is its city list and area.get(i).get(j) is the area list
     * of its city j. This index alignment is what a cascading picker relies on. Each call rebuilds
     * and replaces both the static model and the section list.
     */
    public void resolveAddress(Context context) {
        String json = getJson(context, "china.json");
        addressModel = JsonUtil.fromJsonObject(json, AddressModel.class);
        List<ProvinceBean> rawProvince = addressModel.getProvince();

        //层级信息
        List<List<CityBean>> city = new ArrayList<>();
        List<List<List<AreaBean>>> area = new ArrayList<>();
        // 带拼音的全部城市
        sectionCityList = new ArrayList<>();

        int provinceSize = rawProvince.size();
        for (int i = 0; i < provinceSize; i++) {
            ProvinceBean province = rawProvince.get(i);
            List<CityBean> rawCity = province.getCity();
            int citySize = rawCity.size();

            city.add(rawCity);

            List<List<AreaBean>> tmp = new ArrayList<>();
            for (int j = 0; j < citySize; j++) {
                CityBean item = rawCity.get(j);

                tmp.add(item.getArea());

                // One entry per city, carrying its province, itself and its areas, so a pick from
                // the flat list still knows the full hierarchy.
                sectionCityList.add(new City(province, item, item.getArea()));
            }
            area.add(tmp);
        }
        addressModel.setCity(city);
        addressModel.setArea(area);

        // Collections.sort is stable, so cities sharing a first pinyin letter keep their order
        // from the JSON.
        Collections.sort(sectionCityList, new CityComparator());


        addressModel.setSectionCityList(sectionCityList);
    }

    public AddressModel getAddress() {
        return addressModel;
    }

    public static List<City> getSectionCityList() {
        return sectionCityList;
    }

    /**
     * A province matches when the names are equal or either contains the other, so "广东" matches
     * "广东省". The city name must match exactly. Returns the first hit, or null if none.
     */
    public AddressModel filterAddress(String provinceName, String cityName) {
        List<ProvinceBean> rawProvince = addressModel.getProvince();
        for (ProvinceBean provinceBean : rawProvince) {
            String name = provinceBean.getName();
            if (name.equals(provinceName) || name.contains(provinceName) ||
                    provinceName.contains(name)) {

                List<CityBean> city = provinceBean.getCity();
                for (CityBean cityBean : city) {
                    String cityBeanName = cityBean.getName();
                    if (cityBeanName.equals(cityName)) {
                        return new AddressModel(provinceBean, cityBean, cityBean.getArea());
                    }
                }
            }
        }

        return null;
    }

    /**
     * Lines are appended without newlines, which JSON tolerates. On an IOException the text read
     * so far (possibly "") is returned and the reader is still closed.
     */
    private String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        String line = null;
        try {
            AssetManager am = context.getAssets();
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Compares only the first character of each city's pinyin, so the list is grouped by letter
     * rather than fully alphabetized.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City o1, City o2) {
            String left = o1.getCity().getPinyin().substring(0, 1);
            String right = o2.getCity().getPinyin().substring(0, 1);
            return left.compareTo(right);
        }
    }
}
