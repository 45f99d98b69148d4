package com.gallero.jituuserandroid.dto.base;

/**
 * One advertisement, the list item of BootPageAdvDto, HomePageAdvDto and PersonalPageAdvDto.
 * It is also cached in Hawk, so it stays a plain Gson bean.
 */
public class AdvDto {

    /**
     * 0 no jump, 1 open url in a web page titled title, 2 open product productId.
     */
    private int jumpType;
    private String title;
    private String url;
    private int productId;
    /**
     * 1 opens the service product page, 0 the direct purchase page.
     */
    private int isProvideService;
    /**
     * How long the picture is shown, in seconds.
     */
    private int seconds;
    private String picture;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getIsProvideService() {
        return isProvideService;
    }

    public void setIsProvideService(int isProvideService) {
        this.isProvideService = isProvideService;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
