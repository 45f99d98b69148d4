/*
 * Adds single selection to a list adapter whose items carry their own check flag. Every selecting
 * method first clears the flag on all items and then sets at most one, so the selection lives in
 * the data rather than the views. getCheck returns the first checked item, or null when none is
 * checked. Clicks run the base handler first; when a check listener is set, it is told the tapped
 * position and that item becomes the checked one.
 */
package com.gallero.jituuserandroid.adapter;

import android.content.Context;
import android.view.View;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.dto.base.CheckModel;

import java.util.List;

public class CheckQuickAdapter<T extends CheckModel> extends QuickAdapter<T> {
    private OnItemCheckListener itemCheckListener;

    public CheckQuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public CheckQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    public void reset() {
        List<T> data = getData();
        for (T t : data
                ) {
            t.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * With isCheck false this leaves nothing checked, the same end state as reset.
     */
    public void check(boolean isCheck, int position) {
        List<T> data = getData();
        for (T t : data
                ) {
            t.setCheck(false);
        }
        T t = getItem(position);
        t.setCheck(isCheck);
        notifyDataSetChanged();
    }

    public void check(int position) {
        List<T> data = getData();
        for (T t : data
                ) {
            t.setCheck(false);
        }
        T t = getItem(position);
        t.setCheck(true);
        notifyDataSetChanged();
    }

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

    /**
     * Binds nothing, so rows show no item data unless a subclass overrides this.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, T item) {

    }

    public void replaceAll(List<T> data, int defaultPosition) {
        super.replaceAll(data);
        // The default is checked only when getItem yields an item at that position.
        if (getItem(defaultPosition) != null) {
            check(defaultPosition);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (itemCheckListener != null) {
            // The view's tag holds the row position; the listener runs before check, so during the
            // callback the previous selection is still in place.
            itemCheckListener.onItemCheck(v, (Integer) v.getTag());
            check((Integer) v.getTag());
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public interface OnItemCheckListener{
        void onItemCheck(View v, int position);
    }
}
