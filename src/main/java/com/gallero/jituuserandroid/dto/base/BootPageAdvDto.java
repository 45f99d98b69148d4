/*
 * Carries a result whose payload is a single list of AdvDto entries; nothing here creates the
 * list, so it starts null.
 */
package com.gallero.jituuserandroid.dto.base;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class BootPageAdvDto extends DefaultResult {
    private List<AdvDto> list;

    public List<AdvDto> getList() {
        return list;
    }

    public void setList(List<AdvDto> list) {
        this.list = list;
    }
}
