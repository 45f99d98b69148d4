/*
 * Maps the hot search response: the inherited code and msg, plus a list of entries that each carry
 * one word in searchContent.
 */
package com.gallero.jituuserandroid.dto.base;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Hot search words shown on the search page.
 */
public class HotSearchDto extends DefaultResult {

    /**
     * The list has no initializer, so it stays null if the response carries no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String searchContent;

        public String getSearchContent() {
            return searchContent;
        }

        public void setSearchContent(String searchContent) {
            this.searchContent = searchContent;
        }
    }
}
