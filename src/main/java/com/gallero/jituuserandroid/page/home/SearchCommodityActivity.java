/*
 * Lets the user search commodities by typing a keyword, tapping a hot-search tag or tapping a past
 * search. Each path records the keyword in the history kept under history_commodity and opens
 * SearchCommodityResultActivity with it. Hot tags come from the worker: a successful call fills
 * hotList with the returned contents, while an empty result or a failure leaves a single
 * placeholder entry instead. The history list is reloaded from HistoryRecordUtil at start, after
 * each recording that reports a change, and after clearing. The clear-history text is hidden while
 * the history is empty.
 */
package com.gallero.jituuserandroid.page.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.HotSearchDto;
import com.gallero.jituuserandroid.function.base.searchcommodity.SearchCommodityV2P;
import com.gallero.jituuserandroid.function.base.searchcommodity.SearchCommodityWorker;
import com.gallero.jituuserandroid.util.HistoryRecordUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.SearchView;
import com.gallero.jituuserandroid.widget.flowlayout.FlowLayout;
import com.gallero.jituuserandroid.widget.flowlayout.TagAdapter;
import com.gallero.jituuserandroid.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品
 */
public class SearchCommodityActivity extends MvpActivity implements SearchCommodityV2P.View {
	@InjectView(R.id.search_view)
	SearchView searchView;
	@InjectView(R.id.fl_hot_search)
	TagFlowLayout hotSearchFl;
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	@InjectView(R.id.tv_clear_record)
	TextView clearRecordTv;

	private SearchCommodityWorker worker;
	private List<String> hotList = new ArrayList<>();

	private SearchView.OnSearchListener onSearchListener = new SearchView.OnSearchListener() {
		@Override
		public void onSearch(String keyword) {
			// An empty keyword only shows a prompt; nothing is recorded and no page is opened.
			if (StringUtil.isEmpty(keyword)) {
				ToastUtil.show(getString(R.string.text_please_input_commodity_name));
			} else {
				// The list is reloaded only when recordHistory returns true, but the result page
				// opens either way.
				if (HistoryRecordUtil.recordHistory("history_commodity", keyword)) {
					refreshHistoryList();
				}
				jumpActivity(keyword);
			}
		}
	};

	/**
	 * The adapter wraps hotList itself, so the hot-search callbacks change that list in place and
	 * then call notifyDataChanged instead of creating a new adapter.
	 */
	private TagAdapter<String> hotAdapter = new TagAdapter<String>(hotList) {
		@Override
		public View getView(FlowLayout parent, int position, String item) {
			TextView hotTv = (TextView) LayoutInflater.from(SearchCommodityActivity.this).inflate(R.layout.item_hot_search, parent, false);
			hotTv.setText(item);
			// Positions 0 to 2, the first three entries, get the highlighted background with white
			// text; all later ones get the bordered background with dark grey text.
			if (position < 3) {
				hotTv.setBackgroundResource(R.drawable.bg_orangered_25dp_ellipse);
				hotTv.setTextColor(Color.WHITE);
			} else {
				hotTv.setBackgroundResource(R.drawable.bg_white_25dp_ellipse_solid_brightgrey_border);
				hotTv.setTextColor(getResources().getColor(R.color.colorDarkGrey));
			}
			return hotTv;
		}
	};

	private QuickAdapter<String> historyAdapter = new QuickAdapter<String>(this, R.layout.item_history_search) {
		@Override
		protected void convert(BaseAdapterHelper helper, String item) {
			helper.setText(R.id.tv_history, item);
		}
	};

	private TagFlowLayout.OnTagClickListener onHotClickListener = new TagFlowLayout.OnTagClickListener() {
		@Override
		public boolean onTagClick(View view, int position, FlowLayout parent) {
			String keyword = hotAdapter.getItem(position);
			// Tapping the placeholder shown when there are no hot searches does nothing, so it
			// never becomes a search or a history entry.
			if ("暂无热门搜索".equals(keyword)) {
				return false;
			}

			if (HistoryRecordUtil.recordHistory("history_commodity", keyword)) {
				refreshHistoryList();
			}
			//跳转到搜索结果页
			jumpActivity(keyword);
			// Returns false in every case; how the flow layout uses that value is decided there.
			return false;
		}
	};

	private OnItemClickListener historyItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			String keyword = historyAdapter.getItem(position);

			if (HistoryRecordUtil.recordHistory("history_commodity", keyword)) {
				refreshHistoryList();
			}
			//跳转到搜索结果页
			jumpActivity(keyword);
		}

		@Override
		public void onItemLongClick(View view, int position) {

		}
	};

	/**
	 * Passes the keyword under intent_keyword to SearchCommodityResultActivity.
	 */
	private void jumpActivity(String keyword) {
		Bundle bundle = new Bundle();
		bundle.putString("intent_keyword", keyword);
		gotoActivityNotClose(SearchCommodityResultActivity.class, bundle);
	}

	@Override
	protected int layoutId() {
		return R.layout.activity_search_commodity;
	}

	@Override
	protected void initData() {
		super.initData();
		worker = new SearchCommodityWorker(this);
		addPresenter(worker);
	}

	@Override
	protected void initComponent() {
		super.initComponent();
		searchView.setOnSearchListener(onSearchListener);
		hotSearchFl.setAdapter(hotAdapter);
		hotSearchFl.setOnTagClickListener(onHotClickListener);
		recyclerView.setAdapter(historyAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 4));
		recyclerView.setNestedScrollingEnabled(false);
		historyAdapter.setOnItemClickListener(historyItemClickListener);

		// History is shown before the hot-search request returns, so past searches are usable
		// without network data.
		refreshHistoryList();

		//获取热门搜索
		worker.getHotSearch();
	}

	private void refreshHistoryList() {
		// The result of gainHistory replaces the whole list, so every recording or clearing is
		// reflected in full.
		historyAdapter.replaceAll(HistoryRecordUtil.gainHistory("history_commodity"));
		if (historyAdapter.getItemCount() == 0) {
			clearRecordTv.setVisibility(View.GONE);
		} else {
			clearRecordTv.setVisibility(View.VISIBLE);
		}
	}

	public void onClearRecordClick(View view) {
		HistoryRecordUtil.clearHistory("history_commodity");
		refreshHistoryList();
	}

	@Override
	public void getHotSearchSuccess(HotSearchDto dto) {
		// Clearing first stops repeated successful calls from duplicating tags.
		hotList.clear();

		if (dto.getList().size() > 0) {
			for (HotSearchDto.ListBean item : dto.getList()) {
				hotList.add(item.getSearchContent());
			}
		} else {
			// The placeholder keeps the tag area from being empty; the click handler recognises it
			// by its exact text.
			hotList.add("暂无热门搜索");
		}

		hotAdapter.notifyDataChanged();
	}

	@Override
	public void getHotSearchFailed(String code, String message) {
		// A failure is shown the same way as an empty result, with no toast.
		hotList.clear();
		hotList.add("暂无热门搜索");

		hotAdapter.notifyDataChanged();
	}

}
