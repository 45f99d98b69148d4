package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Info plates, all of them or the followed ones.
 */
public class InfoPlateDto extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One info plate. Keeps the default equals, so lists find the same instance.
     */
    public static class ListBean {

        private int infoKindId;
        private String infoKindName;
        private String infoIcon;
        /**
         * Whether the user follows the plate.
         */
        private boolean isAttention;

        public int getInfoKindId() {
            return infoKindId;
        }

        public void setInfoKindId(int infoKindId) {
            this.infoKindId = infoKindId;
        }

        public String getInfoKindName() {
            return infoKindName;
        }

        public void setInfoKindName(String infoKindName) {
            this.infoKindName = infoKindName;
        }

        public String getInfoIcon() {
            return infoIcon;
        }

        public void setInfoIcon(String infoIcon) {
            this.infoIcon = infoIcon;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }
    }
}
