/*
 * Shows a paged, pull-to-refresh list of info items and opens InfoDetailsActivity for a tapped
 * row. A refresh, started by becoming visible, by refreshUI or by the empty view's refresh
 * operation, asks the worker for page 1, while load-more asks for pageNumber + 1. The outcome
 * arrives through getOptimizationSuccess or getOptimizationFailed. These update pageNumber,
 * readSwitch and the adapter, switch between the list and the empty-state view, and then call
 * finishRefreshLoadMore to stop the running animation. initComponent wires the worker, adapter and
 * listeners, so a refresh reaches the worker only after it has run.
 */
package com.gallero.jituuserandroid.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.OptimizationDto;
import com.gallero.jituuserandroid.function.find.optimization.OptimizationV2P;
import com.gallero.jituuserandroid.function.find.optimization.OptimizationWorker;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Description 优化
 */
public class OptimizationFragment extends BaseLazyFragment implements OptimizationV2P.View {

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page number reported by the last successful response. Once page 3 has arrived, load-more
     * asks for page 4. A failed request leaves it unchanged, so retrying load-more asks for the
     * same page.
     */
    private int pageNumber = 1;
    /**
     * Decides whether rows show their reader count; it is replaced from each successful response.
     */
    private boolean readSwitch = true;
    private OptimizationWorker worker;
    private OnOperateListener operateListener = new OnOperateListener(getFrameActivity()) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };
    /**
     * Both requests use JituConstant.PAGE_MAX_SIZE rows per page, and neither changes pageNumber
     * itself; only getOptimizationSuccess does.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            worker.getOptimization(pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            worker.getOptimization(1, JituConstant.PAGE_MAX_SIZE);
        }
    };
    private QuickAdapter<OptimizationDto.PageBean.ListBean> adapter = new QuickAdapter<OptimizationDto.PageBean
            .ListBean>(getFrameActivity(), R.layout.item_optimization) {
        @Override
        protected void convert(BaseAdapterHelper helper, OptimizationDto.PageBean.ListBean item) {
            // The cover path goes through JituAppUtil.convertImageUrl before loading, with
            // R.color.colorDefaultImage as the default image.
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getCover()), helper.getImageView(R.id
                    .iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_title, item.getTitle());
            // readSwitch is read when a row binds, so it applies to rows bound after a response
            // has stored the new value.
            if (readSwitch) {
                helper.setText(R.id.tv_read_number, getString(R.string.format_read, String.valueOf(item
                        .getReaderCount()))).setVisible(R.id.tv_read_number, View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the reader-count view's space in the row.
                helper.setVisible(R.id.tv_read_number, View.INVISIBLE);
            }
        }
    };
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Bundle bundle = new Bundle();
            // The tapped row's info id is sent under the key "intent_id"; position indexes the
            // adapter's current data.
            bundle.putInt("intent_id", adapter.getItem(position).getInfoId());
            gotoActivityNotClose(InfoDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View itemView, int position) {

        }
    };

    @Override
    public void onFirstUserVisible() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onUserVisible() {
        // Each return to visibility refreshes again, so the list is reloaded from page 1 each
        // time.
        super.onUserVisible();
        refreshLayout.autoRefresh();
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_full_refreshable;
    }

    @Override
    protected void initComponent() {
        // 数据工作者
        worker = new OptimizationWorker(getFrameActivity());
        // The worker is created and registered here, before the refresh listener is attached
        // below, so onRefresh and onLoadMore do not run while worker is still null.
        addPresenter(worker);
        // 空数据视图
        nullDataView.setOnOperateListener(operateListener);
        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(10),
                0, 2, 4));
        adapter.setOnItemClickListener(onItemClickListener);
        // 刷新加载数据布局
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    @Override
    protected void refreshUI() {
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新&&加载数据后的统一刷新处理
     *
     * @param success 是否成功
     * @param noData  是否已经没有数据了
     */
    protected void finishRefreshLoadMore(boolean success, boolean noData) {
        // Only the action that is actually running gets finished. A refresh that reaches the last
        // page also sets the no-more-data flag.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            // noData is page.isLastPage() on success and false on every failure.
            if (noData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(success);
            }
        }
        // This check is separate from the one above; when the state is neither Refreshing nor
        // Loading, no finish call runs.
        if (refreshLayout.getState() == RefreshState.Loading) {
            // Load-more ends after a 300 ms delay. noData true marks that no further pages exist,
            // until a first-page result calls setNoMoreData(false).
            refreshLayout.finishLoadMore(300, success, noData);
        }
    }

    @Override
    public void getOptimizationSuccess(OptimizationDto result) {

        OptimizationDto.PageBean page;

        // Stored before the adapter changes, so the rows bound after replaceAll or addAll use the
        // new value.
        readSwitch = result.isReadSwitch();
        page = result.getPage();
        pageNumber = page.getPageNumber();
        // A first-page result replaces the list and clears a no-more-data flag that an earlier
        // last page may have set; any other page is appended.
        if (page.isFirstPage()) {
            adapter.replaceAll(result.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(result.getPage().getList());
        }
        // Emptiness is judged on the whole adapter after the merge, so an empty later page still
        // leaves the earlier rows on screen.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order,
                    getString(R.string.format_null_data, getString(R.string.text_optimization)));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }
        // A single page that is both first and last ends the refresh with
        // finishRefreshWithNoMoreData; a last page reached by load-more ends it with noData true.
        if (page.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getOptimizationFailed(String code, String msg) {
        // Code "-4" shows empty state 0 and hides the list even when rows are already loaded.
        if (code.equals("-4")) {
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            // For other codes, rows that are already loaded stay visible. Only an empty list
            // switches to empty state 1 for "-2", or 2 otherwise.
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
            }
        }
        // A failure ends the running animation as unsuccessful and never sets noData, so load-more
        // remains possible.
        finishRefreshLoadMore(false, false);
    }

}
