/*
 * Applies the brand picker's section-header decoration to city rows: each section comes from
 * City.getSection, the hot-cities string goes to the parent constructor, and the located row's
 * section gets a title of its own.
 */
package com.gallero.jituuserandroid.widget.citypicker.decoration;

import android.content.Context;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.citypicker.model.City;
import com.gallero.jituuserandroid.widget.citypicker.model.LocatedCity;

import java.util.List;

/**
 * 城市分组标题：当前定位、热门城市、A~Z、#
 */
public class SectionItemDecoration extends com.gallero.jituuserandroid.widget.brandpicker.decoration.SectionItemDecoration {

    private final List<City> data;
    private final String locatedTitle;

    public SectionItemDecoration(Context context, List<City> data) {
        super(context, data, R.string.picker_section_hot_city);
        this.data = data;
        this.locatedTitle = context.getString(R.string.picker_section_located);
    }

    @Override
    protected String getSection(int position) {
        return data.get(position).getSection();
    }

    @Override
    protected String getTitle(String section) {
        // Only the located section is handled here; hot, A to Z and # are left to the parent.
        return LocatedCity.SECTION_LOCATED.equals(section) ? locatedTitle : super.getTitle(section);
    }
}
