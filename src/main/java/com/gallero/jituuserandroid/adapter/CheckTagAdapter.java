/*
 * Gives tag-layout adapters the same single selection as the list version: each item holds its own
 * check flag, every check call clears all items before setting one, and notifyDataChanged redraws
 * the tags. Subclasses still build the tag views; this class only tracks which item is checked.
 */
package com.gallero.jituuserandroid.adapter;

import com.gallero.jituuserandroid.dto.base.CheckModel;
import com.gallero.jituuserandroid.widget.flowlayout.TagAdapter;

import java.util.List;

public abstract class CheckTagAdapter<T extends CheckModel> extends TagAdapter<T> {

    public CheckTagAdapter(List<T> datas) {
        super(datas);
    }

    public void reset() {
        List<T> data = getData();
        for (T t : data
                ) {
            t.setCheck(false);
        }
        notifyDataChanged();
    }

    public void check(boolean isCheck, int position) {
        List<T> data = getData();
        for (T t : data
                ) {
            t.setCheck(false);
        }
        T t = getItem(position);
        t.setCheck(isCheck);
        notifyDataChanged();
    }

    public void check(int position) {
        List<T> data = getData();
        for (T t : data
                ) {
            t.setCheck(false);
        }
        T t = getItem(position);
        t.setCheck(true);
        notifyDataChanged();
    }

    /**
     * Returns the first checked item, or null when none is checked or the list is empty.
     */
    public T getCheck() {
        List<T> data = getData();
        for (T t : data
                ) {
            if (t.isCheck()) {
                return t;
            }
        }
        return null;
    }

    public boolean isCheck() {
        List<T> data = getData();
        boolean result = false;
        for (T t : data
                ) {
            if (t.isCheck()) {
                result = true;
                break;
            }
        }
        return result;
    }

}
