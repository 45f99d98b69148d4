/*
 * Wraps one ForumBean, the full record of a single note with its author, car, kind, counters and
 * timestamps, inside a DefaultResult response. The note's replies arrive as NoteCommentDto items
 * in ForumReplyList, the same type EvaluateNoteDto carries singly. Every accessor reads or writes
 * one field directly without checks, so unset ints read 0 and unset strings and the list read
 * null.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class NoteDetailsDto extends DefaultResult {

    private ForumBean forum;

    public ForumBean getForum() {
        return forum;
    }

    public void setForum(ForumBean forum) {
        this.forum = forum;
    }

    public static class ForumBean {

        /**
         * Author details are flattened into this bean as separate fields rather than held in a
         * nested object, so each one must be set on its own.
         */
        private int carUserId;
        private String city;
        private String carUserNickName;
        private String carUserImg;
        /**
         * Pairs with the forumKindId and forumKindName fields in NoteClassificationDto.ListBean.
         */
        private int forumKindId;
        private String forumKindName;
        private String carUserPhone;
        private String title;
        /**
         * Plain int; this class attaches no meaning or range to it.
         */
        private int type;
        private String content;
        /**
         * An int id that reads 0 when no value was set.
         */
        private int carId;
        /**
         * isSetTop and isDel are int flags rather than booleans, so callers compare them as
         * numbers.
         */
        private int isSetTop;
        /**
         * Both timestamps stay as strings exactly as received; ordering them needs parsing outside
         * this class.
         */
        private String newestReplyTime;
        /**
         * Plain int counter with no overflow or range handling.
         */
        private int pageViews;
        private String createTime;
        private String carUserName;
        private int isDel;
        private int forumId;
        /**
         * The field name starts with a capital F while the accessors are
         * getForumReplyList/setForumReplyList; any field-name-based mapping matches this spelling.
         * The list is handed out by reference, so edits made through the getter change this bean.
         */
        private List<NoteCommentDto> ForumReplyList;

        public int getCarUserId() {
            return carUserId;
        }

        public void setCarUserId(int carUserId) {
            this.carUserId = carUserId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCarUserNickName() {
            return carUserNickName;
        }

        public void setCarUserNickName(String carUserNickName) {
            this.carUserNickName = carUserNickName;
        }

        public String getCarUserImg() {
            return carUserImg;
        }

        public void setCarUserImg(String carUserImg) {
            this.carUserImg = carUserImg;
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

        public String getCarUserPhone() {
            return carUserPhone;
        }

        public void setCarUserPhone(String carUserPhone) {
            this.carUserPhone = carUserPhone;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public int getIsSetTop() {
            return isSetTop;
        }

        public void setIsSetTop(int isSetTop) {
            this.isSetTop = isSetTop;
        }

        public String getNewestReplyTime() {
            return newestReplyTime;
        }

        public void setNewestReplyTime(String newestReplyTime) {
            this.newestReplyTime = newestReplyTime;
        }

        public int getPageViews() {
            return pageViews;
        }

        public void setPageViews(int pageViews) {
            this.pageViews = pageViews;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarUserName() {
            return carUserName;
        }

        public void setCarUserName(String carUserName) {
            this.carUserName = carUserName;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getForumId() {
            return forumId;
        }

        public void setForumId(int forumId) {
            this.forumId = forumId;
        }

        public List<NoteCommentDto> getForumReplyList() {
            return ForumReplyList;
        }

        public void setForumReplyList(List<NoteCommentDto> ForumReplyList) {
            this.ForumReplyList = ForumReplyList;
        }
    }
}
