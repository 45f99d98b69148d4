/*
 * Carries the hot car-brand list result; its ListBean reuses every Brand.ListBean field, so hot
 * brands can be placed in a list of Brand.ListBean.
 */
package com.gallero.jituuserandroid.widget.brandpicker.model;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

import java.util.List;

/**
 * 热门汽车品牌。HotBrand.ListBean 放在全部品牌列表第 0 位时，代表“热门品牌”那一行。
 */
public class HotBrand extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends Brand.ListBean {

        public ListBean() {
        }

        public ListBean(String carBrandName, int carBrandId, String carBrandImg) {
            setCarBrandName(carBrandName);
            setCarBrandId(carBrandId);
            setCarBrandImg(carBrandImg);
        }

        @Override
        public String getSection() {
            // Ignores pinyin, so whatever the name, this row's group is the hot index, the first
            // entry of SideIndexBar.
            return SideIndexBar.INDEX_HOT;
        }
    }
}
