package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Result of uploading one picture. url may be relative to the image host.
 */
public class HeadPortraitDto extends DefaultResult {

    private FileBean file;

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public static class FileBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
