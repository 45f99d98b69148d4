/*
 * Shows two pages, pending and finished evaluations, in a ViewPager tied to a TabLayout, opening
 * on the page index passed in by the previous screen. receiveDataFromPreActivity stores that
 * index, initData builds the fragment list, and initComponent wires the adapter, the tabs and the
 * start page. The first two must run before initComponent, which reads fragments and position.
 */
package com.gallero.jituuserandroid.page.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessmentCenterActivity extends FrameActivity {
    @InjectView(R.id.tab_layout)
    TabLayout mTabLayout;

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;

    private int position;
    /**
     * Labels match the fragments list index for index, so both must keep the same length and
     * order, because initComponent looks tabs up by these indices.
     */
    private String[] tabTexts = new String[]{"待评价", "已评价"};
    private List<Fragment> fragments = null;

    @Override
    protected void receiveDataFromPreActivity(Bundle bundle) {
        super.receiveDataFromPreActivity(bundle);
        position = bundle.getInt("intent_position", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        fragments.add(new PendingEvaluateFragment());
        fragments.add(new EvaluateFragment());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        mViewPager.setOffscreenPageLimit(tabTexts.length);//viewPager限制加载页数
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);//tabLayout关联viewpager
        // Tabs exist only after setupWithViewPager has built them from the adapter, so labels can
        // only be set after that call.
        for(int i = 0,len = tabTexts.length;i < len;i++){
            mTabLayout.getTabAt(i).setText(tabTexts[i]);
        }
        mViewPager.setCurrentItem(position);// 设置当前页

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_assessment_center;
    }
}
