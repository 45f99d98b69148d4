/*
 * Carries an invitation response: InviteCodeDto adds one nested DataBean to DefaultResult, and the
 * DataBean holds an invite code, a picture string, two link strings, two texts and two int
 * counters. Every method only stores or returns its own field, so nothing is formatted, checked or
 * derived here.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class InviteCodeDto extends DefaultResult {

    /**
     * Null until set, so callers of getData must check it before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Image reference kept as a plain string; it is not loaded or checked here.
         */
        private String invitePic;

        public String getInvitePic() {
            return invitePic;
        }

        public void setInvitePic(String invitePic) {
            this.invitePic = invitePic;
        }

        private String inviteCode;
        private String shopAppLink;
        private String userAppLink;
        /**
         * rank and extendTimes are primitive ints, so they read 0 when never assigned and a
         * missing value cannot be told apart from a real zero.
         */
        private int rank;
        private int extendTimes;
        /**
         * inviteContent and shopInviteContent are kept as two separate texts; nothing in this
         * class chooses between them.
         */
        private String inviteContent;
        private String shopInviteContent;

        public String getShopAppLink() {
            return shopAppLink;
        }

        public void setShopAppLink(String shopAppLink) {
            this.shopAppLink = shopAppLink;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getUserAppLink() {
            return userAppLink;
        }

        public void setUserAppLink(String userAppLink) {
            this.userAppLink = userAppLink;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getExtendTimes() {
            return extendTimes;
        }

        public void setExtendTimes(int extendTimes) {
            this.extendTimes = extendTimes;
        }

        public String getInviteContent() {
            return inviteContent;
        }

        public void setInviteContent(String inviteContent) {
            this.inviteContent = inviteContent;
        }

        public String getShopInviteContent() {
            return shopInviteContent;
        }

        public void setShopInviteContent(String shopInviteContent) {
            this.shopInviteContent = shopInviteContent;
        }
    }
}
