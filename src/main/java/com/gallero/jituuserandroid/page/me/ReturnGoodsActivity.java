/*
 * Lists the user's returns page by page. A pull-to-refresh asks the worker for page 1, and a
 * load-more asks for the page after the last one received, both of size
 * JituConstant.PAGE_MAX_SIZE. getReturnGoodsSuccess replaces or appends items, switches between
 * the list and the placeholder, and ends the running gesture through finishRefreshLoadMore.
 * getReturnGoodsFailed picks a placeholder state from the error code. Tapping an eligible item
 * opens the details screen with its return id. The placeholder retry, a resume after a
 * not-logged-in result, and a RESULT_OK reply for REQUEST_CODE_FILL_INFO all reload from page 1.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.ReturnGoodsAdapter;
import com.gallero.jituuserandroid.dto.me.ReturnGoodsDto;
import com.gallero.jituuserandroid.function.me.returngoods.ReturnGoodsV2P;
import com.gallero.jituuserandroid.function.me.returngoods.ReturnGoodsWorker;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 退货入口页
 */
public class ReturnGoodsActivity extends MvpActivity implements ReturnGoodsV2P.View {

    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    public static final int REQUEST_CODE_FILL_INFO = 2;//"填写退货信息"请求码


    /**
     * Holds the page number last reported by the server, not a counter raised locally. With page 3
     * loaded, load-more asks for page 4. A failed load-more leaves the value at 3, so the next
     * attempt asks for page 4 again.
     */
    private int pageNumber = 1;
    private ReturnGoodsWorker worker;
    private ReturnGoodsAdapter adapter;

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            worker.getReturnGoods(1, JituConstant.PAGE_MAX_SIZE);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            worker.getReturnGoods(pageNumber + 1, JituConstant.PAGE_MAX_SIZE);
        }
    };


    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            ReturnGoodsDto.PageBean.ListBean listBean = adapter.getItem(position);

            if (listBean.getType() == 1 || (listBean.getType() == 2 && -1 != listBean.getOrderId())) {//类型为1，或类型为2且有订单ID时跳转"退货"详情页面
                Bundle bundle = new Bundle();
                // The id is passed under the same key that ReturnCommodityDetailsActivity reads,
                // so both sides must change together.
                bundle.putInt("intent_order_return_id", listBean.getOrderReturnId());
                gotoActivityNotClose(ReturnCommodityDetailsActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            // autoRefresh starts the refresh gesture, which ends in onRefresh. The retry therefore
            // uses the same page-1 request and the same finish handling as a manual pull.
            refreshLayout.autoRefresh();//加载"退货"数据
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_return_goods;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(worker = new ReturnGoodsWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        recyclerView.setAdapter(adapter = new ReturnGoodsAdapter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 3));
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(onItemClickListener);//给退货项设置点击响应
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);//设置下拉刷新和上拉加载
        nullDataView.setOnOperateListener(operateListener);
        // The first load goes through the refresh gesture, so the layout is in the refreshing
        // state when the answer arrives, and finishRefreshLoadMore can close it.
        refreshLayout.autoRefresh();

    }

    /**
     * 页面跳转回传数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply carrying REQUEST_CODE_FILL_INFO reloads the list. Any other code
        // or result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILL_INFO://填写退货信息返回后，重新加载列表
                    refreshList();
                    break;
            }
        }
    }

    /**
     * Calls the worker directly without putting the layout into a refreshing state. Unless a
     * gesture happens to be running, finishRefreshLoadMore then finds nothing to close.
     */
    public void refreshList() {
        worker.getReturnGoods(1, JituConstant.PAGE_MAX_SIZE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //主要针对出现"未登陆"时
        if (nullDataView.isLoginOperateType()) {
            refreshLayout.autoRefresh();//加载"退货"数据
        }
    }

    @Override
    public void getReturnGoodsSuccess(ReturnGoodsDto returnGoodsDto) {
        ReturnGoodsDto.PageBean pageBean = returnGoodsDto.getPage();
        // Stored before the merge, so the next load-more continues from this page.
        pageNumber = pageBean.getPageNumber();

        if (pageBean.isFirstPage()) {//第一页替换全部数据，否则追加
            adapter.replaceAll(returnGoodsDto.getPage().getList());
            // Clearing the no-more-data flag on a first page lets load-more work again after an
            // earlier pass reached the last page.
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(returnGoodsDto.getPage().getList());
        }

        // Checked on the adapter after the merge. An empty later page on top of earlier items
        // still counts as a non-empty list and keeps the list shown.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_order, getString(R.string.format_null_data, getString(R.string.text_return_goods_order)));
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // Reaching the last page sets no-more-data when the refresh or load-more finishes.
        if (pageBean.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getReturnGoodsFailed(String errCode, String toastStr) {
        // A not-logged-in result hides the list even when items are already loaded. Other errors
        // keep loaded items visible and show the placeholder only when the list is empty.
        if (errCode.equals("-4")) {//未登陆
            nullDataView.show(0);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else if (adapter.getItemCount() == 0) {
            if (errCode.equals("-2")) {//无网络
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            } else {//其他
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // Always reports failure without the no-more-data flag, so a failed load-more can be tried
        // again.
        finishRefreshLoadMore(false, false);
    }

    /**
     * The state is read twice because a refresh and a load-more are closed by different calls, and
     * in any other state nothing is finished. With isNoMoreData true, a refresh ends through
     * finishRefreshWithNoMoreData, which takes no success flag. A load-more is finished after a
     * 300 ms delay and passes both flags.
     */
    protected void finishRefreshLoadMore(boolean success, boolean isNoMoreData) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (isNoMoreData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(success);
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(300, success, isNoMoreData);
        }
    }
}
