/*
 * Shows the evaluated orders as a paged list with pull-to-refresh and load-more. A refresh asks
 * EvaluateListWorker for page 1, and load-more asks for the page after pageNumber. The worker
 * answers through getEvaluateListSuccess or getEvaluateListFailed. Those fill or extend the
 * adapter, switch between the list and nullDataView, toggle load-more, and then close the pending
 * operation through finishRefreshLoadMore. The first load waits until the fragment is first
 * visible.
 */
package com.gallero.jituuserandroid.page.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.HaveEvaluateAdapter;
import com.gallero.jituuserandroid.dto.me.EvaluateListDto;
import com.gallero.jituuserandroid.function.me.evaluatelist.EvaluateListV2P;
import com.gallero.jituuserandroid.function.me.evaluatelist.EvaluateListWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的评价模块的 “已评价“ fragment
 */
public class EvaluateFragment extends BaseLazyFragment implements EvaluateListV2P.View{

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    // fragment 的 MVP 的 p 层
    private EvaluateListWorker evaluateListWorker = null;
    // 当前请求的页码, "已评价"的列表 pageNumber 默认是 1
    private int pageNumber = 1;

    // 列表 adapter
    protected HaveEvaluateAdapter haveEvaluateAdapter = null;

    @Override
    protected int layoutId() {
        return R.layout.layout_full_refreshable;
    }

    @Override
    protected void initComponent() {
        addPresenter(evaluateListWorker = new EvaluateListWorker(getFrameActivity()));

        nullDataView.setOnOperateListener(operateListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(haveEvaluateAdapter = new HaveEvaluateAdapter(getFrameActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(.5f), getResources().getColor(R.color.colorDivider), 2, 2));

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    @Override
    public void onFirstUserVisible() {
        // autoRefresh puts the layout into its refreshing state, which calls onRefresh and so
        // requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads only after init and when nullDataView reports its login operate type; otherwise
        // returning to the tab keeps the current list without a request.
        if(isVisibleToUser && isInit){
            if(nullDataView.isLoginOperateType())
                refreshLayout.autoRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void refreshUI() {
        // Same rule as setUserVisibleHint, and a hidden tab never triggers a request here.
        if(getUserVisibleHint() && nullDataView.isLoginOperateType()){
            refreshLayout.autoRefresh();
        }
    }

    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            // A retry from the empty-data view goes through autoRefresh, so it reloads page 1 like
            // a pull.
            refreshLayout.autoRefresh();
        }
    };


    // 下拉刷新, 加载更多
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // 加载更多
            evaluateListWorker.getEvaluateList(pageNumber + 1);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // 加载第一页数据
            evaluateListWorker.getEvaluateList(1);
        }
    };

    /**
     * 刷新_加载更多完成
     *
     * @param executeState 执行状态
     * @param noMoreData   是否已没有更多数据
     */
    protected void finishRefreshLoadMore(boolean executeState, boolean noMoreData) {
        // Both states are checked on their own so whichever operation is pending gets closed;
        // noMoreData also marks the list as fully loaded after a refresh. A load is closed after a
        // 300 ms delay.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(executeState);
        }

        if (refreshLayout.getState() == RefreshState.Loading)
            refreshLayout.finishLoadMore(300, executeState, noMoreData);
    }

    @Override
    public void getEvaluateListSuccess(EvaluateListDto data) {
        EvaluateListDto.PageBean page = data.getPage();
        // Keeps the page the server returned; for example, receiving page 3 makes the next
        // load-more ask for page 4.
        pageNumber = page.getPageNumber();
        if (page.isFirstPage()) {
            // 刷新
            haveEvaluateAdapter.replaceAll(data.getPage().getList());
            // A fresh first page clears an earlier no-more-data mark so load-more works again.
            refreshLayout.setNoMoreData(false);
        }
        else {
            // 加载更多
            haveEvaluateAdapter.addAll(data.getPage().getList());
        }

        // Counts after merging, so an empty later page never hides items already shown; load-more
        // stays off while nothing is listed.
        if (haveEvaluateAdapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order,"暂无已评价的订单");
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        }
        else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        if(page.isLastPage()){
            finishRefreshLoadMore(true, true);
        }else{
            finishRefreshLoadMore(true, false);
        }

    }

    @Override
    public void getEvaluateListFailed(String code, String message) {
        // "-4": 未登录
        if (code.equals("-4")) {
            // This case shows nullDataView state 0 and hides the list even when items were loaded.
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        }
        else {
            // Other errors replace the list only when it is empty, using state 1 for the network
            // code and state 2 otherwise; a failed load-more on a filled list keeps it visible.
            if (haveEvaluateAdapter.getItemCount() == 0) {
                // "-2": 网络错误
                if (code.equals("-2")) {
                    nullDataView.show(1);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    nullDataView.show(2);
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.setEnableLoadMore(false);
            }
            else {
                nullDataView.hide();
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(true);
            }
        }
        // Every failure closes the pending refresh or load as unsuccessful, without marking no
        // more data.
        finishRefreshLoadMore(false, false);
    }
}
