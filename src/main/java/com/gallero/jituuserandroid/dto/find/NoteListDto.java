/*
 * Maps a page of forum notes: the envelope from DefaultResult and a page object with the page
 * number, the first and last flags and that page's notes. Unlike NoteDto there is no read switch;
 * each note row instead carries its reply count and the time of its newest reply.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Paged list of the user's own forum notes.
 */
public class NoteListDto extends DefaultResult {

    /**
     * The page has no initializer, so it is null when the response has no page object.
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
         * Holds only the notes sent for this page number.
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
             * The id of the forum note that this row stands for.
             */
            private int forumId;
            private String title;
            /**
             * The newest reply time is kept as the string sent; nothing here parses or sorts by
             * it.
             */
            private String newestReplyTime;
            /**
             * Number of replies.
             */
            private int count;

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

            public String getNewestReplyTime() {
                return newestReplyTime;
            }

            public void setNewestReplyTime(String newestReplyTime) {
                this.newestReplyTime = newestReplyTime;
            }

            /**
             * Returns 0 both when the note has no replies and when the response omits the count;
             * the two cases look the same here.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
