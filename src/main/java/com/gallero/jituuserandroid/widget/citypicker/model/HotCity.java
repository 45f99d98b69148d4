/*
 * Marks a City as the hot-cities row by returning the index bar's hot label as its section, so
 * scrollToSection("热门") finds it; the one-argument constructor leaves province and districts null.
 */
package com.gallero.jituuserandroid.widget.citypicker.model;

import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean;
import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean.CityBean;
import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean.CityBean.AreaBean;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

import java.util.List;

/**
 * 热门城市。放在城市列表中时代表“热门城市”那一行。
 */
public class HotCity extends City {

    public HotCity(CityBean city) {
        super(null, city, null);
    }

    public HotCity(ProvinceBean province, CityBean city, List<AreaBean> areaList) {
        super(province, city, areaList);
    }

    @Override
    public String getSection() {
        return SideIndexBar.INDEX_HOT;
    }
}
