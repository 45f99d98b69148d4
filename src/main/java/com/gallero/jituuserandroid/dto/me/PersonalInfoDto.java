/*
 * Holds a personal-profile response: PersonalInfoDto adds a DataBean to DefaultResult, and the
 * DataBean carries name, avatar and region strings, a car type, several int counters and a media
 * list. Every member only stores or returns a field. The media list is typed with LocalMedia from
 * the com.luck.picture.lib library, which ties this data class to that library.
 */
package com.gallero.jituuserandroid.dto.me;

import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class PersonalInfoDto extends DefaultResult {

    /**
     * Null until set; callers need to check it before reading any field of the profile.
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
         * The counters are primitive ints, so any count that is never assigned reads 0, the same
         * as a real zero. None of them is derived from another.
         */
        private int noticeCount;
        private String carUserNickName;
        private String carUserImg;
        /**
         * Region and car type are plain strings; no id or lookup links them to other data here.
         */
        private String province;
        private String city;
        private String carType;
        private int replyCount;
        private int askForumCount;
        private int myForumCount;

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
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

        public int getAskForumCount() {
            return askForumCount;
        }

        public void setAskForumCount(int askForumCount) {
            this.askForumCount = askForumCount;
        }

        public int getMyForumCount() {
            return myForumCount;
        }

        public void setMyForumCount(int myForumCount) {
            this.myForumCount = myForumCount;
        }

        public int getWaterForumCount() {
            return waterForumCount;
        }

        public void setWaterForumCount(int waterForumCount) {
            this.waterForumCount = waterForumCount;
        }

        private int waterForumCount;


        public List<LocalMedia> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<LocalMedia> mediaList) {
            this.mediaList = mediaList;
        }

        /**
         * List of LocalMedia entries. getMediaList returns this same list object, not a copy, and
         * the list is null until set.
         */
        private List<LocalMedia> mediaList;
    }
}
