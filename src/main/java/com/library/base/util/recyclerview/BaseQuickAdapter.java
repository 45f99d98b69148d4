package com.library.base.util.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout; subclasses only fill a row in convert. Each row view carries
 * its position as an Integer tag, which onClick / onLongClick hand to the OnItemClickListener.
 * context may be null until the first row is created (adapters built before the fragment is
 * attached); it is then taken from the RecyclerView.
 */
public abstract class BaseQuickAdapter<T, H extends BaseAdapterHelper> extends RecyclerView.Adapter<H>
        implements View.OnClickListener, View.OnLongClickListener {

    protected Context context;
    private final int layoutResId;
    private final List<T> dataList;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // 与调用方共用列表：删除一行后，调用方从同一列表重算（如套餐内删除商品）
        this.dataList = data != null ? data : new ArrayList<T>();
    }

    protected abstract void convert(H helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (H) new BaseAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(H helper, int position) {
        helper.itemView.setTag(position);
        helper.itemView.setOnClickListener(this);
        helper.itemView.setOnLongClickListener(this);
        convert(helper, getItem(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // 越界时返回 null
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public List<T> getData() {
        return dataList;
    }

    // Every change rebinds all rows, so the position tags stay right.
    public void add(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> data) {
        dataList.clear();
        addAll(data);
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * The long press is consumed, so no click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemLongClick(v, (Integer) v.getTag());
        }
        return true;
    }
}
