/*
 * Holds one page of store reviews, with paging details, where each entry is a single review with
 * its text, score, reply and times, plus an optional follow-up review with its own reply. Each
 * review and follow-up carries up to five image strings, and four getters turn them into lists of
 * `LocalMedia` for the picture library. Each list is built lazily on its first call and cached in
 * its own field. The "show" lists keep at most the first four images, while the "all" lists keep
 * every non-empty one in the same slot order, so index i means the same image in both. A cached
 * list that is null or empty is rebuilt on the next call, but a non-empty one is kept even if the
 * image strings change later.
 */
package com.gallero.jituuserandroid.dto.store;

import com.library.base.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店评价
 */

public class StoreEvaluationDto extends DefaultResult {

    /**
     * Paging wrapper for the reviews; stays null until `setPage` is called, and `getPage` returns
     * it as is, so callers must allow for null.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Paging metadata plus the entries of one page; the setters store each value as given, so
     * nothing here keeps `totalRow`, `pageSize`, `totalPage` and the first/last flags consistent
     * with each other or with the list size.
     */
    public static class PageBean {

        private int totalRow;
        private int pageNumber;
        private boolean lastPage;
        private boolean firstPage;
        private int totalPage;
        private int pageSize;
        /**
         * Entries of this page; `getList` hands back this same list object, and it is null until
         * `setList` is called.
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
         * One review entry; the original-review fields and the follow-up fields form two parallel
         * groups, each with its own five image slots and its own pair of lazily built media lists.
         */
        public static class ListBean {

            private int shopJudgeId;
            private int shopId;
            private int orderId;
            private int carUserId;
            /**
             * Score kept as a float, so fractional scores survive as given.
             */
            private float judgeScore;
            private String judgeDetail;
            private String judgeTime;
            private String judgeReply;
            private String judgeReplyTime;
            /**
             * Five image slots for the original review, read in order One to Five by
             * `getShowMediaList` and `getAllMediaList`; a slot that `StringUtil.isEmpty` reports
             * as empty is skipped rather than leaving a gap.
             */
            private String judgeImgOne;
            private String judgeImgTwo;
            private String judgeImgThree;
            private String judgeImgFour;
            private String judgeImgFive;

            /**
             * Follow-up review text, time, reply and reply time, kept apart from the original
             * review's fields.
             */
            private String judgeAddDetail;
            private String judgeAddTime;
            private String judgeAddReply;
            private String judgeAddReplyTime;
            /**
             * Five image slots for the follow-up review, feeding `getAddShowMediaList` and
             * `getAddAllMediaList` the same way the original slots feed their lists.
             */
            private String addJudgeImgOne;
            private String addJudgeImgTwo;
            private String addJudgeImgThree;
            private String addJudgeImgFour;
            private String addJudgeImgFive;
            private String carUserName;
            private String carUserImg;
            private String shopName;
            private String carUserCarType;
            
            public String getCarUserCarType() {
                return carUserCarType;
            }

            public void setCarUserCarType(String carUserCarType) {
                this.carUserCarType = carUserCarType;
            }

            public int getShopJudgeId() {
                return shopJudgeId;
            }

            public void setShopJudgeId(int shopJudgeId) {
                this.shopJudgeId = shopJudgeId;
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
             * Caches for the four media lists, null until their getters first run; each getter
             * treats an empty cache like null and rebuilds it, so a review with no images builds a
             * fresh empty list on every call.
             */
            private List<LocalMedia> showMediaList;
            private List<LocalMedia> allMediaList;
            private List<LocalMedia> addShowMediaList;
            private List<LocalMedia> addAllMediaList;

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

            public int getCarUserId() {
                return carUserId;
            }

            public void setCarUserId(int carUserId) {
                this.carUserId = carUserId;
            }

            public String getCarUserImg() {
                return carUserImg;
            }

            public void setCarUserImg(String carUserImg) {
                this.carUserImg = carUserImg;
            }

            public String getJudgeImgFour() {
                return judgeImgFour;
            }

            public void setJudgeImgFour(String judgeImgFour) {
                this.judgeImgFour = judgeImgFour;
            }

            public String getJudgeAddReply() {
                return judgeAddReply;
            }

            public void setJudgeAddReply(String judgeAddReply) {
                this.judgeAddReply = judgeAddReply;
            }


            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getJudgeImgFive() {
                return judgeImgFive;
            }

            public void setJudgeImgFive(String judgeImgFive) {
                this.judgeImgFive = judgeImgFive;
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

            public String getJudgeAddTime() {
                return judgeAddTime;
            }

            public void setJudgeAddTime(String judgeAddTime) {
                this.judgeAddTime = judgeAddTime;
            }

            public String getJudgeAddReplyTime() {
                return judgeAddReplyTime;
            }

            public void setJudgeAddReplyTime(String judgeAddReplyTime) {
                this.judgeAddReplyTime = judgeAddReplyTime;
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

            public String getJudgeAddDetail() {
                return judgeAddDetail;
            }

            public void setJudgeAddDetail(String judgeAddDetail) {
                this.judgeAddDetail = judgeAddDetail;
            }

            public String getJudgeImgThree() {
                return judgeImgThree;
            }

            public void setJudgeImgThree(String judgeImgThree) {
                this.judgeImgThree = judgeImgThree;
            }

            public String getCarUserName() {
                return carUserName;
            }

            public void setCarUserName(String carUserName) {
                this.carUserName = carUserName;
            }

            /**
             * Builds a new `LocalMedia` for each non-empty original image slot, with its path
             * passed through `JituAppUtil.convertImageUrl`, then trims the list to four. For
             * example, if only One and Three are set, the list holds two items and Three sits at
             * index 1. This list holds its own `LocalMedia` objects, not the ones in
             * `getAllMediaList`.
             */
            public List<LocalMedia> getShowMediaList() {
                if (showMediaList == null || showMediaList.size() == 0) {
                    List<LocalMedia> allMediaList = new ArrayList<>();
                    if (!StringUtil.isEmpty(judgeImgOne)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgOne));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgTwo)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgTwo));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgThree)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgThree));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgFour)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgFour));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgFive)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgFive));
                        allMediaList.add(media);
                    }

                    // 最多显示4张
                    while (allMediaList.size() >= 5) {
                        allMediaList.remove(allMediaList.size() - 1);
                    }
                    // The list is cached from here on, so later changes to the image strings are
                    // not reflected while it stays non-empty; clearing it through
                    // `setShowMediaList(null)` forces a rebuild.
                    showMediaList = allMediaList;
                }
                return showMediaList;
            }

            /**
             * Replaces the cached display list; passing null or an empty list makes the next
             * `getShowMediaList` call build it again from the image strings.
             */
            public void setShowMediaList(List<LocalMedia> showMediaList) {
                this.showMediaList = showMediaList;
            }

            /**
             * Same build as `getShowMediaList` without the trim, so up to five items. The local
             * `allMediaList` declared inside the if block hides the field, which is why the
             * assignment uses `this.`. The return after the block reads the field, since the local
             * is out of scope there.
             */
            public List<LocalMedia> getAllMediaList() {
                if (allMediaList == null || allMediaList.size() == 0) {
                    List<LocalMedia> allMediaList = new ArrayList<>();
                    if (!StringUtil.isEmpty(judgeImgOne)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgOne));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgTwo)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgTwo));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgThree)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgThree));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgFour)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgFour));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(judgeImgFive)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(judgeImgFive));
                        allMediaList.add(media);
                    }
                    // The `this.` is required here: without it the assignment would target the
                    // local list, the field would stay null or empty, and every call would return
                    // that stale field and rebuild again.
                    this.allMediaList = allMediaList;
                }
                return allMediaList;
            }

            /**
             * Replaces the cached full list; an empty or null value is rebuilt from the image
             * strings on the next `getAllMediaList` call.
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
             * Follow-up counterpart of `getShowMediaList`, built from the `addJudgeImg` slots with
             * the same skipping of empty slots, URL conversion and trim to four. The local name
             * `allMediaList` here hides only the field of that name, not `addShowMediaList`, so
             * the plain assignment below does reach the cache.
             */
            public List<LocalMedia> getAddShowMediaList() {
                if (addShowMediaList == null || addShowMediaList.size() == 0) {
                    List<LocalMedia> allMediaList = new ArrayList<>();
                    if (!StringUtil.isEmpty(addJudgeImgOne)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgOne));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgTwo)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgTwo));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgThree)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgThree));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgFour)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFour));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgFive)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFive));
                        allMediaList.add(media);
                    }

                    // 最多显示4张
                    while (allMediaList.size() >= 5) {
                        allMediaList.remove(allMediaList.size() - 1);
                    }
                    // Caches the follow-up display list; later changes to the follow-up image
                    // strings do not reach a non-empty cached list.
                    addShowMediaList = allMediaList;
                }
                return addShowMediaList;
            }

            /**
             * Follow-up counterpart of `getAllMediaList`: every non-empty follow-up slot in order
             * One to Five, untrimmed, so its first four items line up by index with
             * `getAddShowMediaList`.
             */
            public List<LocalMedia> getAddAllMediaList() {
                if (addAllMediaList == null || addAllMediaList.size() == 0) {
                    List<LocalMedia> allMediaList = new ArrayList<>();
                    if (!StringUtil.isEmpty(addJudgeImgOne)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgOne));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgTwo)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgTwo));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgThree)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgThree));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgFour)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFour));
                        allMediaList.add(media);
                    }
                    if (!StringUtil.isEmpty(addJudgeImgFive)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(JituAppUtil.convertImageUrl(addJudgeImgFive));
                        allMediaList.add(media);
                    }
                    // Caches the full follow-up list; if no follow-up slot is set it stays empty
                    // and is rebuilt on each call.
                    addAllMediaList = allMediaList;
                }
                return addAllMediaList;
            }
        }
    }
}
