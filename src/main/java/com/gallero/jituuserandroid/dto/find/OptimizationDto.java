package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Paged featured info articles.
 */
public class OptimizationDto extends DefaultResult {

    private boolean readSwitch;
    private PageBean page;

    public boolean isReadSwitch() {
        return readSwitch;
    }

    public void setReadSwitch(boolean readSwitch) {
        this.readSwitch = readSwitch;
    }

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
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One info article row.
         */
        public static class ListBean {

            private int infoId;
            private String title;
            private String cover;
            private int readerCount;

            public int getInfoId() {
                return infoId;
            }

            public void setInfoId(int infoId) {
                this.infoId = infoId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getReaderCount() {
                return readerCount;
            }

            public void setReaderCount(int readerCount) {
                this.readerCount = readerCount;
            }
        }
    }
}
