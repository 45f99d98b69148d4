package com.library.base.widget.banner;

/**
 * One banner picture: its url and a title (may be "").
 */
public class BannerBean {

    private String imageUrl;
    private String title;

    public BannerBean(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
