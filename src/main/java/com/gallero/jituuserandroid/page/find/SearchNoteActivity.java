/*
 * Runs a keyword search over notes. A non-empty keyword from the SearchView starts the refresh
 * layout's autoRefresh. Its onRefresh asks the SearchNoteWorker for page 1, and onLoadMore asks
 * for the page after the last one received. Results come back to searchNoteSuccess, which replaces
 * or appends adapter rows, switches between the list and the null data view, and closes the
 * running animation; searchNoteFailed does the same on error. keyword and pageNumber are shared by
 * the requests, the title highlight and the labels, and a NoteEvent raises the reply count of a
 * matching row.
 */
package com.gallero.jituuserandroid.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto.PageBean;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto.PageBean.ListBean;
import com.gallero.jituuserandroid.event.NoteEvent;
import com.gallero.jituuserandroid.function.find.searchnote.SearchNoteV2P;
import com.gallero.jituuserandroid.function.find.searchnote.SearchNoteWorker;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.SearchView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索截面帖子
 */
public class SearchNoteActivity extends MvpActivity implements SearchNoteV2P.View {

    @InjectView(R.id.search_view)
    SearchView searchView;

    @InjectView(R.id.tv_keyword)
    TextView keywordTv;

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page number of the last page received, taken from the server reply. Load more asks for this
     * plus one, so after page 3 arrives the next request is for page 4. A failed request leaves it
     * unchanged.
     */
    private int pageNumber = 1;

    /**
     * Last non-empty keyword submitted. It is sent with every request and also used to highlight
     * titles, to build the empty message and to fill the keyword label.
     */
    private String keyword;

    private SearchNoteWorker worker;

    @Override
    protected int layoutId() {
        return R.layout.activity_search_note;
    }

    @Override
    protected void initData() {
        super.initData();
        // The worker gets this activity, which implements SearchNoteV2P.View, so results arrive
        // through searchNoteSuccess and searchNoteFailed.
        worker = new SearchNoteWorker(this);
        addPresenter(worker);
    }

    @Override
    protected void initComponent() {
        // Registration lets refreshNoteReplyCount receive NoteEvent posts on the main thread.
        registerEventBus();

        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 3));

        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        nullDataView.setOnOperateListener(operateListener);
        adapter.setOnItemClickListener(onItemClickListener);

        searchView.setOnSearchListener(onSearchListener);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }


    /**
     * Adds one to the reply count of the first row whose forum id matches the event and redraws
     * only that row. With rows for forum ids 7 and 9 and an event for 9, only index 1 changes. If
     * no loaded row matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoteReplyCount(NoteEvent noteEvent) {
        List<ListBean> data = adapter.getData();
        int forumId = noteEvent.getForumId();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ListBean listBean = data.get(i);
            if (listBean.getForumId() == forumId) {
                listBean.setReplyCount(listBean.getReplyCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    private SearchView.OnSearchListener onSearchListener = new SearchView.OnSearchListener() {
        @Override
        public void onSearch(String name) {

            // An empty keyword only shows a toast and leaves the current list and keyword as they
            // were.
            if (StringUtil.isEmpty(name)) {
                ToastUtil.show(getString(R.string.text_please_input_note_name));
            } else {
                keyword = name;
                // autoRefresh plays the refresh animation and calls onRefresh, which requests page
                // 1 with the new keyword.
                refreshLayout.autoRefresh();
            }
        }
    };


    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            worker.searchNote(pageNumber + 1, JituConstant.PAGE_MAX_SIZE, keyword);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always restarts from page 1, so searchNoteSuccess replaces the list
            // instead of appending to it.
            worker.searchNote(1, JituConstant.PAGE_MAX_SIZE, keyword);
        }
    };


    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            // The retry action on the null data view repeats the search with the current keyword
            // through the same refresh path.
            refreshLayout.autoRefresh();
        }
    };


    /**
     * 点击返回时
     *
     * @param view
     */
    public void onCancelClick(View view) {
        finish();
    }

    /**
     * Only the animation that matches the current state is finished. The no-more-data flag is
     * passed on both paths, and the load-more path closes after 300 ms.
     */
    public void finishRefreshLoadMore(boolean success, boolean noMoreData) {
        // Each check reads the layout's state at the time of the call, so a call made while
        // neither animation runs changes nothing.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMoreData)
                refreshLayout.finishRefreshWithNoMoreData();
            else
                refreshLayout.finishRefresh(success);
        }

        if (refreshLayout.getState() == RefreshState.Loading)
            refreshLayout.finishLoadMore(300, success, noMoreData);
    }

    private QuickAdapter<ListBean> adapter = new QuickAdapter<ListBean>(this, R.layout.item_search_note) {
        @Override
        protected void convert(BaseAdapterHelper helper, ListBean item) {
            // 标题中的关键字按字面匹配并高亮
            helper.getTextView(R.id.tv_title).setText(Html.fromHtml(item.getTitle().replace(keyword, "<font color='" + getResources().getColor(R.color.colorOrangeRed) + "'>" + keyword + "</font>")));

            helper.setText(R.id.tv_date, item.getNewestReplyTime());
            helper.setText(R.id.tv_replies_number, getString(R.string.format_return_note, String.valueOf(item.getReplyCount())));
        }
    };


    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            // Opens NoteDetailsActivity with the tapped row's forum id under the key intent_id.
            bundle.putInt("intent_id", adapter.getItem(position).getForumId());
            gotoActivityNotClose(NoteDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void searchNoteSuccess(VehicleTypeNoteDto listDto) {
        PageBean page = listDto.getPage();
        pageNumber = page.getPageNumber();

        // A first page replaces all rows, which covers both a new search and a refresh. Later
        // pages are appended.
        if (page.isFirstPage()) {
            adapter.replaceAll(listDto.getPage().getList());
            // Clears a no-more-data flag left by an earlier search that reached its last page, so
            // load more works again.
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(listDto.getPage().getList());
        }

        // 判断适配器是否有数据
        if (adapter.getItemCount() == 0) {
            // With no rows at all, the null data view shows a message built from the keyword. Load
            // more is turned off because there is nothing to page through.
            nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_note, keyword));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
            keywordTv.setVisibility(View.GONE);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
            keywordTv.setVisibility(View.VISIBLE);


            // The label shows the keyword in orange-red, followed by the related-posts text in
            // medium grey.
            keywordTv.setText(SpannableStringUtils.getBuilder("").append(keyword)
                    .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                    .append(getString(R.string.text_related_posts))
                    .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
                    .create());
        }

        // 判断是否是最后一页，如果是最后一页则隐藏加载更多，反之显示
        if (page.isLastPage()) {
            // On the last page the animation closes with the no-more-data flag set. The next first
            // page clears that flag.
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }

    }

    @Override
    public void searchNoteFailed(String code, String message) {

        // When nothing is listed, the error takes the place of the list: code "-2" shows state 1
        // of the null data view, and any other code shows state 2.
        if (adapter.getItemCount() == 0) {
            if (code.equals("-2")) {
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
                keywordTv.setVisibility(View.GONE);
            } else {
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
                keywordTv.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            // Rows already loaded stay visible, and the error message appears only as a toast.
            nullDataView.hide();
            refreshLayout.setEnableLoadMore(true);
            recyclerView.setVisibility(View.VISIBLE);
            keywordTv.setVisibility(View.VISIBLE);
            ToastUtil.show(message);
        }

        // Closes whichever animation is running as failed, without setting the no-more-data flag.
        finishRefreshLoadMore(false, false);

    }

}
