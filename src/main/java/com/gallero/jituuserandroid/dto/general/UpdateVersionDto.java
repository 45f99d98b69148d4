/*
 * Wraps the newest-version record in a ModelBean reached through getModel(). All its fields are
 * plain values with no checks, so a null model or null strings pass straight to the caller.
 */
package com.gallero.jituuserandroid.dto.general;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Newest app version. model may be null.
 */
public class UpdateVersionDto extends DefaultResult {

    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public static class ModelBean {

        /**
         * Version code of the newest app.
         */
        private int code;
        /**
         * androidVersion is a string kept separately from the int code, and nothing here keeps the
         * two in step.
         */
        private String androidVersion;
        /**
         * Download URL of the apk.
         */
        private String androidApk;
        /**
         * content is returned as set and may be null.
         */
        private String content;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getAndroidApk() {
            return androidApk;
        }

        public void setAndroidApk(String androidApk) {
            this.androidApk = androidApk;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
