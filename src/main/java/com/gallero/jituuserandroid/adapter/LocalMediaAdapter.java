/*
 * Provides a RecyclerView adapter for a grid of picked media in which the final list entry is
 * drawn as an "add picture" cell and every earlier entry is drawn as a picture. The list therefore
 * has to carry a placeholder entry at its end. Binding is handed to the abstract pictureConvert
 * and addPictureConvert, so a subclass fills in each cell. Taps and long presses are forwarded to
 * the registered OnItemClickListener, using the position stored in the view's tag.
 */
package com.gallero.jituuserandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LocalMediaAdapter extends RecyclerView.Adapter<BaseAdapterHelper> implements View.OnClickListener,View.OnLongClickListener{

    private final int VIEW_TYPE_PICTURE = 1;
    private final int VIEW_TYPE_ADD_PICTURE = 0;
    private Context context;
    /**
     * Backs both the visible rows and getItemCount. The last element is consumed by the add cell
     * rather than shown as media.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public LocalMediaAdapter(Context context) {
        this.context = context;
    }

    public abstract void pictureConvert(BaseAdapterHelper helper, LocalMedia item) ;
    public abstract void addPictureConvert(BaseAdapterHelper helper);


    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==VIEW_TYPE_PICTURE){
            // The two view types map to two layouts: item_picture for media and item_add_picture
            // for the trailing add cell.
            View view = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
            return new BaseAdapterHelper(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_picture, parent, false);
            return new BaseAdapterHelper(view);
        }
    }


    public LocalMedia getItem(int position) {
        // Returns null past the end instead of throwing.
        return position >= list.size() ? null : list.get(position);
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        if(helper.getItemViewType() == VIEW_TYPE_PICTURE){
            pictureConvert(helper, getItem(position));
        }else{
            addPictureConvert(helper);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position becomes the add cell. With three entries, positions 0 and 1 are
        // pictures and position 2 is the add cell. With one entry, the grid shows only the add
        // cell.
        if(position==list.size()-1){
            return VIEW_TYPE_ADD_PICTURE;
        }
        return VIEW_TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void replaceAll(List<LocalMedia> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void add(LocalMedia data) {
        list.add(data);
        notifyDataSetChanged();
    }
    public void add(int position,LocalMedia data) {
        list.add(position,data);
        notifyDataSetChanged();
    }


    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // This class never sets a tag. Whatever binds the clicked view must store an Integer
            // position as its tag, or the cast fails.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
        }
        // Returning false leaves the long press unconsumed, so the normal click can still fire
        // when the finger lifts.
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
