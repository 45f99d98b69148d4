/*
 * Lists commodities of one product kind, passed in as intent_id, so the user can pick a
 * replacement; tapping an item returns it to the caller as a Parcelable under intent_object with
 * RESULT_OK. Pull-to-refresh and load-more both ask the worker for a page with the current brand
 * and price filters. The worker's success or failure callback then fills the adapter, toggles the
 * empty view and closes the running refresh or load-more animation. The filter dialog is built
 * only after a brand list is fetched on the first filter click. Applying a filter stores the new
 * values and triggers a refresh from page 1.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CommodityAdapter;
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.home.ReplaceCommodityDto;
import com.gallero.jituuserandroid.function.home.replacecommodity.ReplaceCommodityV2P;
import com.gallero.jituuserandroid.function.home.replacecommodity.ReplaceCommodityWorker;
import com.gallero.jituuserandroid.page.base.FilterDialog;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 商品替换
 */
public class ReplaceCommodityActivity extends MvpActivity implements ReplaceCommodityV2P.View {
	@InjectView(R.id.ll_container)
	LinearLayout containerLl;
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	@InjectView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@InjectView(R.id.null_data_view)
	NullDataView nullDataView;

	private CommodityAdapter adapter;
	private ReplaceCommodityWorker worker;

	/**
	 * pageNumber holds the last page number reported by the server, so load-more asks for the next
	 * one; productKindId is -1 when the intent carries no intent_id.
	 */
	private int productKindId, pageNumber = 1; //系统商品种类Id
	/**
	 * Filter values sent with every page request; they start empty and are replaced only through
	 * the filter dialog listener.
	 */
	private String brandIds = "", minPrice = "", maxPrice = "";

	private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
		@Override
		public void onLoadMore(RefreshLayout refreshlayout) {
			// For example, after page 2 has loaded, pageNumber is 2 and this requests page 3 with
			// the same filters, so appended items match the list already shown.
			worker.getReplaceCommodity(pageNumber + 1, JituConstant.PAGE_MAX_SIZE, productKindId, brandIds, minPrice, maxPrice);
		}

		@Override
		public void onRefresh(RefreshLayout refreshlayout) {
			// A refresh always restarts at page 1, and the success handler then replaces the list
			// instead of appending to it.
			worker.getReplaceCommodity(1, JituConstant.PAGE_MAX_SIZE, productKindId, brandIds, minPrice, maxPrice);
		}
	};

	private OnOperateListener operateListener = new OnOperateListener(this) {
		@Override
		public void onRefreshOperate() {
			// Retry from the empty view goes through autoRefresh, so the refresh animation and
			// onRefresh run just as for a pull.
			refreshLayout.autoRefresh();
		}
	};

	private OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			Intent intent = new Intent();
			// The adapter item is cast to Parcelable, so items must implement it or this throws
			// ClassCastException.
			intent.putExtra("intent_object", (Parcelable) adapter.getItem(position));
			setResult(Activity.RESULT_OK, intent);
			finish();
		}

		@Override
		public void onItemLongClick(View view, int position) {

		}
	};

	@Override
	protected int layoutId() {
		return R.layout.activity_replace_commodity;
	}

	@Override
	protected void initData() {
		super.initData();
		worker = new ReplaceCommodityWorker(this);
		addPresenter(worker);

		productKindId = getIntent().getIntExtra("intent_id", -1);
	}

	@Override
	protected void initComponent() {
		super.initComponent();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(
				new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider),
						2));
		adapter = new CommodityAdapter(this);
		recyclerView.setAdapter(adapter);
		recyclerView.setNestedScrollingEnabled(false);

		refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
		adapter.setOnItemClickListener(onItemClickListener);
		nullDataView.setOnOperateListener(operateListener);

		// Starts the first load. It depends on worker from initData and on the listener attached
		// above; without either, no request is made.
		refreshLayout.autoRefresh();
	}

	/**
	 * Closes whichever animation is running. A refresh with no more data also marks the footer as
	 * finished, while a load-more finishes after a 300 ms delay with the given flags. Checking the
	 * state first keeps a callback from finishing an animation that is not active.
	 */
	public void finishRefreshLoadMore(boolean success, boolean noMoreData) {
		if (refreshLayout.getState() == RefreshState.Refreshing) {
			if (noMoreData) refreshLayout.finishRefreshWithNoMoreData();
			else refreshLayout.finishRefresh(success);
		}
		if (refreshLayout.getState() == RefreshState.Loading) {
			refreshLayout.finishLoadMore(300, success, noMoreData);
		}
	}

	@Override
	public void getReplaceCommoditySuccess(ReplaceCommodityDto dto) {
		ReplaceCommodityDto.PageBean page = dto.getPage();
		// The page number comes from the response, not the request, so a failed load-more leaves
		// it unchanged and the next attempt asks for the same page again.
		pageNumber = page.getPageNumber();
		if (page.isFirstPage()) {
			adapter.replaceAll(dto.getPage().getList());
			// A first page clears any earlier no-more-data flag, so load-more works again after a
			// refresh that follows reaching the last page.
			refreshLayout.setNoMoreData(false);
		} else {
			adapter.addAll(dto.getPage().getList());
		}

		// Load-more is disabled while the list is empty, so an empty result offers only the retry
		// in the empty view.
		if (adapter.getItemCount() == 0) {
			nullDataView.show(R.mipmap.icon_null_commodity, getString(R.string.format_null_data, getString(R.string.text_current_filter_commodity)), getString(R.string.text_click_refresh), 2);
			recyclerView.setVisibility(View.GONE);
			refreshLayout.setEnableLoadMore(false);
		} else {
			nullDataView.hide();
			recyclerView.setVisibility(View.VISIBLE);
			refreshLayout.setEnableLoadMore(true);
		}

		if (page.isLastPage()) {
			finishRefreshLoadMore(true, true);
		} else {
			finishRefreshLoadMore(true, false);
		}
	}

	@Override
	public void getReplaceCommodityFailed(String code, String message) {
		// After a failure, items already loaded stay visible and only a toast reports the error.
		// The empty view replaces the list only when nothing has been loaded, and code -2 selects
		// a different empty-view variant.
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
			refreshLayout.setEnableLoadMore(true);
			recyclerView.setVisibility(View.VISIBLE);

			ToastUtil.show(message);
		}

		// Always reported as unsuccessful without setting no-more-data, so the user can pull or
		// load again.
		finishRefreshLoadMore(false, false);
	}

	private FilterDialog filterDialog = null;
	private boolean brandLoading = false;
	/**
	 * The first click fetches brands, and the dialog opens in getBrandSuccess. brandLoading stops
	 * repeated clicks from sending duplicate requests while one is pending. Later clicks reuse the
	 * dialog and show it only if it is not already showing.
	 */
	public void onFilterClick(View view) {
		if (filterDialog == null) {
			if (!brandLoading) {
				brandLoading = true;
				worker.getBrand(productKindId);
			}
		} else if (!filterDialog.isShowing()) {
			filterDialog.show();
		}
	}

	@Override
	public void getBrandSuccess(BrandDto dto) {
		brandLoading = false;
		filterDialog = new FilterDialog(this, dto.getList(), null);
		filterDialog.setOnFilterListener(filterListener);
		filterDialog.show();
	}

	@Override
	public void getBrandFailed(String code, String message) {
		// Clearing the flag lets the next filter click try to fetch brands again.
		brandLoading = false;
		ToastUtil.show(message);
	}

	private FilterDialog.OnFilterListener filterListener = new FilterDialog.OnFilterListener() {
		@Override
		public void onFilter(String brandIds, String siteIds, String minPrice, String maxPrice) {
			// Only the brand and price filters are kept. autoRefresh then reloads from page 1 with
			// these values.
			ReplaceCommodityActivity.this.brandIds = brandIds;
			ReplaceCommodityActivity.this.minPrice = minPrice;
			ReplaceCommodityActivity.this.maxPrice = maxPrice;

			refreshLayout.autoRefresh();
		}
	};
}
