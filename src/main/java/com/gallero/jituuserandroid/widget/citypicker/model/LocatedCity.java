/*
 * Marks the located row with its own section, titled separately by SectionItemDecoration; only the
 * city is set.
 */
package com.gallero.jituuserandroid.widget.citypicker.model;

import com.gallero.jituuserandroid.model.AddressModel.ProvinceBean.CityBean;

/**
 * 定位城市（城市列表第 0 行）
 */
public class LocatedCity extends City {

    public static final String SECTION_LOCATED = "定位";

    public LocatedCity(CityBean city) {
        super(null, city, null);
    }

    @Override
    public String getSection() {
        return SECTION_LOCATED;
    }
}
