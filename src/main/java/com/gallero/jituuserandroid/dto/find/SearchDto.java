/*
 * Holds a list of DataBean results on top of DefaultResult; DataBean declares no fields, so each
 * item carries no data.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class SearchDto extends DefaultResult{

    private List<DataBean> beanList;

    public List<DataBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<DataBean> beanList) {
        this.beanList = beanList;
    }

    public static class DataBean {
    }
}
