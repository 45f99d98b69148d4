/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. The refresh
 * layout's listener asks MyMessageWorker for a page. The worker reports back through
 * getMyMessageSuccess or getMyMessageFailed, which fill the adapter, switch between the list and
 * the empty-state view, and close the running refresh or load. pageNumber links each response to
 * the next load-more request. Tapping an item's details link opens MessageDetailsActivity with
 * that message.
 */
package com.gallero.jituuserandroid.page.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.MyMessageDto;
import com.gallero.jituuserandroid.function.base.mymessage.MyMessageV2P;
import com.gallero.jituuserandroid.function.base.mymessage.MyMessageWorker;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 文件名：MyMessageActivity
 * 描    述：消息列表
 **/
public class MyMessageActivity extends MvpActivity implements MyMessageV2P.View {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    /**
     * Created in initData; the refresh listener calls it, so initData must run before any refresh
     * starts.
     */
    private MyMessageWorker worker;
    /**
     * Holds the last page number reported by the server, not a count of requests; load-more asks
     * for pageNumber + 1.
     */
    private int pageNumber = 1;

    /**
     * Lets the empty-state view retry by starting the same pull-to-refresh a user would.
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
            // Example: after page 3 has arrived pageNumber is 3, so this asks for page 4 of
            // PAGE_MAX_SIZE items.
            worker.getMyMessage(pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always restarts from page 1, whose response replaces the whole list.
            worker.getMyMessage(1, JituConstant.PAGE_MAX_SIZE);
        }
    };

    private QuickAdapter<MyMessageDto.PageBean.ListBean> adapter = new QuickAdapter<MyMessageDto.PageBean.ListBean>(this,R.layout.item_my_message) {
        @Override
        protected void convert(BaseAdapterHelper helper, final MyMessageDto.PageBean.ListBean bean) {
            // Messages from today show only the hour and minute; older ones show only the date.
            if (DateUtil.isToady("yyyy-MM-dd HH:mm:ss", bean.getCreateTime())) {
                helper.setText(R.id.tv_time, DateUtil.convertDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            } else {
                helper.setText(R.id.tv_time, DateUtil.convertDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            }
            helper.setText(R.id.tv_title, bean.getTitle());
            helper.setText(R.id.tv_content, bean.getContent());
            helper.setOnClickListener(R.id.tv_check_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The key must match the one MessageDetailsActivity reads.
                    bundle.putParcelable("intent_object", bean);
                    gotoActivityNotClose(MessageDetailsActivity.class, bundle);
                }
            });
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // The worker is registered with addPresenter and kept in a field for the listeners.
        addPresenter(worker = new MyMessageWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(15), 0, 2,4));
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        nullDataView.setOnOperateListener(onOperateListener);
        // Starts the first load of page 1 through the same path as a user pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return only while the empty-state view is in its login type, so a list that
        // has already loaded is not fetched again on every resume.
        if (nullDataView.isLoginOperateType()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Only the action currently running is finished. noMoreData stops further paging after either
     * one. The load more is closed after a 300 ms delay.
     */
    protected void finishRefreshLoadMore(boolean success, boolean noMoreData) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            // Taken when a refresh returns a page that is also the last page, so the footer shows
            // no more data at once.
            if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(300, success, noMoreData);
        }
    }

    @Override
    public void getMyMessageSuccess(MyMessageDto dto) {
        MyMessageDto.PageBean page = dto.getPage();
        // Taken from the response rather than incremented, so the next load-more follows whatever
        // page the server returned.
        pageNumber = page.getPageNumber();
        if (page.isFirstPage()) {
            adapter.replaceAll(dto.getPage().getList());
            // A new first page clears the no-more-data flag left by earlier paging, so load-more
            // works again after a refresh.
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(dto.getPage().getList());
        }

        // Counts the adapter after the merge, so an empty later page that follows earlier items
        // still shows the list.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_message, getString(R.string.format_null_data, getString(R.string.text_message)));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // Example: page 2 of 2 finishes the load with noMoreData true; page 1 of 3 finishes it
        // with false.
        if (page.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getMyMessageFailed(String code, String message) {
        // Code "-4" always shows empty-state type 0 and hides the list, even when items are
        // already loaded.
        if (code.equals("-4")) {
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else if (adapter.getItemCount() == 0) {
            // With nothing loaded, "-2" shows empty-state type 1 and any other code shows type 2;
            // the list is hidden either way.
            if(code.equals("-2")){
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            }else{
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            // With items already shown, the list stays and the error message appears only as a
            // toast.
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
            ToastUtil.show(message);
        }
        // Finishes whichever action is running as failed without marking no more data, so the user
        // can retry.
        finishRefreshLoadMore(false, false);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_message;
    }
}
