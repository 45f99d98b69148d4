/*
 * Supplies tag views to TagFlowLayout from a list the caller owns. The layout registers itself as
 * the one change listener, so notifyDataChanged rebuilds its tags from the list's current
 * contents, and it does nothing while no layout holds the adapter.
 */
package com.gallero.jituuserandroid.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的适配器。数据列表由调用方持有，原地修改后调用 notifyDataChanged()。
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        // A null list counts as empty, so the layout adds no tags and getItem is never reached.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
