/*
 * Shows a paged list of commodities for one product kind that the user can sort and filter, loaded
 * through a worker presenter whose callbacks come back to this view. initData reads the kind id
 * and title from the intent and picks the first sort; initComponent wires the list and the refresh
 * layout, then starts a refresh. Every query reads shared state when the layout asks for a refresh
 * or for more data: the page number, the sort, the brand and price filter, and the vehicle toggle.
 * The success and failure callbacks fill or replace the adapter, switch between the list and the
 * empty view, and close the running refresh or load-more. The brand filter dialog is built on
 * first use from a brand request.
 */
package com.gallero.jituuserandroid.page.classify;

import android.content.Intent;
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
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.dto.classify.BrandCommodityDto;
import com.gallero.jituuserandroid.function.classify.brandcommodity.BrandCommodityV2P;
import com.gallero.jituuserandroid.function.classify.brandcommodity.BrandCommodityWorker;
import com.gallero.jituuserandroid.model.CommoditySortModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.page.base.FilterDialog;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.home.CommoditySortPopupWindow;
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

import java.util.List;

public class BrandCommodityActivity extends MvpActivity implements BrandCommodityV2P.View {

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

    private BrandCommodityWorker worker;

    private CommodityAdapter adapter;

    /**
     * Page number last reported by the server; load-more asks for the next one, and each
     * successful load overwrites it.
     */
    private int pageNumber = 1;
    /**
     * Taken from the intent; -1 when the extra is absent.
     */
    private int productKindId;

    private CommoditySortModel currentSort;

    /**
     * Empty strings mean no filter; onFilter replaces these three values with the dialog's
     * choices.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private String brandId = "";

    private String classify = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_commodity_list;
    }

    @Override
    protected void initData() {
        super.initData();
        worker = new BrandCommodityWorker(this);
        addPresenter(worker);

        Intent intent = getIntent();
        productKindId = intent.getIntExtra("intent_child_classify_id", -1);
        classify = intent.getStringExtra("intent_classify");

        // currentSort must be set here before initComponent reads its label.
        currentSort = SortUtil.getCommoditySortFirst();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        titleTv.setText(classify);
        sortTv.setText(currentSort.getCommoditySort());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2));

        recyclerView.setAdapter(adapter = new CommodityAdapter(this));
        recyclerView.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always requests page 1 with the current sort, filter and vehicle
                // settings; a first page in the reply replaces the whole list.
                worker.getBrandCommodity(1, JituConstant.PAGE_MAX_SIZE, getDefaultVehicleTypeId(), productKindId, brandId, minPrice, maxPrice, currentSort.getCommoditySortId());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one received, e.g. page 3 when pageNumber is 2.
                worker.getBrandCommodity(pageNumber + 1, JituConstant.PAGE_MAX_SIZE, getDefaultVehicleTypeId(), productKindId, brandId, minPrice, maxPrice, currentSort.getCommoditySortId());
            }
        });

        adapter.setOnItemClickListener(onItemClickListener);

        nullDataView.setOnOperateListener(onOperateListener);

        // autoRefresh triggers onRefresh above, so the first load goes through the same listener
        // as every later reload.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the label reflects a vehicle type added in another screen.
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
     * The branch is chosen by the label text set in onResume, so the strings compared here must
     * match the ones set there.
     */
    public void onOverHeadClick(View v) {
        String temp = ((TextView) v).getText().toString();
        if (temp.equals(getString(R.string.text_overhead))) {
            // Toggling selection switches getDefaultVehicleTypeId between the stored id and "" for
            // the reload that follows.
            overheadTv.setSelected(!overheadTv.isSelected());
            refreshLayout.autoRefresh();
        } else if (temp.equals(getString(R.string.text_please_add_car))) {
            if (UserUtil.isLogin()) {
                gotoActivityNotClose(MyVehicleTypeActivity.class, null);
            } else {
                gotoActivityNotClose(AddVehicleTypeActivity.class, null);
            }
        }
    }

    public void onSortClick(View v) {
        // The popup opens only while no refresh or load-more is running, so the sort cannot change
        // under a request in flight.
        if (refreshLayout.getState() == RefreshState.None) {
            openSortSelectPopupWindow();
        }
    }

    public void onFilterClick(View v) {
        // brandLoading stops repeated taps from sending duplicate brand requests while one is
        // pending; once built, the dialog is reused, so the brands are fetched only once per
        // activity.
        if (filterDialog == null) {
            if (!brandLoading) {
                brandLoading = true;
                worker.getBrand(productKindId);
            }
        } else {
            if (!filterDialog.isShowing()) {
                filterDialog.show();
            }
        }
    }

    /**
     * ok reports success and allData marks the last page. Only the state that is actually in
     * progress is finished, so the call does nothing when neither is running; a refresh that
     * returns the last page ends with finishRefreshWithNoMoreData.
     */
    public void finishRefreshLoadMore(boolean ok, boolean allData) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (allData) refreshLayout.finishRefreshWithNoMoreData();
            else refreshLayout.finishRefresh(ok);
        }

        if (refreshLayout.getState() == RefreshState.Loading) {
            // Ends the load-more after a 300 ms delay, passing both the success flag and the
            // no-more-data flag.
            refreshLayout.finishLoadMore(300, ok, allData);
        }
    }

    // 获取品牌商品列表回调
    @Override
    public void getBrandCommoditySuccess(BrandCommodityDto data) {
        adapter.setSellSwitch(data.isSellSwitch());
        BrandCommodityDto.PageBean pageBean = data.getPage();
        pageNumber = pageBean.getPageNumber();

        // A first page means a fresh query, so the list is replaced and any no-more-data flag left
        // from an earlier last page is cleared.
        if (pageBean.isFirstPage()) {
            adapter.replaceAll(data.getPage().getList());
            refreshLayout.setNoMoreData(false);
        } else {
            adapter.addAll(data.getPage().getList());
        }

        // The count is checked after merging, so an empty later page keeps the list visible; only
        // a wholly empty result shows the empty view and disables load-more.
        if (adapter.getItemCount() == 0) {
            String prompt = getString(R.string.format_null_data, getString(R.string.text_current_filter_commodity));
            nullDataView.show(R.mipmap.icon_null_commodity, prompt, getString(R.string.text_click_refresh), 2);
            // 数据为空
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        if (pageBean.isLastPage()) {
            finishRefreshLoadMore(true, true);
        } else {
            finishRefreshLoadMore(true, false);
        }
    }

    // 获取品牌商品列表错误回调
    @Override
    public void getBrandCommodityFailed(String errorCode, String error) {

        if (adapter.getItemCount() == 0) {
            // Error code "-2" selects empty-view mode 1 and any other code mode 2.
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
            ToastUtil.show(error);
        }

        // The pending refresh or load-more is always closed as failed, without marking that there
        // is no more data.
        finishRefreshLoadMore(false, false);
    }

    @Override
    public void getBrandSuccess(BrandDto data) {
        brandLoading = false;
        // The dialog is kept in a field, so later filter clicks reuse it without another request.
        filterDialog = new FilterDialog(this, data.getList(), null);
        filterDialog.setOnFilterListener(filterListener);
        filterDialog.show();
    }

    @Override
    public void getBrandFailed(String errorCode, String error) {
        // Clearing the flag lets the next filter click retry the request.
        brandLoading = false;
        ToastUtil.show(error);
    }

    /**
     * Filters by vehicle type only while the toggle is selected; "" means no vehicle filter.
     */
    private String getDefaultVehicleTypeId() {
        if (overheadTv.isSelected()) {
            return UserUtil.getDefaultVehicleTypeId();
        } else {
            return "";
        }
    }

    private void openSortSelectPopupWindow() {
        List<CommoditySortModel> commoditySorts = SortUtil.getCommoditySort();
        // A new popup is built on each click and given the current sort to mark.
        CommoditySortPopupWindow popupWindow = new CommoditySortPopupWindow(this, commoditySorts, currentSort);
        popupWindow.setOnItemSelectListener(new CommoditySortPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, CommoditySortModel model) {
                // Hides the view that was shown with the popup and updates the sort label before
                // the reload picks up the new sort id.
                view.setVisibility(View.GONE);
                sortTv.setSelected(false);
                currentSort = model;
                sortTv.setText(currentSort.getCommoditySort());
                refreshLayout.autoRefresh();
            }
        });
        popupWindow.setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
            @Override
            public void onShow() {
                view.setVisibility(View.VISIBLE);
                sortTv.setSelected(true);
            }

            @Override
            public void onDismiss() {
                view.setVisibility(View.GONE);
                sortTv.setSelected(false);
            }
        });
        popupWindow.showAsDropDown(sortTv);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current list, which refreshes replace and
            // load-more extends.
            CommodityDto commodityDto = (CommodityDto) adapter.getItem(position);
            bundle.putInt("intent_id", commodityDto.getProductId());
            // isProvideService 1 sends type 1, 0 sends type 2, and any other value sends no type
            // at all.
            if (commodityDto.getIsProvideService() == 1) {
                // 服务人的产品
                bundle.putInt("intent_type", 1);
            } else if (commodityDto.getIsProvideService() == 0) {
                // 普通商家的产品
                bundle.putInt("intent_type", 2);
            }
            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    private OnOperateListener onOperateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            refreshLayout.autoRefresh();
        }
    };

    /**
     * Null until the first successful brand request; onFilterClick uses null to decide whether to
     * fetch the brands.
     */
    private FilterDialog filterDialog = null;
    private boolean brandLoading = false;

    private FilterDialog.OnFilterListener filterListener = new FilterDialog.OnFilterListener() {
        @Override
        public void onFilter(String brandId, String brandName, String minPrice, String maxPrice) {
            // The parameters shadow the fields, hence the qualified this; any filter change
            // reloads from page 1 through autoRefresh.
            BrandCommodityActivity.this.brandId = brandId;
            BrandCommodityActivity.this.minPrice = minPrice;
            BrandCommodityActivity.this.maxPrice = maxPrice;
            refreshLayout.autoRefresh();
        }
    };

}
