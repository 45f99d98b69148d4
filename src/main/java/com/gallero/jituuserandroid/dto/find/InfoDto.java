/*
 * Maps one plate's article rows: the envelope code and msg, a readSwitch flag, and a flat list of
 * rows that each hold an id, title, cover and read count. With no page object, the whole list
 * arrives in a single response.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * The articles of one info plate, not paged. readSwitch says whether
 * read counts are shown.
 */
public class InfoDto extends DefaultResult {

    /**
     * A primitive boolean, so it is false when the response omits it, and read counts then default
     * to hidden.
     */
    private boolean readSwitch;
    private List<ListBean> list;

    public boolean isReadSwitch() {
        return readSwitch;
    }

    public void setReadSwitch(boolean readSwitch) {
        this.readSwitch = readSwitch;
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
        /**
         * The count is kept even when readSwitch is false; the switch, not this value, decides
         * whether it is shown.
         */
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
