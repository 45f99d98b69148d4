/*
 * Holds a video address and its screenshot address, both passed through
 * JituAppUtil.convertServerUrl once, in the constructor.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.util.JituAppUtil;

public class DefaultVideoDto {

    private String videoUrl=null;//视频地址
    private String videoScreenShot=null;//视频截图

    public DefaultVideoDto(String videoUrl,String videoScreenShot){
        this.videoUrl= JituAppUtil.convertServerUrl(videoUrl);
        this.videoScreenShot=JituAppUtil.convertServerUrl(videoScreenShot);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Stores the value as given, without the convertServerUrl step the constructor applies, so the
     * two paths can leave differently processed values.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoScreenShot() {
        return videoScreenShot;
    }

    public void setVideoScreenShot(String videoScreenShot) {
        this.videoScreenShot = videoScreenShot;
    }
}
