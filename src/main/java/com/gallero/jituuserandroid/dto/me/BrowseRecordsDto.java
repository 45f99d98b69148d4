/*
 * Holds one page of the user's browse history. The outer result carries a sellSwitch flag and a
 * PageBean, the PageBean carries the paging flags and the records, and each ListBean links a
 * record id and a product id to a ProductBean with that product's details. Every class only stores
 * and returns what is set, and nothing computes paging, prices or scores. ProductBean repeats
 * CommodityDto's fields instead of reusing it, but it borrows CommodityDto.ActivityListBean for
 * its activities, so a change to that nested type changes this one too.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CommodityDto;

import java.util.List;

/**
 * Paged browse records of the user.
 */
public class BrowseRecordsDto extends DefaultResult {

    /**
     * sellSwitch sits beside the page rather than in it, so there is one value for the whole
     * response. As a primitive it reads false when absent.
     */
    private boolean sellSwitch;
    /**
     * page is null until set, so getPage() must be checked before its list is read.
     */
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

        /**
         * pageNumber is an int, so it reads 0 when absent.
         */
        private int pageNumber;
        private boolean firstPage;
        private boolean lastPage;
        /**
         * list may be null, and each element pairs ids with a product that may itself be null.
         */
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

        public static class ListBean {

            /**
             * ProductBean carries no id of its own, so productId is the only product key in a
             * record. browseRecordId is separate and identifies the record.
             */
            private int browseRecordId;
            private int productId;
            private ProductBean product;

            public int getBrowseRecordId() {
                return browseRecordId;
            }

            public void setBrowseRecordId(int browseRecordId) {
                this.browseRecordId = browseRecordId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            /**
             * The browsed product. Field names and types follow CommodityDto.
             */
            public static class ProductBean {

                private String productImgOne;
                private String productName;
                /**
                 * score is a float and judgeCount an int, both stored as received. Nothing here
                 * rounds score or ties it to judgeCount.
                 */
                private float score;
                private int judgeCount;
                /**
                 * productVmi and realSale reach callers unchanged, and as ints they read 0 when
                 * absent.
                 */
                private int productVmi;
                private int realSale;
                private String productModels;
                /**
                 * activityList holds CommodityDto.ActivityListBean elements and may be null or
                 * empty.
                 */
                private List<CommodityDto.ActivityListBean> activityList;
                /**
                 * productSellPrice is a float, so a price such as 0.1 is held only approximately;
                 * compare or add prices with that in mind.
                 */
                private float productSellPrice;
                /**
                 * isProvideService is an int rather than a boolean, and nothing here limits it to
                 * 0 and 1.
                 */
                private int isProvideService;

                public String getProductImgOne() {
                    return productImgOne;
                }

                public void setProductImgOne(String productImgOne) {
                    this.productImgOne = productImgOne;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public float getScore() {
                    return score;
                }

                public void setScore(float score) {
                    this.score = score;
                }

                public int getJudgeCount() {
                    return judgeCount;
                }

                public void setJudgeCount(int judgeCount) {
                    this.judgeCount = judgeCount;
                }

                public int getProductVmi() {
                    return productVmi;
                }

                public void setProductVmi(int productVmi) {
                    this.productVmi = productVmi;
                }

                public int getRealSale() {
                    return realSale;
                }

                public void setRealSale(int realSale) {
                    this.realSale = realSale;
                }

                public String getProductModels() {
                    return productModels;
                }

                public void setProductModels(String productModels) {
                    this.productModels = productModels;
                }

                public List<CommodityDto.ActivityListBean> getActivityList() {
                    return activityList;
                }

                public void setActivityList(List<CommodityDto.ActivityListBean> activityList) {
                    this.activityList = activityList;
                }

                public float getProductSellPrice() {
                    return productSellPrice;
                }

                public void setProductSellPrice(float productSellPrice) {
                    this.productSellPrice = productSellPrice;
                }

                public int getIsProvideService() {
                    return isProvideService;
                }

                public void setIsProvideService(int isProvideService) {
                    this.isProvideService = isProvideService;
                }
            }
        }
    }
}
