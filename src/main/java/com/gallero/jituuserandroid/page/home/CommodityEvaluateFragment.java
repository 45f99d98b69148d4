/*
 * Lists a product's evaluations page by page, with pull-to-refresh and load-more on scroll. The
 * first time the tab becomes visible, a refresh starts automatically, and the refresh layout's
 * listener asks the worker for page 1 or for the next page. The success and failure callbacks
 * update the adapter, the empty-state view and whether load-more is allowed, and then end the
 * running refresh or load through finishRefreshLoadMore.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.EvaluateAdapter;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.function.home.commodityevaluate.CommodityEvaluateV2P;
import com.gallero.jituuserandroid.function.home.commodityevaluate.CommodityEvaluateWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Description：商品评价
 */

public class CommodityEvaluateFragment extends BaseLazyFragment implements CommodityEvaluateV2P.View {
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    private final int PAGE_SIZE = 20;
    /**
     * Holds the page number the server last returned, not the page requested; load-more asks for
     * one past it.
     */
    private int pageNumber = 1; // 当前页面

    private CommodityEvaluateWorker worker;
    private EvaluateAdapter adapter;
    private int commodityId;

    @Override
    protected int layoutId() {
        return R.layout.fragment_commodity_evaluate;
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    protected void initComponent() {
        initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
        recyclerView.addItemDecoration(new LinearItemDecoration(
                DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider),
                2,
                3));
        // The adapter is kept in a field because the callbacks use its item count to choose
        // between the list and the empty state.
        recyclerView.setAdapter(adapter = new EvaluateAdapter(getFrameActivity(), R.layout.item_evaluation));
        recyclerView.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        nullDataView.setOnOperateListener(operateListener);
    }

    @Override
    public void onFirstUserVisible() {
        // Starting a refresh calls onRefresh, so the first page is loaded through the same
        // listener as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void initData() {
        worker = new CommodityEvaluateWorker(getFrameActivity());
        addPresenter(worker);
        Bundle bundle = getArguments();
        commodityId = bundle.getInt("intent_id");
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // A refresh always asks for page 1; getCommodityEvaluationSuccess replaces the list
            // when the server marks it as the first page.
            worker.getCommodityEvaluation(commodityId, 1, PAGE_SIZE);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // For example, after page 2 has loaded, load-more requests page 3 with 20 items per
            // page.
            worker.getCommodityEvaluation(commodityId, pageNumber + 1, PAGE_SIZE);
        }
    };

    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };

    /**
     * Ends whichever action is running: a refresh can be marked as having no more data, and a
     * load-more ends after 300 milliseconds with the same flags. If the layout is neither
     * refreshing nor loading, nothing happens.
     */
    public void finishRefreshLoadMore(boolean success, boolean isNoMoreData) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (isNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(success);
            }
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(300, success, isNoMoreData);
        }
    }

    /*    ---------------------------接口回调方法---------------------------   */
    // 获取商品评价成功
    @Override
    public void getCommodityEvaluationSuccess(CommodityEvaluationDto dto) {
        CommodityEvaluationDto.DataBean.PageBean pageBean = dto.getData().getPage();
        // Taking the page number from the response keeps the next load-more request in step with
        // what the server actually returned.
        pageNumber = pageBean.getPageNumber();

        if (pageBean.isFirstPage()) {
            adapter.replaceAll(pageBean.getList());
            // A fresh first page clears any earlier "no more data" mark, so load-more can run
            // again.
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(pageBean.getList());
        }

        // The empty check uses the adapter's total after replace or append, so an empty later page
        // does not blank a list that already has items.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_message,
                    getString(R.string.format_null_data, getString(R.string.text_evaluate)),
                    getString(R.string.text_click_refresh), 2);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // On the last page, the action is ended with the no-more-data flag, which stops further
        // load-more until the next first page.
        if (pageBean.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    // 获取商品评价失败
    @Override
    public void getCommodityEvaluationFailed(String code, String message) {
        // For "-5", the message is toasted and the activity closed, returning before the refresh
        // or load is ended.
        if ("-5".equals(code)) {
            ToastUtil.show(message);
            getActivity().finish();
            return;
        }

        // "-4" shows empty style 0 and hides the list even when items are already loaded.
        if (code.equals("-4")) {
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // With no items yet, the failure replaces the list with empty style 1 for "-2" or 2
            // for other codes. With items, the list stays visible and only the message is toasted.
            if (adapter.getItemCount() == 0) {
                if (code.equals("-2")) {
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
                ToastUtil.show(message);
            }
        }
        // Every path except "-5" ends the running refresh or load as failed, without the
        // no-more-data flag.
        finishRefreshLoadMore(false, false);
    }
}
