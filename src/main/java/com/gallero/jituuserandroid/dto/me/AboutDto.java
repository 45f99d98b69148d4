/*
 * Holds one ModelBean whose String fields are named as links for a report guide, contact, privacy
 * policy and user service page. It also carries a creation time String and an int id. Everything
 * is set and read only through plain accessors.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class AboutDto extends DefaultResult {

    /**
     * Null until setModel is called, so a chained call such as getModel().getContactUrl() needs a
     * model set first.
     */
    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public static class ModelBean {

        /**
         * The link fields are plain Strings, and nothing here checks that they are well-formed.
         */
        private String reportGuideUrl;
        /**
         * Kept as a String and never parsed in this class.
         */
        private String createTime;
        private String contactUrl;
        /**
         * An int that reads 0 when never set.
         */
        private int id;
        private String privacyPolicyUrl;
        private String userServiceUrl;

        public String getReportGuideUrl() {
            return reportGuideUrl;
        }

        public void setReportGuideUrl(String reportGuideUrl) {
            this.reportGuideUrl = reportGuideUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContactUrl() {
            return contactUrl;
        }

        public void setContactUrl(String contactUrl) {
            this.contactUrl = contactUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public String getUserServiceUrl() {
            return userServiceUrl;
        }

        public void setUserServiceUrl(String userServiceUrl) {
            this.userServiceUrl = userServiceUrl;
        }
    }
}
