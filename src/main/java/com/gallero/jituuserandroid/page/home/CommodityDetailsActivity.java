/*
 * Hosts a product page with three swipeable tabs: product info, details and evaluations. initData
 * reads the product id and zone type from the launching intent before initComponent builds the
 * fragments, so each fragment receives both values in its arguments. The zone type picks which
 * info fragment fills the first tab. Video playback is released on pause and handled first on back
 * press, and on destroy the app routes to the main or login screen if no main screen is open.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.jzvd.Jzvd;

import com.library.base.frame.AppManager;
import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商品详情
 */

public class CommodityDetailsActivity extends FrameActivity {
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;

    private int productId;// 商品id
    private int columnType;// 专区类型

    @Override
    protected int layoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra leaves -1 for both values; initFragments then falls through to the
        // set-meal info fragment.
        productId = intent.getIntExtra("intent_id", -1);
        columnType = intent.getIntExtra("intent_type", -1);

    }

    @Override
    protected void initComponent() {
        // The title order must match the fragment order from initFragments, since titles are set
        // by position after the tabs are created.
        String[] tabTitles = {getString(R.string.text_commodity), getString(R.string.text_details), getString(R.string.text_evaluate)};

        // With three pages and a limit of three, every tab's fragment stays alive when the user
        // swipes away, so no page is rebuilt and reloaded.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        FragmentAdapter<Fragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), initFragments());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below is non-null
        // only because the adapter holds exactly as many pages as there are titles.
        tabLayout.setupWithViewPager(viewPager);
        int size = tabTitles.length;
        for (int i = 0; i < size; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

        // The cast relies on the tab strip being the TabLayout's first child and a LinearLayout;
        // dividers are then drawn only between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_tablayout));
    }

    /**
     * Builds the three pages in tab order; the returned list's indexes are the ones switchFragment
     * uses.
     */
    private List<Fragment> initFragments() {
        List<Fragment> fragmentList = new ArrayList<>();

        Fragment commodityInfoFragment;
        // Type 1 gives the service info page and type 2 the direct-purchase page; any other value,
        // including the -1 default, gives the set-meal page.
        if (columnType == 1) {
            commodityInfoFragment = new ServiceCommodityInfoFragment();
        } else if (columnType == 2) {
            commodityInfoFragment = new DirectPurchaseCommodityInfoFragment();
        } else {
            commodityInfoFragment = new SetMealCommodityInfoFragment();
        }

        CommodityDetailsFragment commodityDetailsFragment = new CommodityDetailsFragment();
        CommodityEvaluateFragment commodityEvaluateFragment = new CommodityEvaluateFragment();

        // One Bundle instance is shared by all three fragments, so each reads the same "intent_id"
        // and "intent_type" values.
        Bundle bundle = new Bundle();
        bundle.putInt("intent_id", productId);
        bundle.putInt("intent_type", columnType);
        commodityInfoFragment.setArguments(bundle);
        commodityDetailsFragment.setArguments(bundle);
        commodityEvaluateFragment.setArguments(bundle);

        Fragment[] fragmentArr = new Fragment[]{commodityInfoFragment, commodityDetailsFragment, commodityEvaluateFragment};
        for (Fragment item : fragmentArr) {
            fragmentList.add(item);
        }

        return fragmentList;
    }

    public void onShareClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video so it does not keep playing while the screen is not in the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * index is a tab position: 0 info, 1 details, 2 evaluations, as ordered in initFragments.
     */
    public void switchFragment(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the screen was opened with no main screen in the app's stack, closing it would leave
        // the user nowhere, so it opens the main screen when logged in and the login screen
        // otherwise.
        if (!AppManager.getInstance().exist(MainActivity.class)) {
            if (UserUtil.isLogin()) {
                gotoActivity(MainActivity.class, null);
            } else {
                gotoActivity(LoginActivity.class, null);
            }
        }
    }
}
