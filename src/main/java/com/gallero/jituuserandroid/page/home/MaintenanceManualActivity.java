/*
 * Shows a maintenance manual as two swipeable tabs: a standard maintenance plan page and an
 * original accessory parameters page. The intent chooses which tab opens first. initData reads
 * that position and the tab titles, and initComponent then builds the pager and tab strip from
 * them.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 保养手册
 */
public class MaintenanceManualActivity extends FrameActivity {
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    private String[] tabTexts;

    private int position;

    @Override
    protected int layoutId() {
        return R.layout.activity_maintenance_manual;
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // With no "intent_position" extra the default is 1, which opens the second tab, the
        // accessory parameters page.
        position = intent.getIntExtra("intent_position", 1);

        tabTexts = new String[]{getString(R.string.text_standard_maintenance_plan),
                getString(R.string.text_original_accessory_parameters)};
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        // The limit equals the tab count, so both pages stay loaded while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(tabTexts.length);
        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), initFragments()));
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates the tabs from the pager, so titles can only be set
        // afterwards. tabTexts must match initFragments in length and order; a title with no tab
        // makes getTabAt return null.
        for (int i = 0, size = tabTexts.length; i < size; i++)
            tabLayout.getTabAt(i).setText(tabTexts[i]);

        viewPager.setCurrentItem(position);
    }

    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        Fragment[] pages = new Fragment[]{new StandardMaintenancePlanFragment(),
                new OriginalAccessoryParametersFragment()};

        for (Fragment fragment : pages) {
            fragments.add(fragment);
        }

        return fragments;
    }

    /**
     * Ends this activity; the clicked view is not used.
     */
    public void onImmediateMaintenanceClick(View view) {
        finish();
    }
}
