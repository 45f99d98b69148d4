/*
 * Extends QuickAdapter so that each item carries its own selected flag via SelectModel. The
 * helpers reset all flags, toggle a single one, count the selected items, collect them, or remove
 * a group of them. By default, a row tap toggles that row's flag and then notifies an
 * OnItemSelectListener. Passing false for isAutoClick leaves selection to the caller.
 */
package com.gallero.jituuserandroid.adapter;

import android.content.Context;
import android.view.View;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.dto.base.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据列表的选中状态,显示选中或者未选中的视图的adapter
 */
public class SelectQuickAdapter<T extends SelectModel> extends QuickAdapter<T> {

    /**
     * When false, onClick only runs the base click handling and neither toggles nor notifies.
     */
    private boolean isAutoClick = true;//是否自动处理点击事件
    private OnItemSelectListener itemSelectListener;

    public SelectQuickAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    public SelectQuickAdapter(Context context, int layoutResId, boolean isAutoClick) {
        super(context, layoutResId);
        this.isAutoClick = isAutoClick;
    }

    public SelectQuickAdapter(Context context, int layoutResId,  List<T> list) {
        super(context, layoutResId, list);
    }


    /**
     * Binds nothing, so any row content has to come from an override of convert.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, T item) {

    }

    /**
     * 重置方法，将list中的所有选中的置为未选中
     */
    public void reset() {
        for (T t : getData()) {
            t.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中Item方法，切换position处数据的选中状态，更新UI
     *
     * @param position 需要选中的位置,此位置必须是可以被选中的
     */
    public void select(int position) {
        T t = getItem(position);
        // This toggles rather than sets. Calling select twice on the same position leaves the item
        // unselected.
        t.setSelect(!t.isSelect());
        notifyItemChanged(position);
    }

    /**
     * 获取选中项方法
     *
     * @return 选择的列表
     */
    public List<T> getSelectList() {
        List<T> newList = new ArrayList<>();
        for (T t : getData()) {
            if (t.isSelect()) {
                newList.add(t);
            }
        }
        return newList;
    }

    /**
     * 获取选中的条数
     *
     * @return 选中的条数
     */
    public int getSelectCount() {
        int count = 0;
        for (T t : getData()) {
            if (t.isSelect()) {
                count++;
            }
        }
        return count;
    }


    /**
     * 删除集合内数据
     *
     * @param list 需要删除的数据
     */
    public void removeList(List<T> list) {
        // removeAll matches elements by equals, so every list entry equal to an element of the
        // argument is removed.
        this.getData().removeAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 替换数据源,当传入数据源时默认选中此时position对应的
     *
     * @param data     需要替换的数据
     * @param position 被选中位置
     */
    public void replaceAll(List<T> data, int position) {
        super.replaceAll(data);
        // Selection is applied only when getItem returns an item. Because select toggles, an item
        // that already arrives with its flag true ends up unselected.
        T t = getItem(position);
        if (t != null) {
            select(position);
        }
    }

    @Override
    public void onClick(View view) {
        // The base handling runs before the toggle. The view's tag must hold an Integer position,
        // because it is cast twice here.
        super.onClick(view);
        if(isAutoClick){
            select((Integer) view.getTag());
            if(itemSelectListener!=null){
                // The listener is called after the flag has already been toggled, so it sees the
                // new state.
                itemSelectListener.onItemSelect(view,(Integer) view.getTag());
            }
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener){
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnItemSelectListener{
        void onItemSelect(View view, int position);
    }
}
