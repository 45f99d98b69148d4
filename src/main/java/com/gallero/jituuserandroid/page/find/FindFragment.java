/*
 * Hosts three child fragments (recommend, optimization and vehicle type) in a tabbed ViewPager and
 * wires the header icons to the profile, login and search screens. Tab titles come from a string
 * array matched to the fragments by index. The third tab's title follows the user's default
 * vehicle type and is refreshed whenever the fragment becomes visible or its UI is refreshed.
 * Visibility hints are passed on to the children so each can tell when it is on screen.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.library.base.frame.FrameFragment;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.me.PersonalInfoActivity;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.Arrays;
import java.util.List;

public class FindFragment extends FrameFragment implements View.OnClickListener {

	@InjectView(R.id.view_pager)
	ViewPager viewPager;
	@InjectView(R.id.tab_layout)
	TabLayout tabLayout;
	@InjectView(R.id.iv_personal)
	ImageView personalIv;
	@InjectView(R.id.iv_search)
	ImageView searchIv;

	private Fragment[] fragments = null;

	@Override
	protected void initComponent() {
		String[] titles = getResources().getStringArray(R.array.find_tab_texts);
		// Setting the offscreen limit to the title count keeps every page alive, so switching tabs
		// does not recreate child fragments.
		viewPager.setOffscreenPageLimit(titles.length);
		FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager(), initFragments());
		viewPager.setAdapter(adapter);

		// setupWithViewPager rebuilds the tabs from the adapter, so titles are set only after this
		// call and by index into the same order as initFragments.
		tabLayout.setupWithViewPager(viewPager);
		for (int i = 0, length = titles.length; i < length; i++) {
			tabLayout.getTabAt(i).setText(titles[i]);
		}

		personalIv.setOnClickListener(this);
		searchIv.setOnClickListener(this);
	}

	private List<Fragment> initFragments() {
		// The array is kept in a field so setUserVisibleHint can reach the children later; until
		// this runs it is null.
		fragments = new Fragment[]{new RecommendFragment(), new OptimizationFragment(), new VehicleTypeFragment()};
		return Arrays.asList(fragments);
	}

	@Override
	protected int layoutId() {
		return R.layout.fragment_find;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// 将可见状态传递给子Fragment
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				fragment.setUserVisibleHint(isVisibleToUser);
			}
		}

		// 页面可见时，刷新车辆类型
		if (isVisibleToUser) {
			refreshVehicleType();
		}
	}

	@Override
	protected void refreshUI() {
		refreshVehicleType();
	}

	/**
	 * 刷新当前车型
	 */
	private void refreshVehicleType() {
		if (UserUtil.isAddDefaultVehicleType()) {
			VehicleTypeModel vehicleTypeModel = UserUtil.getDefaultVehicleType();
			String title = getString(R.string.format_hyphen, vehicleTypeModel.getCarBrand(), vehicleTypeModel.getCarType());
			// Titles longer than six characters are cut; for example, a formatted nine-character
			// title keeps only its first six.
			if (title.length() > 6) {
				title = title.substring(0, 6);
			}

			// Index 2 is the VehicleTypeFragment tab created third in initFragments.
			tabLayout.getTabAt(2).setText(title);
		} else {
			tabLayout.getTabAt(2).setText(getText(R.string.text_vehicle_type));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// 个人信息
			case R.id.iv_personal:
				// The profile icon opens personal info for a signed-in user and the login screen
				// otherwise; neither closes this screen.
				if (UserUtil.isLogin()) {
					gotoActivityNotClose(PersonalInfoActivity.class, null);
				} else {
					gotoActivityNotClose(LoginActivity.class, null);
				}
				break;

			// 搜索
			case R.id.iv_search:
				gotoActivityNotClose(SearchNoteActivity.class, null);
				break;
		}
	}

}
