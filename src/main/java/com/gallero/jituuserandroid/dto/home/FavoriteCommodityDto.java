/*
 * Pairs a CommodityDto list with a sellSwitch flag on the DefaultResult base; until their setters
 * run, list reads null and sellSwitch false.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CommodityDto;

import java.util.List;

public class FavoriteCommodityDto extends DefaultResult {
    private boolean sellSwitch;
    private List<CommodityDto> list;

    public List<CommodityDto> getList() {
        return list;
    }

    public void setList(List<CommodityDto> list) {
        this.list = list;
    }

    public boolean isSellSwitch() {
        return sellSwitch;
    }

    public void setSellSwitch(boolean sellSwitch) {
        this.sellSwitch = sellSwitch;
    }
}
