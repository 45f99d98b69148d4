/*
 * Shows a paged commodity search for the keyword passed in the intent, with sort, vehicle-type and
 * filter controls. initData creates the worker presenter and the default sort. initComponent wires
 * the list, the refresh layout and the empty view, then calls autoRefresh, whose onRefresh
 * listener asks the worker for page 1; loading more asks for the page after pageNumber. The worker
 * answers through searchCommoditySuccess or searchCommodityFailed, which update the adapter and
 * empty view and then end the refresh or load through finishRefreshLoadMore. The sort popup, the
 * vehicle toggle and the filter dialog each change the query state and call autoRefresh, so a
 * changed query reloads from page 1.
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
import com.gallero.jituuserandroid.dto.auth.SearchCommodityResultDto;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.dto.home.ProductBrandByProductNameDto;
import com.gallero.jituuserandroid.function.base.searchcommodityresult.SearchCommodityResultV2P;
import com.gallero.jituuserandroid.function.base.searchcommodityresult.SearchCommodityResultWorker;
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

/**
 * 功能：商品列表
 */
public class SearchCommodityResultActivity extends MvpActivity implements SearchCommodityResultV2P.View {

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

    private SearchCommodityResultWorker worker;
    private CommodityAdapter adapter;

    /**
     * Search keyword read from the "intent_keyword" extra; it is shown as the title and sent with
     * every search and brand request.
     */
    private String keyword;
    /**
     * Last page number reported by the server; load more requests pageNumber + 1, e.g. after page
     * 1 arrives it asks for page 2, and that response sets this to 2.
     */
    private int pageNumber = 1;

    private CommoditySortModel currentSort;
    /**
     * These four filter values start empty and are only replaced by the filter dialog's callback;
     * they are sent unchanged with every search.
     */
    private String brandIds = "";// 品牌ids
    private String kindIds = "";// 车类ids
    private String minPrice = "";// 价格区间
    private String maxPrice = "";// 价格区间

    /**
     * onRefresh reads worker and currentSort, so both must be set before the first automatic
     * refresh fires.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initData() {
        super.initData();

        worker = new SearchCommodityResultWorker(this);
        addPresenter(worker);

        keyword = getIntent().getStringExtra("intent_keyword");
        currentSort = SortUtil.getCommoditySortFirst();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initComponent() {
        super.initComponent();

        titleTv.setText(keyword);
        sortTv.setText(currentSort.getCommoditySort());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 0.5 dp divider in the divider color between list items.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2));
        adapter = new CommodityAdapter(this);
        recyclerView.setAdapter(adapter);
        // 嵌套RecyclerView的滑动卡顿问题
        recyclerView.setNestedScrollingEnabled(false);

        // Listeners are attached before autoRefresh, so the first refresh reaches onRefresh and
        // starts the page 1 request.
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnItemClickListener(onItemClickListener);
        nullDataView.setOnOperateListener(operateListener);

        refreshLayout.autoRefresh(); // 自动刷新
    }

    /**
     * Rebuilds the overhead label on each resume, because the vehicle screens opened from
     * onOverHeadClick may add a default vehicle type. The label text chosen here is what
     * onOverHeadClick compares to pick its action, and setCompoundDrawables needs the bounds set
     * first or the icon does not show.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (UserUtil.isAddDefaultVehicleType()) {
            overheadTv.setText(getString(R.string.text_overhead));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_ellipse);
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
     * 有车：搜索车顶部
     * 无车：添加车辆
     */
    public void onOverHeadClick(View view) {
        // The action follows the label currently shown rather than a stored flag.
        String tag = ((TextView) view).getText().toString();
        if (tag.equals(getString(R.string.text_overhead))) {
            // 正在请求时不允许点击
            if (refreshLayout.getState() == RefreshState.None) {
                // 正常数据状态下，点击才不会有问题
                overheadTv.setSelected(!overheadTv.isSelected());
                // Toggling the selection changes the vehicle id that getDefaultVehicleTypeId
                // returns, and the refresh then reloads from page 1 with that id; the toggle
                // happens only when no request is running.
                refreshLayout.autoRefresh();
            }
        } else if (tag.equals(getString(R.string.text_please_add_car))) {
            // 已登录进入我的车型，否则去添加车辆
            if (UserUtil.isLogin()) {
                gotoActivityNotClose(MyVehicleTypeActivity.class, null);
            } else {
                gotoActivityNotClose(AddVehicleTypeActivity.class, null);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onSortClick(View view) {
        // 正常数据状态下，点击才不会有问题
        if (refreshLayout.getState() == RefreshState.None) {
            openSortSelectPopupWindow();
        }
    }

    /**
     * 获取默认车型ID
     */
    private String getDefaultVehicleTypeId() {
        // The default vehicle id is sent only while the overhead toggle is selected; otherwise
        // searches and brand requests get an empty id.
        if (overheadTv.isSelected()) {
            return UserUtil.getDefaultVehicleTypeId();
        }

        return "";
    }

    /**
     * 打开排序选择弹出框
     */
    private void openSortSelectPopupWindow() {
        // The popup lists all sort options with the current one marked; picking one stores it in
        // currentSort, updates the label and reloads from page 1.
        CommoditySortPopupWindow popupWindow = new CommoditySortPopupWindow(this, SortUtil.getCommoditySort(), currentSort);
        popupWindow.setOnItemSelectListener(new CommoditySortPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index, CommoditySortModel item) {
                // The overlay view and the sort label's selected state track the popup: shown and
                // selected in onShow, hidden and cleared on dismiss or selection.
                view.setVisibility(View.GONE);
                sortTv.setSelected(false);
                currentSort = item;
                sortTv.setText(currentSort.getCommoditySort());
                refreshLayout.autoRefresh();
            }
        });
        popupWindow.setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onShow() {
                view.setVisibility(View.VISIBLE);
                sortTv.setSelected(true);
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onDismiss() {
                view.setVisibility(View.GONE);
                sortTv.setSelected(false);
            }
        });
        popupWindow.showAsDropDown(sortTv);
    }

    /**
     * 刷新、加载更多控件结束操作
     *
     * @param success    是否成功
     * @param noMoreData 是否没有更多数据
     */
    public void finishRefreshLoadMore(boolean success, boolean noMoreData) {
        // Only the operation in progress is ended. A refresh that reaches the last page uses
        // finishRefreshWithNoMoreData so the footer stops offering more; a load more ends after a
        // 300 ms delay with the success and no-more flags.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            // 刷新
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh(success);
            }
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            // 加载更多  关闭加载状态，是否没有更多数据
            refreshLayout.finishLoadMore(300, success, noMoreData);
        }
    }

    /**
     * 刷新加载更多监听器
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Asks for the page after the last one loaded, with the same keyword, vehicle, filter
            // and sort as the first page.
            worker.searchCommodity(pageNumber + 1, JituConstant.PAGE_MAX_SIZE, keyword, getDefaultVehicleTypeId(), kindIds, brandIds, minPrice, maxPrice, currentSort.getCommoditySortId());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always restarts at page 1 with the current query state.
            worker.searchCommodity(1, JituConstant.PAGE_MAX_SIZE, keyword, getDefaultVehicleTypeId(), kindIds, brandIds, minPrice, maxPrice, currentSort.getCommoditySortId());
        }
    };

    /**
     * The retry action on the empty view starts a fresh page 1 load.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };

    @Override
    public void searchCommoditySuccess(SearchCommodityResultDto data) {
        // The sell switch from the response is passed to the adapter before the rows are replaced
        // or appended.
        adapter.setSellSwitch(data.isSellSwitch());

        SearchCommodityResultDto.PageBean pageBean = data.getPage();

        pageNumber = pageBean.getPageNumber();
        // 刷新列表数据
        if (pageBean.isFirstPage()) {
            adapter.replaceAll(data.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(data.getPage().getList());
        }

        // 分类为空需要隐藏列表、显示空数据View、禁止上拉加载功能
        if (adapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_commodity, getString(R.string.format_null_data, getString(R.string.text_current_filter_commodity)),
                    getString(R.string.text_click_refresh), 2);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        // The server's last-page flag becomes noMoreData, e.g. a single-page result ends the
        // refresh with no more data.
        if (pageBean.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    @Override
    public void searchCommodityFailed(String code, String message) {
        // With no rows shown, code "-2" shows empty-view variant 1 and any other code variant 2,
        // and load more is disabled. With rows already shown, the list stays and the message is
        // shown as a toast. Either way the refresh or load ends as failed.
        if (adapter.getItemCount() == 0) {
            // 没有数据
            if (code.equals("-2")) {
                // 网络出错
                nullDataView.show(1);
                recyclerView.setVisibility(View.GONE);
            } else {
                // 数据请求出错
                nullDataView.show(2);
                recyclerView.setVisibility(View.GONE);
            }

            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            refreshLayout.setEnableLoadMore(true);
            // 有数据，显示提示框
            recyclerView.setVisibility(View.VISIBLE);
            ToastUtil.show(message);
        }
        finishRefreshLoadMore(false, false);
    }

    /**
     * 商品点击监听器
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View parentView, int position) {
            // Opens commodity details with the product id; isProvideService 1 sends intent_type 1
            // and 0 sends 2, and any other value sends no type.
            Bundle bundle = new Bundle();
            CommodityDto data = (CommodityDto) adapter.getItem(position);

            bundle.putInt("intent_id", data.getProductId());

            if (data.getIsProvideService() == 1) {
                bundle.putInt("intent_type", 1);
            } else if (data.getIsProvideService() == 0) {
                bundle.putInt("intent_type", 2);
            }

            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View parentView, int position) {

        }
    };

    /**************************** 过滤 ************************************/

    private FilterDialog filterDialog = null;
    /**
     * True while a brand request is pending; it blocks repeat requests and is cleared in both
     * brand callbacks.
     */
    private boolean brandLoading = false;

    @SuppressWarnings("ConstantConditions")
    public void onFilterClick(View view) {
        // The first click fetches brands and kinds, and the dialog is built on success. Later
        // clicks reuse that dialog, so its lists reflect the keyword and vehicle toggle at the
        // first fetch.
        if (filterDialog == null) {
            if (!brandLoading) {
                brandLoading = true;
                worker.getBrand(keyword, getDefaultVehicleTypeId());
            }
        } else if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void getBrandSuccess(ProductBrandByProductNameDto data) {
        brandLoading = false;
        // Any exception while building or showing the dialog becomes a toast; if it fails before
        // the assignment, filterDialog stays null and the next click fetches again.
        try {
            filterDialog = new FilterDialog(this, data.getData().getBrandList(), data.getData().getKindList());
            filterDialog.setOnFilterListener(filterListener);
            filterDialog.show();
        } catch (Exception e) {
            ToastUtil.show("数据出错，请稍后再试");
        }
    }

    @Override
    public void getBrandFailed(String code, String message) {
        brandLoading = false;
        ToastUtil.show(message);
    }

    /**
     * 过滤点击监听器
     */
    private FilterDialog.OnFilterListener filterListener = new FilterDialog.OnFilterListener() {
        // Stores the four chosen filter values and reloads from page 1 with them.
        @Override
        public void onFilter(String brandIds, String kindIds, String minPrice, String maxPrice) {
            SearchCommodityResultActivity.this.brandIds = brandIds;
            SearchCommodityResultActivity.this.minPrice = minPrice;
            SearchCommodityResultActivity.this.maxPrice = maxPrice;
            SearchCommodityResultActivity.this.kindIds =  kindIds;

            refreshLayout.autoRefresh();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_commodity_list;
    }
}
