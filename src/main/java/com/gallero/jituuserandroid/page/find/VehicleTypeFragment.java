/*
 * Hosts the find tab: a ViewPager of three child pages tied to a TabLayout, a banner carousel fed
 * by the worker's advertisement results, and a send-note icon that toggles the child
 * SendNoteFragment. The advertisement is requested at setup, on refreshUI and each time the
 * fragment becomes visible. Visibility hints pass down to every page, and a PublishEvent jumps to
 * the latest-publication page and refreshes it.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.library.base.frame.MvpFragment;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;
import com.gallero.jituuserandroid.dto.base.PersonalPageAdvDto;
import com.gallero.jituuserandroid.event.PublishEvent;
import com.gallero.jituuserandroid.function.find.vehicletype.VehicleTypeV2P;
import com.gallero.jituuserandroid.function.find.vehicletype.VehicleTypeWorker;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.util.AdvUtil;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现主机tabe
 */
public class VehicleTypeFragment extends MvpFragment implements View.OnClickListener, VehicleTypeV2P.View {

    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;

    @InjectView(R.id.iv_banner)
    ImageView bannerIv;

    @InjectView(R.id.iv_send_note)
    ImageView sendNoteIv;

    /**
     * Stays null until initComponent runs, which is why setUserVisibleHint checks it before
     * forwarding.
     */
    private Fragment[] fragments = null;
    private AdvUtil advUtil = null; // 广告图轮播工具栏
    /**
     * Found by id in the child fragment manager, and hidden right away so the menu starts closed.
     */
    private SendNoteFragment sendNoteFragment;
    private VehicleTypeWorker worker;

    @Override
    protected int layoutId() {
        return R.layout.fragment_vehicle_type;
    }

    @Override
    protected void initComponent() {
        registerEventBus();

        worker = new VehicleTypeWorker();
        addPresenter(worker);

        // hideSendNoteFragment also makes the send-note icon visible, so the icon and the menu
        // always show one at a time.
        sendNoteFragment = (SendNoteFragment) getChildFragmentManager().findFragmentById(R.id.fragment_send_note);
        hideSendNoteFragment();

        String[] titles = new String[]{
                getString(R.string.text_latest_reply),
                getString(R.string.text_latest_publication),
                getString(R.string.text_question_and_answer)
        };

        // The limit equals the page count of three, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(titles.length);
        fragments = new Fragment[]{
                new LatestReplyFragment(),
                new LatestPublicationFragment(),
                new QuestionAndAnswerFragment()
        };

        FragmentAdapter<Fragment> adapter = new FragmentAdapter<>(getChildFragmentManager(), Arrays.asList(fragments));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab texts are set after setupWithViewPager because that call builds the tabs from the
        // adapter. Titles are indexed in the same order as fragments.
        for (int i = 0, length = titles.length; i < length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        sendNoteIv.setOnClickListener(this);

        worker.getAdvertisement();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 遍历所有子Fragment，将父Fragment的setUserVisibleHint()事件传递下去
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }

        // Fragment可见时，刷新页面
        if (isVisibleToUser && worker != null) {
            worker.getAdvertisement();
        }
    }

    @Override
    protected void refreshUI() {
        worker.getAdvertisement();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(PublishEvent publishEvent) {
        // Index 1 is LatestPublicationFragment in the fragments array.
        viewPager.setCurrentItem(1);
        // Any exception from the refresh is printed and the page switch still stands.
        try {
            ((LatestPublicationFragment) fragments[1]).refreshFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send_note:
                // The menu opens only for a logged-in user; others are sent to LoginActivity.
                if (UserUtil.isLogin()) {
                    showSendNoteFragment();
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;
        }
    }

    /**
     * 显示发帖的Fragment
     */
    private void showSendNoteFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(sendNoteFragment).commit();
        // The icon is hidden while the menu is open, and hideSendNoteFragment shows it again.
        sendNoteIv.setVisibility(View.GONE);
    }

    /**
     * 隐藏发帖的Fragment
     */
    public void hideSendNoteFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(sendNoteFragment).commit();
        sendNoteIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAdvertisementSuccess(PersonalPageAdvDto dto) {

        // 判断广告图请求返回的数据是否正确
        if (dto.getListOne().size() < 1) {
            return;
        }

        // 启动广告图轮播工具类
        if (advUtil != null)
            advUtil.clear();

        advUtil = new AdvUtil(getFrameActivity(), bannerIv);
        advUtil.start(dto.getListOne());
    }

    @Override
    public void onDestroy() {
        // 停止广告图轮播
        if (advUtil != null)
            advUtil.clear();

        super.onDestroy();
    }
}
