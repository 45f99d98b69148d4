/*
 * Bundles a province, a city and its district list from the address model into one row of the city
 * list, with getSection deriving the index-bar group from the city's pinyin. HotCity and
 * LocatedCity override only getSection, so the adapter and decoration can tell row kinds and
 * groups apart within one list.
 */
package com.gallero.jituuserandroid.widget.citypicker.model;

import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean;
import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean.CityBean;
import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean.CityBean.AreaBean;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

import java.util.List;

/**
 * 城市：所属省份、城市本身和它的区县
 */
public class City {

    private ProvinceBean province;
    private CityBean city;
    private List<AreaBean> areaList;

    public City() {
    }

    public City(ProvinceBean province, CityBean city, List<AreaBean> areaList) {
        this.province = province;
        this.city = city;
        this.areaList = areaList;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }

    /**
     * 分组：城市拼音首字母（A~Z），其他为 "#"
     */
    public String getSection() {
        // A missing city falls back to "#" through sectionOf's null check, e.g. for a City built
        // with the no-argument constructor.
        return SideIndexBar.sectionOf(city == null ? null : city.getPinyin());
    }
}
