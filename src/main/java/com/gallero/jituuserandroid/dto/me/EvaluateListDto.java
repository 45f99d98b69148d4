/*
 * Holds one page of the user's evaluations: the result wraps a PageBean whose list holds
 * EvaluateBean entries. The page number and the first and last flags are kept as set, and nothing
 * here checks the flags against pageNumber or the list size.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.bean.EvaluateBean;

import java.util.List;

/**
 * Paged evaluations the user has written.
 */
public class EvaluateListDto extends DefaultResult {

    /**
     * page is null until set, so getPage() needs a null check before its list is read.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * firstPage and lastPage are taken from the response as sent; nothing here works them out
     * from pageNumber.
     */
    public static class PageBean {

        private int pageNumber;
        private boolean firstPage;
        private boolean lastPage;
        /**
         * list may be null or empty, and an empty list still carries whatever lastPage was set to.
         */
        private List<EvaluateBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<EvaluateBean> getList() {
            return list;
        }

        public void setList(List<EvaluateBean> list) {
            this.list = list;
        }
    }
}
