package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.SelectModel;

import java.util.List;

/**
 * Filter options of the replace product list.
 */
public class ReplaceCommodityFilterDto extends DefaultResult {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One filter option. Only its selection state is read.
     */
    public static class DataBean extends SelectModel {

    }
}
