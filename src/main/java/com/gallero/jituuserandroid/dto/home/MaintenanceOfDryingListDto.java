/*
 * Holds one page of entries: the outer class wraps a PageBean on the DefaultResult base. PageBean
 * carries paging counters and flags plus the list of entries. Each ListBean holds user, car,
 * order, shop and meal ids, a score, detail text, time strings, five image path strings and two
 * LocalMedia lists. Every accessor stores or returns a plain field; nothing converts image paths,
 * parses times or fills the media lists from the image fields.
 */
package com.gallero.jituuserandroid.dto.home;

import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class MaintenanceOfDryingListDto extends DefaultResult{

    /**
     * Null until setPage runs; readers go through it to reach the entries.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Paging values are stored exactly as set and never derived from each other. With totalRow 45
     * and pageSize 10, totalPage is whatever setTotalPage received, not a computed 5, and
     * firstPage and lastPage are not worked out from pageNumber.
     */
    public static class PageBean {

        private int totalRow;
        private int pageNumber;
        private boolean firstPage;
        private boolean lastPage;
        private int totalPage;
        private int pageSize;
        /**
         * Holds the entries of this page only; it is null until setList runs, and getList returns
         * that same list.
         */
        private List<ListBean> list;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the page. Its int ids default to 0 and its strings to null, so a missing id
         * reads the same as id 0.
         */
        public static class ListBean {
            private String address;
            private String carUserCarType;
            /**
             * The five judgeImg slots are declared out of number order across the fields; each is
             * a raw String with no conversion in this class.
             */
            private String judgeImgTwo;
            private String judgeImgFour;
            private String payTime;
            private String carUserNickName;
            private int orderParentId;
            private String judgeImgFive;
            private String carUserImg;
            private int columnSetMealId;
            private String judgeTime;
            private int carId;
            private String judgeDetail;
            private String judgeImgOne;
            private int setMealJudgeId;
            private int carUserId;
            private int shopId;
            private String judgeImgThree;
            /**
             * Kept as a float with no range check here; it reads 0.0 when never set.
             */
            private float judgeScore;

            /**
             * LocalMedia lists from the com.luck.picture.lib library. Nothing in this class builds
             * them from the judgeImg fields, so both stay null until their setters run.
             */
            private List<LocalMedia> showMediaList;
            /**
             * A second, independent list; setting one of the two media lists leaves the other
             * unchanged.
             */
            private List<LocalMedia> allMediaList;

            public String getCarUserCarType() {
                return carUserCarType;
            }

            public void setCarUserCarType(String carUserCarType) {
                this.carUserCarType = carUserCarType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getSetMealJudgeId() {
                return setMealJudgeId;
            }

            public void setSetMealJudgeId(int setMealJudgeId) {
                this.setMealJudgeId = setMealJudgeId;
            }

            public int getCarUserId() {
                return carUserId;
            }

            public void setCarUserId(int carUserId) {
                this.carUserId = carUserId;
            }

            public String getJudgeImgFour() {
                return judgeImgFour;
            }

            public void setJudgeImgFour(String judgeImgFour) {
                this.judgeImgFour = judgeImgFour;
            }

            /**
             * Time values such as this one and judgeTime are plain strings; nothing here parses or
             * compares them.
             */
            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getCarUserNickName() {
                return carUserNickName;
            }

            public void setCarUserNickName(String carUserNickName) {
                this.carUserNickName = carUserNickName;
            }

            public int getOrderParentId() {
                return orderParentId;
            }

            public void setOrderParentId(int orderParentId) {
                this.orderParentId = orderParentId;
            }

            public String getJudgeImgFive() {
                return judgeImgFive;
            }

            public void setJudgeImgFive(String judgeImgFive) {
                this.judgeImgFive = judgeImgFive;
            }

            /**
             * Returns the raw string as stored, with no URL conversion in this class.
             */
            public String getCarUserImg() {
                return carUserImg;
            }

            public void setCarUserImg(String carUserImg) {
                this.carUserImg = carUserImg;
            }

            public int getColumnSetMealId() {
                return columnSetMealId;
            }

            public void setColumnSetMealId(int columnSetMealId) {
                this.columnSetMealId = columnSetMealId;
            }

            public String getJudgeTime() {
                return judgeTime;
            }

            public void setJudgeTime(String judgeTime) {
                this.judgeTime = judgeTime;
            }

            public String getJudgeImgTwo() {
                return judgeImgTwo;
            }

            public void setJudgeImgTwo(String judgeImgTwo) {
                this.judgeImgTwo = judgeImgTwo;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getJudgeDetail() {
                return judgeDetail;
            }

            public void setJudgeDetail(String judgeDetail) {
                this.judgeDetail = judgeDetail;
            }

            /**
             * Returns the path exactly as stored. Unlike the product banners in CommodityInfoDto,
             * no convertImageUrl step is applied here.
             */
            public String getJudgeImgOne() {
                return judgeImgOne;
            }

            public void setJudgeImgOne(String judgeImgOne) {
                this.judgeImgOne = judgeImgOne;
            }

            public String getJudgeImgThree() {
                return judgeImgThree;
            }

            public void setJudgeImgThree(String judgeImgThree) {
                this.judgeImgThree = judgeImgThree;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public float getJudgeScore() {
                return judgeScore;
            }

            public void setJudgeScore(float judgeScore) {
                this.judgeScore = judgeScore;
            }

            /**
             * Returns the held list itself, so changes a caller makes to it are also seen through
             * this entry.
             */
            public List<LocalMedia> getShowMediaList() {
                return showMediaList;
            }

            public void setShowMediaList(List<LocalMedia> showMediaList) {
                this.showMediaList = showMediaList;
            }

            /**
             * Like getShowMediaList, returns the stored reference directly, or null when none was
             * set.
             */
            public List<LocalMedia> getAllMediaList() {
                return allMediaList;
            }

            public void setAllMediaList(List<LocalMedia> allMediaList) {
                this.allMediaList = allMediaList;
            }
        }
    }
}
