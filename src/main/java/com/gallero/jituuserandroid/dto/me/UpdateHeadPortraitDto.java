/*
 * Response type adding a single carUserImg string to DefaultResult, read and written through one
 * getter and setter pair.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class UpdateHeadPortraitDto extends DefaultResult {

    private String carUserImg;


    public String getCarUserImg() {
        return carUserImg;
    }

    public void setCarUserImg(String carUserImg) {
        this.carUserImg = carUserImg;
    }
}
