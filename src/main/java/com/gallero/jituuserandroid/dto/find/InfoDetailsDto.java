/*
 * Wraps a single InfoBean, the full record of one info article, inside a DefaultResult response.
 * InfoBean carries the article's text, cover, kind, author and counters, plus its comments as
 * InfoCommentDto items, the same type EvaluateInfoDto delivers one at a time. All accessors store
 * and return fields directly, with no checks and no copies of the list.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class InfoDetailsDto extends DefaultResult {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private boolean readSwitch;
        /**
         * The field name starts with a capital letter while its accessors are
         * getInfoKindName/setInfoKindName; any mapping done by field name matches this exact
         * spelling, so renaming the field changes what gets filled.
         */
        private String InfoKindName;
        /**
         * An int flag rather than a boolean, unlike readSwitch; this class gives its values no
         * meaning.
         */
        private int isSetTop;
        private int infoId;
        private int infoKindId;
        private String createTime;
        private int sysUserId;
        /**
         * Plain int counter, 0 when never set.
         */
        private int readerCount;
        private String title;
        /**
         * Capitalized like InfoKindName, so the same field-name spelling rule applies.
         */
        private String SysUserName;
        private String content;
        /**
         * Returned as the very list that was set, so changes made through the getter reach this
         * object's state; null if never set.
         */
        private List<InfoCommentDto> infoCommentList;

        private String cover;

        public boolean isReadSwitch() {
            return readSwitch;
        }

        public void setReadSwitch(boolean readSwitch) {
            this.readSwitch = readSwitch;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getInfoKindName() {
            return InfoKindName;
        }

        public void setInfoKindName(String InfoKindName) {
            this.InfoKindName = InfoKindName;
        }

        public int getIsSetTop() {
            return isSetTop;
        }

        public void setIsSetTop(int isSetTop) {
            this.isSetTop = isSetTop;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getInfoKindId() {
            return infoKindId;
        }

        public void setInfoKindId(int infoKindId) {
            this.infoKindId = infoKindId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(int sysUserId) {
            this.sysUserId = sysUserId;
        }

        public int getReaderCount() {
            return readerCount;
        }

        public void setReaderCount(int readerCount) {
            this.readerCount = readerCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSysUserName() {
            return SysUserName;
        }

        public void setSysUserName(String SysUserName) {
            this.SysUserName = SysUserName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<InfoCommentDto> getInfoCommentList() {
            return infoCommentList;
        }

        public void setInfoCommentList(List<InfoCommentDto> infoCommentList) {
            this.infoCommentList = infoCommentList;
        }
    }
}
