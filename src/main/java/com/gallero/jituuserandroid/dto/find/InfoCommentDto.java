/*
 * Holds one comment on an info item, together with its author's id, nickname and image, and a
 * ParentCommentBean snapshot of the comment it answers. Every accessor just reads or stores a
 * field with no checks, so unset ints stay 0 and unset strings and parentComment stay null.
 * ParentCommentBean repeats the comment fields but has no parent object of its own, so the reply
 * chain this type can hold is only one level deep.
 */
package com.gallero.jituuserandroid.dto.find;

public class InfoCommentDto {

    /**
     * Kept apart from parentComment: the id and the nested object are set separately, and nothing
     * here makes them agree.
     */
    private int parentId;

    private int carUserId;
    /**
     * Stored as the text received; no parsing or format check happens in this class.
     */
    private String createTime;
    private String carUserNickName;
    /**
     * Null when nothing was set, so callers must check it before reading its fields.
     */
    private ParentCommentBean parentComment;
    private String carUserImg;
    private String comment;
    private int infoCommentId;
    /**
     * infoId and infoCommentId default to 0 if never set, so a 0 here cannot be told apart from a
     * missing id.
     */
    private int infoId;



    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoCommentId() {
        return infoCommentId;
    }

    public void setInfoCommentId(int infoCommentId) {
        this.infoCommentId = infoCommentId;
    }

    public int getCarUserId() {
        return carUserId;
    }

    public void setCarUserId(int carUserId) {
        this.carUserId = carUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCarUserNickName() {
        return carUserNickName;
    }

    public void setCarUserNickName(String carUserNickName) {
        this.carUserNickName = carUserNickName;
    }

    public ParentCommentBean getParentComment() {
        return parentComment;
    }

    public void setParentComment(ParentCommentBean parentComment) {
        this.parentComment = parentComment;
    }

    public String getCarUserImg() {
        return carUserImg;
    }

    public void setCarUserImg(String carUserImg) {
        this.carUserImg = carUserImg;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    /**
     * Copy of the answered comment; compared with the outer type it adds floor, drops carUserImg
     * and has no parentComment field.
     */
    public static class ParentCommentBean {

        private int infoCommentId;
        private int carUserId;
        private String createTime;
        private String carUserNickName;
        private String comment;
        private int infoId;
        private int parentId;
        /**
         * Plain int with no range check; it defaults to 0 when never set.
         */
        private int floor;

        public int getInfoCommentId() {
            return infoCommentId;
        }

        public void setInfoCommentId(int infoCommentId) {
            this.infoCommentId = infoCommentId;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getCarUserId() {
            return carUserId;
        }

        public void setCarUserId(int carUserId) {
            this.carUserId = carUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarUserNickName() {
            return carUserNickName;
        }

        public void setCarUserNickName(String carUserNickName) {
            this.carUserNickName = carUserNickName;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }
    }
}
