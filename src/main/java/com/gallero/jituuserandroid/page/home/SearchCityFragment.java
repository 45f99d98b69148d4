/*
 * Filters the city list held by AddressUtil by a keyword and lists the matches, showing an empty
 * view when none match. The host passes keywords in through searchCity. Tapping a match hands that
 * city to SelectCityActivity when that is the host activity. The city list is loaded in
 * initComponent, so a search before then finds nothing, and results are cleared whenever the
 * fragment is hidden.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.FrameFragment;
import com.library.base.util.DisplayUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.util.address.AddressUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.citypicker.model.City;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市
 */
public class SearchCityFragment extends FrameFragment {
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	@InjectView(R.id.null_data_view)
	NullDataView nullDataView;

	private List<City> cityList = new ArrayList<>();
	private QuickAdapter<City> adapter = new QuickAdapter<City>(getFrameActivity(), R.layout.item_select_city) {
		@Override
		protected void convert(BaseAdapterHelper helper, City item) {
			// Each row shows only the city's name, which is also the text the search matches
			// against.
			helper.setText(R.id.tv_city, item.getCity().getName());
		}
	};

	private OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(View view, int position) {
			// The selection is delivered only when the host is a SelectCityActivity; otherwise the
			// tap does nothing.
			if (getActivity() instanceof SelectCityActivity)
				((SelectCityActivity) getActivity()).onSelectedCity(adapter.getItem(position));
		}

		@Override
		public void onItemLongClick(View view, int position) {

		}
	};

	@Override
	protected int layoutId() {
		return R.layout.fragment_input_city;
	}

	@Override
	protected void initComponent() {
		cityList = AddressUtil.getInstance().getAddress().getSectionCityList();

		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getFrameActivity()));
		recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2));
		recyclerView.setNestedScrollingEnabled(false);

		adapter.setOnItemClickListener(onItemClickListener);
	}

	@Override
	protected void refreshUI() {

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Clearing on hide means a fragment that is shown again starts with an empty list until
		// the next search.
		if (hidden) adapter.clear();
		super.onHiddenChanged(hidden);
	}

	public void searchCity(String keyword) {
		List<City> dataList = new ArrayList<>();
		for (City item : cityList) {
			// Matching uses String.contains, so it is case-sensitive and finds the keyword
			// anywhere in the name; a null keyword throws NullPointerException.
			if (item.getCity().getName().contains(keyword)) dataList.add(item);
		}

		adapter.replaceAll(dataList);

		if (adapter.getItemCount() == 0) {
			// The empty view includes the keyword in its message.
			nullDataView.show(getString(R.string.format_null_city, keyword), R.mipmap.icon_search);
		} else {
			nullDataView.hide();
		}
	}
}
