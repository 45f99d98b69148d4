/*
 * Models a paged list of product reviews: the response wraps a DataBean holding a review count and
 * a PageBean, and the PageBean's list holds one ListBean per review. Each ListBean keeps the five
 * image fields of the first review and the five of the follow-up review as flat strings. Four
 * getters turn those fields into LocalMedia lists, with each path passed through
 * JituAppUtil.convertImageUrl. For each of the two reviews there is a full list and a display list
 * capped at four items. Every list is built lazily and cached in the bean while it is non-empty.
 */
package com.gallero.jituuserandroid.dto.home;

import com.library.base.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one DataBean to what DefaultResult holds; it stays null until setData runs.
 */
public class CommodityEvaluationDto extends DefaultResult{

    private DataBean data;

    /**
     * Returns the stored DataBean, which is null when no data was set, so the page and list below
     * should be reached only after that check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the page of reviews plus judgesCount; judgesCount is a separate value from the page's
     * totalRow, and nothing here ties the two together.
     */
    public static class DataBean {
        private PageBean page;
        //评论总数
        private int judgesCount;

        /**
         * Null until setPage runs; getList on the page can also return null.
         */
        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public int getJudgesCount() {
            return judgesCount;
        }

        public void setJudgesCount(int judgesCount) {
            this.judgesCount = judgesCount;
        }

        /**
         * Page metadata as sent with the list; no field here is derived from another, so
         * totalPage, firstPage and lastPage are only as consistent as the data that set them.
         */
        public static class PageBean {

            private boolean firstPage;
            private boolean lastPage;
            //数据列表
            private List<ListBean> list;
            //当前页
            private int pageNumber;
            //每页记录数
            private int pageSize;
            //总页数
            private int totalPage;
            //总行数
            private int totalRow;

            /**
             * totalRow counts rows across all pages, while list holds only the rows of pageNumber,
             * at most pageSize of them when the data is consistent.
             */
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

            /**
             * Returns the stored list with no null guard, unlike the media getters below, so
             * callers that iterate it must handle null when no list was set.
             */
            public List<ListBean> getList() {
                return list;
            }

            /**
             * Stores the caller's list reference as is.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One review row. Plain fields carry review text, score, reply text and times as
             * strings; the four media getters turn the two sets of five image fields into
             * LocalMedia lists for display.
             */
            public static class ListBean {

                private String createTime;
                private String judgeDetail;
                /**
                 * Image slots of the first review; getShowMediaList and getAllMediaList read them
                 * in the order One, Two, Three, Four, Five, not in declaration order.
                 */
                private String judgeImgFive;
                private String judgeImgFour;
                private String judgeImgOne;
                private String judgeImgThree;
                private String judgeImgTwo;
                private int productId;
                private int productJudgeId;
                private int productKindId;
                private String productName;
                /**
                 * Review and follow-up times are kept as strings exactly as set; nothing here
                 * parses or orders them.
                 */
                private String productAddJudgeTime;
                private String productJudgeTime;
                /**
                 * Reply text for the first review; judgeAddReply holds the reply to the follow-up,
                 * with their times in judgeReplyTime and judgeAddReplyTime.
                 */
                private String judgeReply;
                /**
                 * The user id is a String while productId, productJudgeId and orderId are ints, so
                 * compare it with equals, not ==.
                 */
                private String carUserId;
                private String carUserCarType;
                private String carUserImg;
                private String carUserNickName;
                /**
                 * The score is a float, so fractional values such as 4.5 are kept.
                 */
                private float judgeScore;
                private String judgeAddDetail;
                /**
                 * Image slots of the follow-up review, read by getAddShowMediaList and
                 * getAddAllMediaList in slot order One to Five.
                 */
                private String addJudgeImgOne;
                private String addJudgeImgTwo;
                private String addJudgeImgThree;
                private String addJudgeImgFour;
                private String addJudgeImgFive;
                private String judgeAddReply;

                private List<LocalMedia> showMediaList;//展示的图片组（最多保留4张）
                private List<LocalMedia> allMediaList;//全部图片组
                private int orderId;//订单id
                private String shopName;//商家名称
                private String judgeReplyTime;//首次回复时间
                private String judgeAddReplyTime;//追评回复时间
                private String orderStartTime;//订单的开始时间

                /**
                 * Neither follow-up list has a setter, so they are only ever filled by their own
                 * getters.
                 */
                private List<LocalMedia> addShowMediaList;//追评展示的图片组（最多保留4张）
                private List<LocalMedia> addAllMediaList;//追评全部图片组

                /**
                 * Maps any value that StringUtil.isEmpty treats as empty to the literal empty
                 * string, so the result can go straight into text; the other String getters return
                 * their fields unchanged.
                 */
                public String getCarUserCarType() {
                    return StringUtil.isEmpty(carUserCarType)?"":carUserCarType;
                }

                public void setCarUserCarType(String carUserCarType) {
                    this.carUserCarType = carUserCarType;
                }

                public String getJudgeReply() {
                    return judgeReply;
                }

                public void setJudgeReply(String judgeReply) {
                    this.judgeReply = judgeReply;
                }

                public int getOrderId() {
                    return orderId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public String getJudgeAddReply() {
                    return judgeAddReply;
                }

                public void setJudgeAddReply(String judgeAddReply) {
                    this.judgeAddReply = judgeAddReply;
                }

                public String getCarUserImg() {
                    return carUserImg;
                }

                public void setCarUserImg(String carUserImg) {
                    this.carUserImg = carUserImg;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getProductJudgeId() {
                    return productJudgeId;
                }

                public void setProductJudgeId(int productJudgeId) {
                    this.productJudgeId = productJudgeId;
                }

                public String getJudgeAddDetail() {
                    return judgeAddDetail;
                }

                public void setJudgeAddDetail(String judgeAddDetail) {
                    this.judgeAddDetail = judgeAddDetail;
                }

                public String getCarUserNickName() {
                    return carUserNickName;
                }

                public void setCarUserNickName(String carUserNickName) {
                    this.carUserNickName = carUserNickName;
                }

                public float getJudgeScore() {
                    return judgeScore;
                }

                public void setJudgeScore(float judgeScore) {
                    this.judgeScore = judgeScore;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getCarUserId() {
                    return carUserId;
                }

                public void setCarUserId(String carUserId) {
                    this.carUserId = carUserId;
                }

                public String getJudgeImgFour() {
                    return judgeImgFour;
                }

                public void setJudgeImgFour(String judgeImgFour) {
                    this.judgeImgFour = judgeImgFour;
                }

                public String getJudgeImgFive() {
                    return judgeImgFive;
                }

                public void setJudgeImgFive(String judgeImgFive) {
                    this.judgeImgFive = judgeImgFive;
                }

                public String getJudgeImgTwo() {
                    return judgeImgTwo;
                }

                public void setJudgeImgTwo(String judgeImgTwo) {
                    this.judgeImgTwo = judgeImgTwo;
                }

                public String getJudgeAddReplyTime() {
                    return judgeAddReplyTime;
                }

                public void setJudgeAddReplyTime(String judgeAddReplyTime) {
                    this.judgeAddReplyTime = judgeAddReplyTime;
                }

                public int getProductKindId() {
                    return productKindId;
                }

                public void setProductKindId(int productKindId) {
                    this.productKindId = productKindId;
                }

                public String getJudgeReplyTime() {
                    return judgeReplyTime;
                }

                public void setJudgeReplyTime(String judgeReplyTime) {
                    this.judgeReplyTime = judgeReplyTime;
                }

                public String getJudgeDetail() {
                    return judgeDetail;
                }

                public void setJudgeDetail(String judgeDetail) {
                    this.judgeDetail = judgeDetail;
                }

                public String getJudgeImgOne() {
                    return judgeImgOne;
                }


                public void setJudgeImgOne(String judgeImgOne) {
                    this.judgeImgOne = judgeImgOne;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getProductJudgeTime() {
                    return productJudgeTime;
                }

                public void setProductJudgeTime(String productJudgeTime) {
                    this.productJudgeTime = productJudgeTime;
                }

                public String getJudgeImgThree() {
                    return judgeImgThree;
                }

                public void setJudgeImgThree(String judgeImgThree) {
                    this.judgeImgThree = judgeImgThree;
                }

                public String getProductAddJudgeTime() {
                    return productAddJudgeTime;
                }

                public void setProductAddJudgeTime(String productAddJudgeTime) {
                    this.productAddJudgeTime = productAddJudgeTime;
                }

                public String getOrderStartTime() {
                    return orderStartTime;
                }

                public void setOrderStartTime(String orderStartTime) {
                    this.orderStartTime = orderStartTime;
                }

                /**
                 * Builds the display list for the first review on demand and caches it. It
                 * rebuilds only when the cache is null or empty, adds one LocalMedia per non-empty
                 * judgeImg slot in order, then trims the list to at most four. Example: with all
                 * five slots set, five items are added, the loop drops the last, and judgeImgFive
                 * is left out; with three slots set, nothing is removed.
                 */
                public List<LocalMedia> getShowMediaList() {
                    if(showMediaList == null || showMediaList.size() == 0){
                        // A new list is made on each rebuild, so an empty list passed to
                        // setShowMediaList earlier is dropped here.
                        showMediaList = new ArrayList<>();
                        // Each slot gets its own new LocalMedia; only the path is set, and the
                        // other LocalMedia fields keep their defaults.
                        if(!StringUtil.isEmpty(judgeImgOne)){
                            LocalMedia localMedia = new LocalMedia();
                            // The raw slot value is not stored; only the result of
                            // JituAppUtil.convertImageUrl becomes the path.
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgOne));
                            showMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgTwo)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgTwo));
                            showMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgThree)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgThree));
                            showMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgFour)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgFour));
                            showMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgFive)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgFive));
                            showMediaList.add(localMedia);
                        }
                        // Removes from the end while the size is 5 or more, so the list ends with
                        // at most four items and the earliest slots are kept; with five source
                        // slots, at most one pass runs.
                        while (showMediaList.size() >=5){
                            showMediaList.remove(showMediaList.size() - 1);
                        }
                    }
                    // The cached field itself is returned, so a caller's edits persist. A
                    // non-empty list is not trimmed again on later calls, so a longer list set
                    // through the setter is returned whole.
                    return showMediaList;
                }

                /**
                 * A non-empty list set here is returned by getShowMediaList unchanged, skipping
                 * both the image fields and the four-item cap.
                 */
                public void setShowMediaList(List<LocalMedia> showMediaList) {
                    this.showMediaList = showMediaList;
                }

                /**
                 * Same build as getShowMediaList but without the cap, so it can hold all five
                 * images. It is a separate list with separate LocalMedia objects, so changing an
                 * item in one list does not change the other. Example: with judgeImgTwo and
                 * judgeImgFive set, this list has two items and the show list also has two.
                 */
                public List<LocalMedia> getAllMediaList() {
                    // Only a null or empty cache is rebuilt, so image fields changed after the
                    // first non-empty build are not picked up.
                    if(allMediaList == null || allMediaList.size() == 0){
                        allMediaList = new ArrayList<>();
                        if(!StringUtil.isEmpty(judgeImgOne)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgOne));
                            allMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgTwo)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgTwo));
                            allMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgThree)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgThree));
                            allMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgFour)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgFour));
                            allMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(judgeImgFive)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgFive));
                            allMediaList.add(localMedia);
                        }
                    }
                    return allMediaList;
                }

                /**
                 * A non-empty list set here replaces the one built from the judgeImg slots.
                 */
                public void setAllMediaList(List<LocalMedia> allMediaList) {
                    this.allMediaList = allMediaList;
                }

                public String getAddJudgeImgOne() {
                    return addJudgeImgOne;
                }

                public void setAddJudgeImgOne(String addJudgeImgOne) {
                    this.addJudgeImgOne = addJudgeImgOne;
                }

                public String getAddJudgeImgThree() {
                    return addJudgeImgThree;
                }

                public void setAddJudgeImgThree(String addJudgeImgThree) {
                    this.addJudgeImgThree = addJudgeImgThree;
                }

                public String getAddJudgeImgFour() {
                    return addJudgeImgFour;
                }

                public void setAddJudgeImgFour(String addJudgeImgFour) {
                    this.addJudgeImgFour = addJudgeImgFour;
                }

                public String getAddJudgeImgFive() {
                    return addJudgeImgFive;
                }

                public void setAddJudgeImgFive(String addJudgeImgFive) {
                    this.addJudgeImgFive = addJudgeImgFive;
                }

                public String getAddJudgeImgTwo() {
                    return addJudgeImgTwo;
                }

                public void setAddJudgeImgTwo(String addJudgeImgTwo) {
                    this.addJudgeImgTwo = addJudgeImgTwo;
                }

                /**
                 * Follow-up counterpart of getShowMediaList: it reads the addJudgeImg slots with
                 * the same lazy rebuild, path conversion and cap of four. If no follow-up image is
                 * set, the list is empty and a new one is built on every call.
                 */
                public List<LocalMedia> getAddShowMediaList() {
                    if(addShowMediaList == null || addShowMediaList.size() == 0){
                        addShowMediaList = new ArrayList<>();
                        if(!StringUtil.isEmpty(addJudgeImgOne)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgOne));
                            addShowMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgTwo)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgTwo));
                            addShowMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgThree)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgThree));
                            addShowMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgFour)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgFour));
                            addShowMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgFive)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgFive));
                            addShowMediaList.add(localMedia);
                        }
                        // Same trim as the first-review list: at most four follow-up images
                        // remain, and addJudgeImgFive is dropped when all five are set.
                        while (addShowMediaList.size() >=5){
                            addShowMediaList.remove(addShowMediaList.size() - 1);
                        }
                    }
                    return addShowMediaList;
                }

                /**
                 * Untrimmed follow-up list, built the same way as getAllMediaList from the
                 * addJudgeImg slots; with no follow-up images it returns a fresh empty list on
                 * each call rather than null.
                 */
                public List<LocalMedia> getAddAllMediaList() {
                    if(addAllMediaList == null || addAllMediaList.size() == 0){
                        addAllMediaList = new ArrayList<>();
                        if(!StringUtil.isEmpty(addJudgeImgOne)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgOne));
                            addAllMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgTwo)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgTwo));
                            addAllMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgThree)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgThree));
                            addAllMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgFour)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgFour));
                            addAllMediaList.add(localMedia);
                        }
                        if(!StringUtil.isEmpty(addJudgeImgFive)){
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(JituAppUtil.convertImageUrl(addJudgeImgFive));
                            addAllMediaList.add(localMedia);
                        }
                    }
                    // Like the other media getters, this never returns null, so its size can be
                    // read directly.
                    return addAllMediaList;
                }
            }
        }
    }
}
