/*
 * Lists the commodities of one column, passed in as the intent_object extra, in pages that
 * ColumnCommodityWorker loads. Each request carries the current brand, kind, price, sort and
 * optional vehicle-type filters. Every change of filter, sort or vehicle toggle calls autoRefresh,
 * whose onRefresh asks for page 1 using whatever the filter fields hold at that moment; pulling up
 * asks for pageNumber + 1. The worker answers through the View callbacks, which replace or append
 * adapter items, switch between the list and the empty view, and close the refresh or load-more
 * state. The filter dialog is built from a brand fetch the first time it is needed.
 */
package com.gallero.jituuserandroid.page.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CommodityAdapter;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.dto.home.ColumnCommodityDto;
import com.gallero.jituuserandroid.dto.home.ColumnDto;
import com.gallero.jituuserandroid.dto.home.ListOfProductTypeDto;
import com.gallero.jituuserandroid.function.home.columncommodity.ColumnCommodityV2P;
import com.gallero.jituuserandroid.function.home.columncommodity.ColumnCommodityWorker;
import com.gallero.jituuserandroid.model.CommoditySortModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.page.base.FilterDialog;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.page.store.MyVehicleTypeActivity;
import com.gallero.jituuserandroid.util.SortUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.DrawableTextView;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ColumnCommodityActivity extends MvpActivity implements ColumnCommodityV2P.View {

    /**
     * Holds the page number the server last returned, not the one requested; load more asks for
     * this plus one, so after page 3 arrives the next pull requests page 4.
     */
    private int pageNumber = 1;
    /**
     * Filter values from FilterDialog; they are empty strings until a filter is applied and are
     * sent unchanged on every request.
     */
    private String brandIds = "";
    private String kindIds = "";
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Set in initData from the intent; the intent must carry it, since initComponent, item clicks
     * and every request read it.
     */
    private ColumnDto.ListBean columnBean;
    /**
     * Starts as SortUtil's first sort option and is replaced when the user picks one in the sort
     * popup.
     */
    private CommoditySortModel currentSort;

    @InjectView(R.id.tv_title)
    TextView titleTv;
    @InjectView(R.id.tv_overhead)
    DrawableTextView overheadTv;
    @InjectView(R.id.tv_sort)
    DrawableTextView sortTv;
    @InjectView(R.id.tv_filter)
    DrawableTextView filterTv;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    private CommodityAdapter adapter;
    private ColumnCommodityWorker worker;

    /**
     * Both callbacks read the filter and sort fields at call time, so a refresh triggered after
     * onFilter or a sort change already uses the new values.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            worker.getColumnCommodity(pageNumber + 1, JituConstant.PAGE_MAX_SIZE, columnBean.getColumnType(), columnBean.getFirstColumnId(), getDefaultVehicleTypeId(), brandIds, kindIds, minPrice, maxPrice, currentSort.getCommoditySortId());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            worker.getColumnCommodity(1, JituConstant.PAGE_MAX_SIZE, columnBean.getColumnType(), columnBean.getFirstColumnId(), getDefaultVehicleTypeId(), brandIds, kindIds, minPrice, maxPrice, currentSort.getCommoditySortId());
        }
    };

    /**
     * The empty view's operate action just reruns the page-1 refresh.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {

        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current items; the column type is passed along
            // with the product id under intent_type.
            bundle.putInt("intent_id", ((CommodityDto) adapter.getItem(position)).getProductId());
            bundle.putInt("intent_type", columnBean.getColumnType());
            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    private FilterDialog filterDialog = null;
    /**
     * True while a brand request is running, so repeated filter clicks do not start a second one;
     * cleared on both success and failure.
     */
    private boolean brandLoading = false;

    private FilterDialog.OnFilterListener filterListener = new FilterDialog.OnFilterListener() {

        @Override
        public void onFilter(String brandId, String kindId, String minPrice, String maxPrice) {
            // Stores the chosen filters before autoRefresh, because onRefresh reads them from
            // these fields.
            ColumnCommodityActivity.this.brandIds = brandId;
            ColumnCommodityActivity.this.minPrice = minPrice;
            ColumnCommodityActivity.this.maxPrice = maxPrice;
            ColumnCommodityActivity.this.kindIds = kindId;
            refreshLayout.autoRefresh();
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // worker must exist before initComponent, whose autoRefresh starts a request through it.
        addPresenter(worker = new ColumnCommodityWorker(this));
        columnBean = getIntent().getParcelableExtra("intent_object");
        currentSort = SortUtil.getCommoditySortFirst();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_commodity_list;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        titleTv.setText(columnBean.getColName());
        sortTv.setText(currentSort.getCommoditySort());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws 0.5 dp dividers in the divider colour between the list items.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2));
        adapter = new CommodityAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        nullDataView.setOnOperateListener(operateListener);
        // Starts the first load; the refresh listener, adapter and empty-view hooks are set above
        // so the result has somewhere to land.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so after a vehicle type is added elsewhere the label
        // switches from the add prompt to the filter toggle; onOverHeadClick compares against the
        // text set here.
        if (UserUtil.isAddDefaultVehicleType()) {
            overheadTv.setText(getString(R.string.text_overhead));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ellipse);
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set to its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            overheadTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            overheadTv.setText(getString(R.string.text_please_add_car));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_add1);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            overheadTv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 点击适用车型筛选，未添加车型时跳转添加车型
     */
    public void onOverHeadClick(View view) {
        // The label text decides the action: the filter label toggles the selected state, which
        // getDefaultVehicleTypeId reads during the refresh it triggers; the add prompt opens a
        // vehicle-type page chosen by login state; any other text does nothing.
        String tips = ((TextView) view).getText().toString();
        if (tips.equals(getString(R.string.text_overhead))) {
            overheadTv.setSelected(!overheadTv.isSelected());
            refreshLayout.autoRefresh();
        } else if (tips.equals(getString(R.string.text_please_add_car))) {
            if (UserUtil.isLogin()) {
                gotoActivityNotClose(MyVehicleTypeActivity.class, null);
            } else {
                gotoActivityNotClose(AddVehicleTypeActivity.class, null);
            }
        }
    }

    /**
     * 点击排序
     */
    public void onSortClick(View view) {
        openSortSelectPopupWindow();
    }

    /**
     * 获取默认车型id，未选中时为空
     */
    private String getDefaultVehicleTypeId() {
        // With the toggle selected, requests carry UserUtil's default vehicle type id; when it is
        // unselected they send an empty string.
        return overheadTv.isSelected() ? UserUtil.getDefaultVehicleTypeId() : "";
    }

    /**
     * 弹出商品排序弹出窗
     */
    private void openSortSelectPopupWindow() {
        new CommoditySortPopupWindow(this, SortUtil.getCommoditySort(), currentSort)
                .setOnItemSelectListener(new CommoditySortPopupWindow.OnItemSelectListener() {

                    @Override
                    public void onItemSelect(int position, CommoditySortModel model) {
                        // Selecting an item hides the overlay and clears the sort button's
                        // selected state here, then refreshes from page 1 with the new sort.
                        view.setVisibility(View.GONE);
                        sortTv.setSelected(false);
                        currentSort = model;
                        sortTv.setText(currentSort.getCommoditySort());
                        refreshLayout.autoRefresh();
                    }
                })
                .setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {

                    @Override
                    public void onShow() {
                        // The overlay view and the sort button's selected state follow whether the
                        // popup is open.
                        view.setVisibility(View.VISIBLE);
                        sortTv.setSelected(true);
                    }

                    @Override
                    public void onDismiss() {
                        view.setVisibility(View.GONE);
                        sortTv.setSelected(false);
                    }
                })
                .showAsDropDown(sortTv);
    }

    /**
     * 刷新或加载完成
     */
    public void finishRefreshLoadMore(boolean success, boolean noMoreData) {
        // Only the state that is currently running gets finished, so a callback that arrives while
        // neither refresh nor load more is active changes nothing.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (noMoreData) {
                // When a refresh reaches the last page, one call closes the header and marks load
                // more as exhausted.
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(success);
            }
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            // Load more closes after a 300 ms delay, and noMoreData is passed through with it.
            refreshLayout.finishLoadMore(300, success, noMoreData);
        }
    }

    @Override
    public void getColumnCommoditySuccess(ColumnCommodityDto dto) {
        ColumnCommodityDto.PageBean pageBean = dto.getPage();
        adapter.setSellSwitch(dto.isSellSwitch());
        // Adopts the server's page number, which the next load more adds one to.
        pageNumber = pageBean.getPageNumber();
        // A first page replaces the list and clears any earlier no-more-data flag, so load more
        // works again after a refresh; later pages are appended.
        if (pageBean.isFirstPage()) {
            adapter.replaceAll(dto.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(dto.getPage().getList());
        }
        // The empty check covers the whole adapter, so an empty later page keeps the existing list
        // visible.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_commodity, getString(R.string.format_null_data, getString(R.string.text_current_filter_commodity)), getString(R.string.text_click_refresh), 2);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }
        // Example: a single page that is both first and last replaces the list and then finishes
        // the refresh with no more data.
        if (pageBean.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void getColumnCommodityFailed(String errorCode, String message) {
        // With nothing listed, the empty view replaces the list, in state 1 for error code -2 and
        // state 2 otherwise; if items are already shown they stay visible and a toast reports the
        // message.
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
            refreshLayout.setEnableLoadMore(true);
            recyclerView.setVisibility(View.VISIBLE);
            ToastUtil.show(message);
        }
        // A failure finishes with success false and never marks the list as exhausted.
        finishRefreshLoadMore(false, false);
    }

    /**
     * 过滤商品
     */
    public void onFilterClick(View view) {
        // The dialog is built the first time the brand fetch succeeds and is reused after that.
        // Until then, a click fetches again unless a fetch is still running.
        if (filterDialog == null) {
            if (!brandLoading) {
                brandLoading = true;
                // Sends the column's name and first column id; the result comes back through
                // getBrandSuccess or getBrandFailed.
                worker.getBrand(columnBean.getColName(), columnBean.getFirstColumnId());
            }
        } else if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void getBrandSuccess(ListOfProductTypeDto dto) {
        brandLoading = false;
        // If building the dialog throws, for example because dto.getData() is null, the toast is
        // shown and filterDialog stays null, so the next filter click fetches again.
        try {
            filterDialog = new FilterDialog(this, dto.getData().getBrandList(), dto.getData().getKindList());
            filterDialog.setOnFilterListener(filterListener);
            filterDialog.show();
        } catch (Exception e) {
            ToastUtil.show("数据失效，请稍后重试");
        }
    }

    @Override
    public void getBrandFailed(String errorCode, String message) {
        // Clearing the flag lets the next filter click retry the fetch.
        brandLoading = false;
        ToastUtil.show(message);
    }
}
