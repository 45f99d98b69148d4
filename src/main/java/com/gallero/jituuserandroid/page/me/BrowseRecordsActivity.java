/*
 * Shows the user's browse history as a paged list with pull-to-refresh and load-more. Refresh and
 * load-more ask BrowseRecordsWorker for a page. The worker answers through the
 * BrowseRecordsV2P.View callbacks, which fill BrowseRecordsAdapter, switch between the list and
 * NullDataView, and close the refresh or load animation. The adapter also gets the worker, so row
 * removals come back through removeBrowseRecordSuccess. pageNumber is the only paging state and is
 * set only from a successful response.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.AppManager;
import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.BrowseRecordsAdapter;
import com.gallero.jituuserandroid.dto.me.BrowseRecordsDto;
import com.gallero.jituuserandroid.function.me.browserecords.BrowseRecordsV2P;
import com.gallero.jituuserandroid.function.me.browserecords.BrowseRecordsWorker;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 浏览记录页面
 */
public class BrowseRecordsActivity extends MvpActivity implements BrowseRecordsV2P.View {
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    @InjectView(R.id.tv_clear_record)
    TextView clearRecordTv;

    /**
     * Page number of the last page the server returned, and load-more asks for the one after it;
     * the auto refresh in initComponent overwrites the starting value with the first response.
     */
    private int pageNumber = 1;
    private BrowseRecordsWorker worker;
    private BrowseRecordsAdapter browseRecordsAdapter;
    /**
     * Operate type given to nullDataView.show for the empty-history view; the same value comes
     * back in onOtherOperate to identify its button.
     */
    private final int OPERATE_TYPE_BROWSE = 4;//操作类型：浏览

    @Override
    protected void initData() {
        super.initData();
        worker = new BrowseRecordsWorker(this);
        // The worker is registered as a presenter first because the adapter is built with it as an
        // argument.
        addPresenter(worker);
        browseRecordsAdapter = new BrowseRecordsAdapter(this, worker);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5F), getResources().getColor(R.color.colorDivider), 2));//增加RecyclerView的分隔线
        recyclerView.setAdapter(browseRecordsAdapter);
        recyclerView.setNestedScrollingEnabled(false);//设置禁止滑动

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        nullDataView.setOnOperateListener(operateListener);

        // Listeners are attached before autoRefresh, since autoRefresh enters the refreshing state
        // that calls onRefresh and loads page 1.
        refreshLayout.autoRefresh();//自动刷新
    }

    //刷新与加载更多监听
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
            // Example: after page 2 has arrived, pageNumber is 2, so this asks for page 3;
            // pageNumber changes only when the reply arrives.
            worker.getBrowseRecords(pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {//刷新
            // Always restarts from page 1, and a reply flagged as the first page replaces the list
            // instead of appending to it.
            worker.getBrowseRecords(1, JituConstant.PAGE_MAX_SIZE);
        }
    };

    //空数据监听
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();//刷新列表
        }

        @Override
        public void onOtherOperate(int operateType) {
            super.onOtherOperate(operateType);
            if (operateType == OPERATE_TYPE_BROWSE) {
                //跳转到首页
                AppManager.getInstance().getActivity(MainActivity.class).switchFragment(1);
                gotoActivityNotClose(MainActivity.class, null);
            }
        }
    };

    //清空浏览记录
    public void onClearRecordClick(View view) {
        worker.clearBrowseRecords();
    }

    //结束刷新或加载更多
    protected void finishRefreshLoadMore(boolean success, boolean noMoreData) {
        // The two separate ifs check the live state, so only the animation that is running gets
        // closed, and a call when neither is running does nothing.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);//结束刷新
        }

        if (refreshLayout.getState() == RefreshState.Loading) {
            // finishLoadMore waits 300 ms and, when noMoreData is true, also marks that no further
            // pages follow.
            refreshLayout.finishLoadMore(300, success, noMoreData);//结束加载更多
        }
    }

    @Override
    public void getBrowseRecordsSuccess(BrowseRecordsDto dto) {
        browseRecordsAdapter.setSellSwitch(dto.isSellSwitch());//设置是否需要显示售价

        BrowseRecordsDto.PageBean pageBean = dto.getPage();
        // Paging follows the page number the server reports, not the one that was requested.
        pageNumber = pageBean.getPageNumber();

        //设置数据
        if (pageBean.isFirstPage()) {
            browseRecordsAdapter.replaceAll(dto.getPage().getList());
            // Clears a no-more-data mark left by an earlier last page, so load-more works again
            // after a refresh.
            refreshLayout.setNoMoreData(false);//设置不显示“没有更多数据”
        } else {
            browseRecordsAdapter.addAll(dto.getPage().getList());
        }

        //设置空视图显示
        if(browseRecordsAdapter.getItemCount() == 0){
            nullDataView.show(R.mipmap.icon_null_records, getString(R.string.format_null_data, getString(R.string.text_browse_records)),
                    getString(R.string.text_go_for_a_stroll), OPERATE_TYPE_BROWSE);//显示空提示视图
            recyclerView.setVisibility(View.GONE);//隐藏RecyclerView
            refreshLayout.setEnableLoadMore(false);//加载更多控件不可用
            clearRecordTv.setVisibility(View.GONE);//隐藏清空记录文本
        } else {
            nullDataView.hide();//隐藏空界面视图
            recyclerView.setVisibility(View.VISIBLE);//显示RecyclerView
            refreshLayout.setEnableLoadMore(true);//加载更多控件可用
            clearRecordTv.setVisibility(View.VISIBLE);//显示清空记录文本
        }

        //结束刷新与加载更多
        if (pageBean.isLastPage()) {//最后一页
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getBrowseRecordsFailed(String code, String message) {
        // Code -4 is treated as empty data and shows the empty view even if older items are still
        // in the adapter.
        if(code.equals("-4")){//空数据
            nullDataView.show(0);//显示空视图界面
            recyclerView.setVisibility(View.GONE);//隐藏RecyclerView
            refreshLayout.setEnableLoadMore(false);//加载更多控件不可用
            clearRecordTv.setVisibility(View.GONE);//隐藏清空记录文本
        } else {
            // Other failures replace the list only when nothing is loaded; when items are already
            // shown, the list stays visible and load-more stays enabled.
            if(browseRecordsAdapter.getItemCount() == 0){
                if(code.equals("-2")){//无网络
                    nullDataView.show(1);//显示无网络界面
                    recyclerView.setVisibility(View.GONE);//隐藏RecyclerView
                } else {//请求失败
                    nullDataView.show(2);//显示请求失败界面
                    recyclerView.setVisibility(View.GONE);//隐藏RecyclerView
                }

                refreshLayout.setEnableLoadMore(false);//加载更多控件不可用
                clearRecordTv.setVisibility(View.GONE);//隐藏清空记录文本
            } else {
                nullDataView.hide();//隐藏空界面视图
                recyclerView.setVisibility(View.VISIBLE);//显示RecyclerView
                refreshLayout.setEnableLoadMore(true);//加载更多控件可用
                clearRecordTv.setVisibility(View.VISIBLE);//显示清空记录文本
            }
        }

        // Ends either animation with success false and without the no-more-data mark, so the user
        // can try again.
        finishRefreshLoadMore(false, false);//结束刷新或加载更多
    }

    @Override
    public void removeBrowseRecordSuccess(int position) {
        // position comes from the worker's removal request, and the layout changes only when this
        // removal empties the list.
        browseRecordsAdapter.remove(position);

        if(browseRecordsAdapter.getItemCount() == 0){//空数据
            nullDataView.show(R.mipmap.icon_null_records, getString(R.string.format_null_data, getString(R.string.text_browse_records)),
                    getString(R.string.text_go_for_a_stroll), OPERATE_TYPE_BROWSE);//显示空提示视图
            recyclerView.setVisibility(View.GONE);//隐藏RecyclerView
            refreshLayout.setEnableLoadMore(false);//加载更多控件不可用
            clearRecordTv.setVisibility(View.GONE);//隐藏清空记录文本
        }
    }

    @Override
    public void removeBrowseRecordFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void clearBrowseRecordsSuccess() {
        // Clearing empties the adapter locally without reloading, then shows the same empty view
        // as an empty first page.
        browseRecordsAdapter.clear();
        nullDataView.show(R.mipmap.icon_null_records, getString(R.string.format_null_data, getString(R.string.text_browse_records)),
                getString(R.string.text_go_for_a_stroll), OPERATE_TYPE_BROWSE);//显示空提示视图
        recyclerView.setVisibility(View.GONE);//隐藏RecyclerView
        refreshLayout.setEnableLoadMore(false);//加载更多控件不可用
        clearRecordTv.setVisibility(View.GONE);//隐藏清空记录文本
    }

    @Override
    public void clearBrowseRecordsFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_browse_records;
    }
}
