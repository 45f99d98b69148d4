/*
 * Holds a list of shared CommodityDto items plus a sellSwitch flag on top of DefaultResult; both
 * are stored and returned as given.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CommodityDto;

import java.util.List;

public class CarefulSelectionCommodityDto extends DefaultResult {

    private List<CommodityDto> list;

    /**
     * Reads false when never set.
     */
    private boolean sellSwitch;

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
