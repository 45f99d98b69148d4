/*
 * Holds one page of forum notes as a result object. The top-level result wraps a PageBean, which
 * carries the page number, the first and last flags and the note list, and each ListBean is one
 * note with its reply summary. Nothing is computed: every getter returns the field exactly as last
 * set. A page that was never set leaves page null, so callers must check it before reading the
 * list.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Paged forum notes.
 */
public class VehicleTypeNoteDto extends DefaultResult {

    /**
     * Until it is set, page stays null, so calling getPage().getList() on a result with no page
     * throws a NullPointerException.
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

        /**
         * pageNumber is an int, so an absent value reads as 0 rather than as missing.
         */
        private int pageNumber;
        private boolean firstPage;
        private boolean lastPage;
        /**
         * May be null when not set, and a caller that iterates it must treat null and an empty
         * list as different states.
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
             * forumId is an int, so a missing id reads as 0.
             */
            private int forumId;
            private String title;
            private String carUserNickName;
            /**
             * createTime and newestReplyTime are kept as the strings received, with no parsing or
             * time zone applied, so any comparison of them compares text, not points in time.
             */
            private String createTime;
            private String newestReplyTime;
            /**
             * replyCount is stored independently of firstReply, so nothing here rules out a count
             * above zero with a null firstReply.
             */
            private int replyCount;
            /**
             * Text of the first reply, shown as the answer.
             */
            private String firstReply;

            public int getForumId() {
                return forumId;
            }

            public void setForumId(int forumId) {
                this.forumId = forumId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCarUserNickName() {
                return carUserNickName;
            }

            public void setCarUserNickName(String carUserNickName) {
                this.carUserNickName = carUserNickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getNewestReplyTime() {
                return newestReplyTime;
            }

            public void setNewestReplyTime(String newestReplyTime) {
                this.newestReplyTime = newestReplyTime;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public String getFirstReply() {
                return firstReply;
            }

            public void setFirstReply(String firstReply) {
                this.firstReply = firstReply;
            }
        }
    }
}
