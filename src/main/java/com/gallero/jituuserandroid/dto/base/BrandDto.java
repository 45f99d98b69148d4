package com.gallero.jituuserandroid.dto.base;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.bean.BrandBean;

import java.util.List;

/**
 * Brand options of a product kind, for the filter dialog.
 */
public class BrandDto extends DefaultResult {

    private List<BrandBean> list;

    public List<BrandBean> getList() {
        return list;
    }

    public void setList(List<BrandBean> list) {
        this.list = list;
    }
}
