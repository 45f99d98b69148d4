/*
 * Shows the user's own replies as a paged list with pull-to-refresh and load-more. Refresh and
 * load-more gestures call the worker, which reports back through getMyReturnNoteSuccess or
 * getMyReturnNoteFailed; those callbacks update the adapter, the empty-state view and the refresh
 * footer, then end the running gesture. pageNumber is the state shared between the two paths: the
 * success callback records it and load-more reads it. The worker is assigned in initData and the
 * listeners call it directly, so it must exist before any refresh fires.
 */
package com.gallero.jituuserandroid.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.MyReturnNoteDto;
import com.gallero.jituuserandroid.function.find.myreturnnote.MyReturnNoteV2P;
import com.gallero.jituuserandroid.function.find.myreturnnote.MyReturnNoteWorker;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.TimeUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的回复页
 */


public class MyReturnNoteActivity extends MvpActivity implements MyReturnNoteV2P.View {

  @InjectView(R.id.recycler_view)
  RecyclerView recyclerView;

  @InjectView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  @InjectView(R.id.null_data_view)
  NullDataView nullDataView;

  private MyReturnNoteWorker worker;

  /**
   * Last page number the server reported, not a local counter; load-more asks for the next one, so
   * after page 2 arrives the next request is for page 3.
   */
  private int pageNumber = 1;

  /**
   * The retry action of the empty view goes through autoRefresh, so it shows the refresh animation
   * and reuses onRefresh instead of calling the worker itself.
   */
  private OnOperateListener onOperateListener = new OnOperateListener(this) {
    @Override
    public void onRefreshOperate() {
      refreshLayout.autoRefresh();
    }
  };

  private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
      // Requests the page after the last one loaded, with the shared page size.
      worker.getMyReturnNote(pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
      // A refresh always restarts at page 1; the success callback then replaces the list rather
      // than appending.
      worker.getMyReturnNote(1, JituConstant.PAGE_MAX_SIZE);
    }
  };

  /**
   * Binds one reply per row: reply text, reply time formatted from a "yyyy-MM-dd HH:mm:ss" string,
   * a praise label and the source line.
   */
  private QuickAdapter<MyReturnNoteDto.PageBean.ListBean> adapter = new QuickAdapter<MyReturnNoteDto.PageBean.ListBean>(this, R.layout.item_return_note) {

    @Override
    protected void convert(BaseAdapterHelper helper, MyReturnNoteDto.PageBean.ListBean item) {
      //回复内容
      helper.setText(R.id.tv_title, item.getReply());
      //回复时间
      helper.setText(R.id.tv_time, TimeUtil.getTimeFormatText(DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", item.getReplyTime())));
      //点赞数
      helper.setText(R.id.tv_praise, getString(R.string.format_praise, String.valueOf(0)));
      // The source line is one spannable: the "from" label in medium grey followed by the note
      // title in orange-red.
      helper.getTextView(R.id.tv_from).setText(SpannableStringUtils
          .getBuilder("")
          .append(getString(R.string.text_from))
          .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
          .append(item.getTitle())
          .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
          .create());
    }
  };

  private OnItemClickListener onItemClickListener = new OnItemClickListener() {
    @Override
    public void onItemClick(View view, int position) {
      Bundle bundle = new Bundle();
      // Opens the note the reply belongs to by passing its forum id under "intent_id"; this page
      // stays open underneath.
      bundle.putInt("intent_id", adapter.getItem(position).getForumId());
      gotoActivityNotClose(NoteDetailsActivity.class,bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
  };


  @Override
  protected int layoutId() {
    return R.layout.activity_my_return_note;
  }

  @Override
  protected void initData() {
    super.initData();
    addPresenter(worker = new MyReturnNoteWorker(this));
  }

  @Override
  protected void initComponent() {
    super.initComponent();
    //初始化RecyclerView
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // Divider of 0.5 dp converted to pixels, drawn in the divider colour.
    recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 1));
    recyclerView.setNestedScrollingEnabled(false);

    adapter.setOnItemClickListener(onItemClickListener);
    refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    nullDataView.setOnOperateListener(onOperateListener);

    //刷新一次数据
    refreshLayout.autoRefresh();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // While the empty view is in its login state, every return to this page triggers a reload.
    if (nullDataView.isLoginOperateType()) {
      refreshLayout.autoRefresh();
    }
  }
  /**
   * 停止刷新加载更多
   */
  protected void finishRefreshLoadMore(boolean success, boolean noMore) {
    // Ends only the gesture that is running; a refresh that hits the last page uses the
    // no-more-data variant so the footer stops offering more.
    if (refreshLayout.getState() == RefreshState.Refreshing) {
      if (noMore) {
        refreshLayout.finishRefreshWithNoMoreData();
      } else {
        refreshLayout.finishRefresh(success);
      }
    }

    // Checked after the refresh branch; load-more is closed after a 300 ms delay and can also mark
    // that no more data remains.
    if (refreshLayout.getState() == RefreshState.Loading) {
      refreshLayout.finishLoadMore(300, success, noMore);
    }
  }
  @Override
  public void getMyReturnNoteSuccess(MyReturnNoteDto myReturnNoteDto) {
    MyReturnNoteDto.PageBean pageBean = myReturnNoteDto.getPage();
    // Taken from the response, so a failed load-more leaves it unchanged and the next load-more
    // asks for the same page again.
    pageNumber = pageBean.getPageNumber();

    // A first page replaces the list and clears the no-more-data flag that an earlier last page
    // may have set; any other page is appended.
    if (pageBean.isFirstPage()) {
      adapter.replaceAll(myReturnNoteDto.getPage().getList());
      refreshLayout.setNoMoreData(false);
    } else {
      adapter.addAll(myReturnNoteDto.getPage().getList());
    }

    // Decides on the whole list after merging, not on this page alone: with no items the empty
    // view replaces the list and load-more is turned off.
    if (adapter.getItemCount() == 0) {
      nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_data, getString(R.string.text_my_return_note)));
      recyclerView.setVisibility(View.GONE);
      refreshLayout.setEnableLoadMore(false);
    } else {
      nullDataView.hide();
      recyclerView.setVisibility(View.VISIBLE);
      refreshLayout.setEnableLoadMore(true);
    }

    // The last-page flag becomes the noMore argument, so the footer stops loading further pages.
    if (pageBean.isLastPage()) {
      finishRefreshLoadMore(true, true);
    } else {
      finishRefreshLoadMore(true, false);
    }

  }

  @Override
  public void getMyReturnNoteFailed(String errCode, String errMsg) {
    // Code "-4" switches to empty-view type 0 even if items are already shown. Any other code
    // changes the view only when the list is empty (type 1 for "-2", type 2 otherwise); with items
    // present the list stays and the message is shown as a toast.
    if (errCode.equals("-4")) {
      nullDataView.show(0);
      recyclerView.setVisibility(View.GONE);
      refreshLayout.setEnableLoadMore(false);
    } else {
      if (adapter.getItemCount() == 0) {
        if (errCode.equals("-2")) {
          nullDataView.show(1);
          recyclerView.setVisibility(View.GONE);
        } else {
          nullDataView.show(2);
          recyclerView.setVisibility(View.GONE);
        }
        refreshLayout.setEnableLoadMore(false);
      } else {
        nullDataView.hide();
        recyclerView.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(true);
        ToastUtil.show(errMsg);
      }
    }
    // Always ends the running gesture as failed, without marking no more data, so loading can be
    // retried.
    finishRefreshLoadMore(false, false);
  }
}
