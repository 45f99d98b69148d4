package com.gallero.jituuserandroid.dto.classify;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CommodityDto;

import java.util.List;

/**
 * Paged products of one kind, filtered by brand and price.
 */
public class BrandCommodityDto extends DefaultResult {

    private boolean sellSwitch;
    private PageBean page;

    public boolean isSellSwitch() {
        return sellSwitch;
    }

    public void setSellSwitch(boolean sellSwitch) {
        this.sellSwitch = sellSwitch;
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
        private List<CommodityDto> list;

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

        public List<CommodityDto> getList() {
            return list;
        }

        public void setList(List<CommodityDto> list) {
            this.list = list;
        }
    }
}
