/*
 * Extends DefaultResult with two independent AdvDto lists, listOne and listTwo, each behind its
 * own getter and setter; neither is created here, so both start null.
 */
package com.gallero.jituuserandroid.dto.base;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class PersonalPageAdvDto extends DefaultResult {
    private List<AdvDto> listOne;
    private List<AdvDto> listTwo;

    public List<AdvDto> getListOne() {
        return listOne;
    }

    public void setListOne(List<AdvDto> listOne) {
        this.listOne = listOne;
    }

    public List<AdvDto> getListTwo() {
        return listTwo;
    }

    public void setListTwo(List<AdvDto> listTwo) {
        this.listTwo = listTwo;
    }
}
