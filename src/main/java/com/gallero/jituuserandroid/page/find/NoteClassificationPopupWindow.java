/*
 * Shows the given note categories in a popup list, highlights the row whose name matches
 * currentValue, and on a tap passes the row's position to a listener and closes. The constructor
 * stores the list and currentValue before building the view, because the row binder reads both.
 * Callers attach the listener through the chained setter.
 */
package com.gallero.jituuserandroid.page.find;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.NoteClassificationDto;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.widget.MaxHeightRecyclerView;

import java.util.List;

/**
 * 笔记分类选择菜单
 */

public class NoteClassificationPopupWindow extends BasePopupWindow {

  private NoteClassificationDto.ListBean currentValue;

  private List<NoteClassificationDto.ListBean> list;

  private OnItemSelectListener listener;

  protected QuickAdapter<NoteClassificationDto.ListBean> adapter;

  public NoteClassificationPopupWindow(Context context, List<NoteClassificationDto.ListBean> list, NoteClassificationDto.ListBean currentValue) {
    super(context);
    this.currentValue = currentValue;
    this.list = list;
    initView();
  }

  private void initView() {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    View mMenuView = layoutInflater.inflate(R.layout.popup_window_select, null);
    setContentView(mMenuView);

    MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) mMenuView.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // The adapter is built over the list passed to the constructor, so positions reported on tap
    // index into that list.
    QuickAdapter<NoteClassificationDto.ListBean> adapter = new QuickAdapter<NoteClassificationDto.ListBean>(context,R.layout.item_popup_window_select, list) {

      @Override
      protected void convert(BaseAdapterHelper helper, NoteClassificationDto.ListBean item) {
        TextView textView = helper.getTextView(R.id.tv_value);
        textView.setText(item.getForumKindName());
        // Rows are matched by category name, not by object identity; when currentValue is null no
        // row is marked.
        if (currentValue != null) {
          textView.setSelected(currentValue.getForumKindName().equals(item.getForumKindName()));
        }
      }
    };

    recyclerView.setAdapter(adapter);
    setOnDismissListener(this);
    adapter.setOnItemClickListener(itemClickListener);

  }

  private OnItemClickListener itemClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
      // Without a listener a tap does nothing and the popup stays open; with one, the listener
      // runs before the popup is dismissed.
      if (listener != null) {
        listener.onItemSelect(position);
        dismiss();
      }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
  };

  /**
   * Returns this so the listener can be set in the same expression that creates the popup.
   */
  public NoteClassificationPopupWindow setOnItemSelectListener(OnItemSelectListener listener) {
    this.listener = listener;
    return this;
  }

  public interface OnItemSelectListener {

    /**
     * position is the index of the tapped row in the list given to the constructor.
     */
    void onItemSelect(int position);
  }
}
