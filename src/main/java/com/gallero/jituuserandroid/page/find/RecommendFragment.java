/*
 * A tab page of information plates, built from a ViewPager whose dynamic adapter takes each tab
 * title from a plate's name. A built-in hot plate is added first. Each time the fragment becomes
 * visible, RecommendWorker is given the adapter's current plates and reports which plates to
 * remove and which to add. The success callback then removes and adds pages so the pager stays in
 * step. The add button opens plate management, or the login screen when no user is logged in.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.DynamicFragmentAdapter;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;
import com.gallero.jituuserandroid.function.find.recommend.RecommendV2P;
import com.gallero.jituuserandroid.function.find.recommend.RecommendWorker;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.base.BaseLazyFragment;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseLazyFragment implements View.OnClickListener, RecommendV2P.View {
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;

    @InjectView(R.id.iv_add)
    ImageView addIv;

    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds plate beans and their fragments side by side. The removal code depends on the bean at
     * index i of getData pairing with the fragment at index i of getFragmentList.
     */
    private DynamicFragmentAdapter<InfoPlateDto.ListBean> adapter;

    // P层
    private RecommendWorker worker;

    @Override
    protected int layoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initComponent() {
        // P层
        addPresenter(worker = new RecommendWorker());

        // 切换页面
        viewPager.setAdapter(adapter = new DynamicFragmentAdapter<InfoPlateDto.ListBean>(getChildFragmentManager()) {
            @Override
            public String convertPageTitle(InfoPlateDto.ListBean dto) {
                return dto.getInfoKindName();
            }
        });

        // The hot plate is added first, so it sits at tab 0, where the selection falls back when a
        // selected plate is removed.
        adapter.add(new NotePlateFragment(), initDefaultPlate()); //默认添加该板块

        // Setting the limit to the page count keeps every page alive; the limit is set again after
        // each plate change.
        viewPager.setOffscreenPageLimit(adapter.getCount()); //设置缓存片段

        tabLayout.setupWithViewPager(viewPager); //TabLayout与ViewPager关联

        addIv.setOnClickListener(this);
    }

    private InfoPlateDto.ListBean initDefaultPlate() {
        InfoPlateDto.ListBean hotPlate = new InfoPlateDto.ListBean();

        hotPlate.setInfoKindName(getString(R.string.text_hot_post)); //热点
        hotPlate.setInfoKindId(-1); //热点板块ID

        return hotPlate;
    }

    @Override
    public void onFirstUserVisible() {
        // The current plate list is passed so the worker can work out which plates to remove and
        // which to add.
        worker.getAttentiveInfoPlate(adapter.getData());
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // adapter is still null until initComponent has run, and the request is skipped then.
        if (adapter != null) {
            worker.getAttentiveInfoPlate(adapter.getData());
        }
    }

    @Override
    protected void refreshUI() {
        worker.getAttentiveInfoPlate(adapter.getData());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add: //点击事件 - 添加资讯版块
                if (UserUtil.isLogin()) {
                    gotoActivityNotClose(AddInfoPlateActivity.class, null);
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }

                break;
        }
    }

    @Override
    public void getAttentiveInfoPlateSuccess(List<InfoPlateDto.ListBean> removePlateList, List<InfoPlateDto.ListBean> addPlateList) {
        // 删除取消关注的板块
        if (removePlateList.size() != 0) {
            List<InfoPlateDto.ListBean> dataList = adapter.getData();

            List<Fragment> fragmentList = adapter.getFragmentList();

            List<Fragment> removeFragmentList = new ArrayList<>();

            for (InfoPlateDto.ListBean plate : removePlateList) {
                // All positions are looked up before anything is removed, so each index refers to
                // the unchanged lists. The removal happens afterwards in one removeAll call.
                int position = dataList.indexOf(plate); //要删除的板块位置

                // If the page being removed is the selected one, tab 0 is selected first.
                if (position == tabLayout.getSelectedTabPosition()) { //如果是当前选中的页面
                    tabLayout.getTabAt(0).select(); //设置当前页面为热点页面（默认板块）
                }

                removeFragmentList.add(fragmentList.get(position));
            }

            adapter.removeAll(removeFragmentList, removePlateList); //删除对应页面
        }

        // 添加新的关注板块
        if (addPlateList.size() != 0) {
            // Each new plate gets a new InfoPlateFragment built from its bean. The pages are
            // appended in the order the worker returned them.
            List<Fragment> fragmentList = new ArrayList<>();

            for (InfoPlateDto.ListBean plate : addPlateList) {
                fragmentList.add(InfoPlateFragment.newInstance(plate));
            }

            adapter.addAll(fragmentList, addPlateList);
        }

        viewPager.setOffscreenPageLimit(adapter.getCount()); //动态设置缓存片段
    }
}
