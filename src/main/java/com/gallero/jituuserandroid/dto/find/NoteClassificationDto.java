/*
 * Wraps a list of ListBean entries inside a DefaultResult response; each entry is one forum kind
 * with its id, name, description text, creation time and deletion flag. The list is stored and
 * returned as given, so it is null when never set.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class NoteClassificationDto extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has the same forumKindId and forumKindName fields as NoteDetailsDto.ForumBean.
     */
    public static class ListBean {

        private String forumKindContent;
        private String createTime;
        private int forumKindId;
        private String forumKindName;
        /**
         * An int flag, not a boolean; nothing here filters out entries by its value, so callers
         * decide how to treat it.
         */
        private int isDel;

        public String getForumKindContent() {
            return forumKindContent;
        }

        public void setForumKindContent(String forumKindContent) {
            this.forumKindContent = forumKindContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getForumKindId() {
            return forumKindId;
        }

        public void setForumKindId(int forumKindId) {
            this.forumKindId = forumKindId;
        }

        public String getForumKindName() {
            return forumKindName;
        }

        public void setForumKindName(String forumKindName) {
            this.forumKindName = forumKindName;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }
    }
}
