/*
 * Base screen showing a paged list of notes with pull-to-refresh and load-more, leaving the title
 * and the type sent with each request to subclasses. The refresh listener asks the worker for page
 * 1 and the load-more listener for the page after pageNumber. The worker answers through
 * getNoteListSuccess or getNoteListFailed, which fill the adapter, switch between the list and the
 * empty-data view, and close the refresh state through finishRefreshLoadMore. Tapping a row opens
 * the note details screen with the row's forum id.
 */
package com.gallero.jituuserandroid.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.NoteListDto;
import com.gallero.jituuserandroid.function.find.notelist.NoteListV2P;
import com.gallero.jituuserandroid.function.find.notelist.NoteListWorker;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.TimeUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class NoteListActivity extends MvpActivity implements NoteListV2P.View {
    @InjectView(R.id.tv_title)
    TextView titleTv;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    private NoteListWorker worker;
    /**
     * Last page number the server confirmed; it starts at 1 and only a success updates it, so a
     * failed load-more asks for the same next page again. Example: after page 3 loads, load-more
     * requests page 4.
     */
    private int pageNumber = 1;

    /**
     * 空数据 按钮操作
     */
    private OnOperateListener onOperateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };
    /**
     * 下拉刷新 上拉加载更多事件
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            worker.getNoteList(pageNumber + 1, JituConstant.PAGE_MAX_SIZE, convertType());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            worker.getNoteList(1, JituConstant.PAGE_MAX_SIZE, convertType());
        }
    };
    /**
     * 适配器
     */
    private QuickAdapter<NoteListDto.PageBean.ListBean> adapter = new QuickAdapter<NoteListDto.PageBean.ListBean>(this, R.layout.item_my_note) {
        @Override
        protected void convert(BaseAdapterHelper helper, NoteListDto.PageBean.ListBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // The newest reply time string is parsed with the pattern yyyy-MM-dd HH:mm:ss into a
            // timestamp, which TimeUtil turns into the shown text.
            helper.setText(R.id.tv_time, TimeUtil.getTimeFormatText(DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", item.getNewestReplyTime())));
            helper.setText(R.id.tv_return_note_number, NoteListActivity.this.getString(R.string.format_return_note, String.valueOf(item.getCount())));
        }
    };
    /**
     * 帖子点击事件
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", adapter.getItem(position).getForumId());
            gotoActivityNotClose(NoteDetailsActivity.class, bundle);
        }


        @Override
        public void onItemLongClick(View view, int position) {

        }
    };


    @Override
    protected int layoutId() {
        return R.layout.activity_note_list;
    }

    @Override
    protected void initData() {
        super.initData();

        // The listeners call worker, so it has to be created and registered as a presenter before
        // the first refresh fires.
        worker = new NoteListWorker(this);
        addPresenter(worker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        titleTv.setText(convertTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 1));
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(onItemClickListener);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        // 空页面点击事件
        nullDataView.setOnOperateListener(onOperateListener);

        // Runs after the listener is attached, so this first refresh reaches onRefresh and loads
        // page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While the empty view is in its login operate type, returning to the screen reloads the
        // list.
        if (nullDataView.isLoginOperateType()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 通知刷新状态控件 关闭下拉刷新 上拉加载状态
     */
    protected void finishRefreshLoadMore(boolean finish, boolean noMoreData) {
        // The two state checks run in turn, each reading the current state, so only the action
        // matching the ongoing gesture is closed. finishLoadMore closes the load-more after a 300
        // ms delay and passes on the success and no-more-data flags.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(finish);
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(300, finish, noMoreData);
        }
    }

    @Override
    public void getNoteListSuccess(NoteListDto dto) {
        NoteListDto.PageBean page = dto.getPage();
        pageNumber = page.getPageNumber();

        // The first page replaces the list and clears any earlier no-more-data mark, so load-more
        // works again after a refresh; later pages are appended.
        if (page.isFirstPage()) {
            adapter.replaceAll(dto.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(dto.getPage().getList());
        }

        // Emptiness is judged on the whole adapter, not on this page alone, so an empty later page
        // keeps the rows already shown.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_data, convertTitle()));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // On the last page the refresh or load-more closes with no more data, which stops further
        // load-more until a first page arrives again.
        if (page.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getNoteListFailed(String errorCode, String errorMsg) {
        // Code -4 replaces the list with empty-view state 0, whatever is already loaded.
        if (errorCode.equals("-4")) {
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // With nothing loaded, the empty view shows state 1 for code -2 and state 2 for any
            // other code. With rows loaded, the list stays and only a toast with errorMsg appears.
            if (adapter.getItemCount() == 0) {
                if (errorCode.equals("-2")) {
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

                ToastUtil.show(errorMsg);
            }
        }

        // Each failure closes the gesture as unsuccessful without the no-more-data mark.
        finishRefreshLoadMore(false, false);
    }

    /**
     * Text for the title bar and for the name inside the empty-data message.
     */
    public abstract String convertTitle();

    /**
     * Type value passed with every page request.
     */
    public abstract String convertType();
}
