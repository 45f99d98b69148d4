/*
 * Maps one reply row: the reply's own id, text, time, author name and avatar, plus an optional
 * nested copy of the reply it answers. It does not extend DefaultResult, so it carries no code or
 * msg of its own. The nested ParentReplyBean has no avatar field but adds floor.
 */
package com.gallero.jituuserandroid.dto.find;

/**
 * One reply to a forum note. parentReply is null for a reply to the note itself.
 */
public class NoteCommentDto {

    private int forumReplyId;
    private String reply;
    /**
     * The reply time is kept as the string sent; nothing here parses or formats it.
     */
    private String replyTime;
    private String carUserNickName;
    /**
     * The avatar belongs to the reply's own author. The nested parent copy has no such field.
     */
    private String carUserImg;
    private ParentReplyBean parentReply;

    public int getForumReplyId() {
        return forumReplyId;
    }

    public void setForumReplyId(int forumReplyId) {
        this.forumReplyId = forumReplyId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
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

    public ParentReplyBean getParentReply() {
        return parentReply;
    }

    public void setParentReply(ParentReplyBean parentReply) {
        this.parentReply = parentReply;
    }

    /**
     * Copy of the replied-to reply. floor is worked out on the client.
     */
    public static class ParentReplyBean {

        /**
         * This id is that of the reply being answered, which relates the two rows.
         */
        private int forumReplyId;
        private String reply;
        private String replyTime;
        private String carUserNickName;
        /**
         * An int with no initializer, so it reads 0 until setFloor is called.
         */
        private int floor;

        public int getForumReplyId() {
            return forumReplyId;
        }

        public void setForumReplyId(int forumReplyId) {
            this.forumReplyId = forumReplyId;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getCarUserNickName() {
            return carUserNickName;
        }

        public void setCarUserNickName(String carUserNickName) {
            this.carUserNickName = carUserNickName;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }
    }
}
