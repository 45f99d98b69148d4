/*
 * Maps one page of the user's notices from a server response: the result object holds a PageBean,
 * the PageBean holds paging flags and the rows, and each row is a ListBean with title, content and
 * creation time. Only the row type can be put in a Parcel. It writes its three strings in one
 * fixed order, and its Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.gallero.jituuserandroid.dto.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Paged notices of the user.
 */
public class MyMessageDto extends DefaultResult {

    /**
     * Null until the response fills it or setPage is called, so callers check it before reading
     * the list.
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
         * Rows of this page only. It is null when nothing sets it, and no code here joins pages
         * together.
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

        /**
         * One notice. It is handed to the detail page as a Parcelable.
         */
        public static class ListBean implements Parcelable {

            /**
             * Used by the framework to rebuild rows from a Parcel. newArray only sizes the array
             * and leaves every slot null.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            private String title;
            private String content;
            private String createTime;

            /**
             * No-argument constructor for building a row field by field, as a JSON mapper does.
             * All three strings start null.
             */
            public ListBean() {
            }

            protected ListBean(Parcel in) {
                title = in.readString();
                content = in.readString();
                createTime = in.readString();
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no special content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null strings survive the trip, since writeString records null and readString
                // returns it.
                dest.writeString(title);
                dest.writeString(content);
                dest.writeString(createTime);
            }
        }
    }
}
