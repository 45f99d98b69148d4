/*
 * Holds the home page's headline list, where each ListBean pairs an article id with its title. The
 * list is returned as set, so it may be null.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Headline articles of the home page.
 */
public class HeadLineInfoDto extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * infoId is an int, so a missing id reads as 0.
         */
        private int infoId;
        private String title;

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
    }
}
