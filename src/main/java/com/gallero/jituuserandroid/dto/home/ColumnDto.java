/*
 * Wraps a list of ListBean columns inside a DefaultResult response, and each column can also be
 * passed between Android components through a Parcel. writeToParcel writes the seven fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Only ListBean is Parcelable; ColumnDto itself is not.
 */
package com.gallero.jituuserandroid.dto.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class ColumnDto extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable {

        private int columnType;
        private String colName;
        private int firstColumnId;
        private int productKindId;
        private String createTime;
        private String iconUrl;
        /**
         * An int kept beside iconUrl that travels through the Parcel like the other fields; 0 when
         * never set.
         */
        private int localImgId;

        public int getColumnType() {
            return columnType;
        }

        public void setColumnType(int columnType) {
            this.columnType = columnType;
        }

        public String getColName() {
            return colName;
        }

        public void setColName(String colName) {
            this.colName = colName;
        }

        public int getProductKindId() {
            return productKindId;
        }

        public void setProductKindId(int productKindId) {
            this.productKindId = productKindId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getFirstColumnId() {
            return firstColumnId;
        }

        public void setFirstColumnId(int firstColumnId) {
            this.firstColumnId = firstColumnId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getLocalImgId() {
            return localImgId;
        }

        public void setLocalImgId(int localImgId) {
            this.localImgId = localImgId;
        }

        @Override
        public int describeContents() {
            // 0 means the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the field declaration order, with productKindId before
            // firstColumnId, and it must stay in step with the reads in the Parcel constructor. If
            // the two orders drifted apart, values would land in the wrong fields, for example
            // productKindId read into firstColumnId.
            dest.writeInt(this.columnType);
            dest.writeString(this.colName);
            dest.writeInt(this.productKindId);
            dest.writeString(this.createTime);
            dest.writeInt(this.firstColumnId);
            dest.writeString(this.iconUrl);
            dest.writeInt(this.localImgId);
        }

        /**
         * Empty constructor for building columns in code or filling them through setters; the
         * Parcel constructor is the one CREATOR uses.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.columnType = in.readInt();
            this.colName = in.readString();
            this.productKindId = in.readInt();
            this.createTime = in.readString();
            this.firstColumnId = in.readInt();
            this.iconUrl = in.readString();
            this.localImgId = in.readInt();
        }

        /**
         * Android looks up this static CREATOR to rebuild ListBean objects from a Parcel; newArray
         * returns an array of nulls of the given size.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
