/*
 * Holds the full car-brand list returned as a DefaultResult; each ListBean carries a brand's id,
 * name, image and pinyin, and derives its index group from that pinyin through
 * SideIndexBar.sectionOf, so brand groups use the same labels the index bar draws.
 */
package com.gallero.jituuserandroid.widget.brandpicker.model;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.widget.brandpicker.view.SideIndexBar;

import java.util.List;

/**
 * 全部汽车品牌
 */
public class Brand extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * HotBrand.ListBean extends this class and overrides only getSection, so the hot-brands row
     * can sit in the same list as ordinary brands.
     */
    public static class ListBean {
        private int carBrandId;
        private String carBrandName;
        private String carBrandImg;
        // 品牌名拼音，由 Worker 填写，用于排序和分组
        private String pinyin;

        public ListBean() {
        }

        public int getCarBrandId() {
            return carBrandId;
        }

        public void setCarBrandId(int carBrandId) {
            this.carBrandId = carBrandId;
        }

        public String getCarBrandName() {
            return carBrandName;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

        public String getCarBrandImg() {
            return carBrandImg;
        }

        public void setCarBrandImg(String carBrandImg) {
            this.carBrandImg = carBrandImg;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        /**
         * 分组：拼音首字母（A~Z），其他为 "#"
         */
        public String getSection() {
            // A null or empty pinyin gives "#", "baoma" gives "B", and a pinyin starting with a
            // digit gives "#".
            return SideIndexBar.sectionOf(pinyin);
        }
    }
}
