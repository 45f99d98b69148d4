/*
 * Marks a response type that adds no fields to DefaultResult as Parcelable, reporting no special
 * parcel contents.
 */
package com.gallero.jituuserandroid.dto.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallero.jituuserandroid.api.DefaultResult;

public class MyAddressDto extends DefaultResult implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
