/*
 * Main screen of the app: a five-page swipe pager driven by a custom tab strip, plus the
 * app-update prompt and a double-back-to-exit rule. initData loads the tab texts, the tab icons
 * and the version worker; initComponent then builds one custom tab per text and gives the pager an
 * adapter over the pages from initFragments. Selecting a tab moves the pager, except that the
 * fourth tab first needs a chosen city and detours through SelectCityActivity, whose OK result
 * comes back through switchFragment. Each resume asks the worker for a version check, answered in
 * haveNewVersion or noNewVersion, and location permission results are forwarded to the home page.
 */
package com.gallero.jituuserandroid.page;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;
import com.gallero.jituuserandroid.function.general.updateversion.UpdateVersionV2P;
import com.gallero.jituuserandroid.function.general.updateversion.UpdateVersionWorker;
import com.gallero.jituuserandroid.page.classify.ClassifyFragment;
import com.gallero.jituuserandroid.page.find.FindFragment;
import com.gallero.jituuserandroid.page.home.HomeFragment;
import com.gallero.jituuserandroid.page.home.SelectCityActivity;
import com.gallero.jituuserandroid.page.me.MeFragment;
import com.gallero.jituuserandroid.page.store.StoreFragment;
import com.gallero.jituuserandroid.util.AppUpdateUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.ScrollEnabledViewPager;
import com.gallero.jituuserandroid.widget.UpdateTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * app 主入口
 */
public class MainActivity extends MvpActivity implements UpdateVersionV2P.View {
    /**
     * Permission request code that doRequestPermissionSuccess and doRequestPermissionFail match to
     * send the result to the home page's locate step or to the failure toast.
     */
    public static final int REQUEST_CODE_LOCATION = 1;

    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ScrollEnabledViewPager viewPager;

    private Drawable[] tabImgs;
    private String[]   tabTexts;
    /**
     * Kept so permission results can reach the first page; it is assigned only in initFragments.
     */
    private HomeFragment homeFragment;

    /**
     * Time of the last back press in ms; starting at 0 makes the first press always show the exit
     * hint.
     */
    private long lastTimePressed = 0;

    private UpdateVersionWorker updateVersionWorker = null;

    /**
     * Set by the first haveNewVersion call and never reset.
     */
    private boolean updateTipShown = false;

    /**
     * Request code for SelectCityActivity; onActivityResult matches it to move to the fourth page.
     */
    public final int REQUEST_CODE_SELECT_CITY = 2;


    /**
     * 切换fragment
     *
     * @param index 下标
     */
    public void switchFragment(int index) {
        // Moves the pager first, then selects the tab; selecting the tab also fires
        // onTabSelectedListener, which sets the same pager item again, and at position 3 that
        // listener repeats the city check.
        viewPager.setCurrentItem(index);
        tabLayout.getTabAt(index).select();
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // homeFragment is assigned in initFragments, so this needs initComponent to have
                // run before any permission result arrives.
                homeFragment.locate();
                break;
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                ToastUtil.show(getString(R.string.text_get_location_permission_fail));
                // Hawk persists false under this key, so the value outlives this activity.
                Hawk.put("want_local_permission_req", false);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Resources resources = getResources();
        // initComponent takes the tab count from this array, and createTab indexes tabImgs with
        // the same position, so the array must not hold more than the five icons below, in the
        // same order.
        tabTexts = getResources().getStringArray(R.array.main_tab_texts);
        tabImgs = new Drawable[] {
                resources.getDrawable(R.drawable.selector_tab_home_img),
                resources.getDrawable(R.drawable.selector_tab_classify_img),
                resources.getDrawable(R.drawable.selector_tab_find_img),
                resources.getDrawable(R.drawable.selector_tab_store_img),
                resources.getDrawable(R.drawable.selector_tab_me_img)
        };

        // The worker is kept in a field so onResume can call checkVersion on it.
        addPresenter(updateVersionWorker = new UpdateVersionWorker());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // Needs tabTexts from initData, so initData must have run first.
        int length = tabTexts.length;
        for (int i = 0; i < length; i++) {
            tabLayout.addTab(createTab(i));
        }
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // A limit equal to the page count keeps every page inside the pager's retained range when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(length);
        // The page order from initFragments must match the tab order, because a tab's position is
        // used directly as the pager item.
        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), initFragments()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the update dialog is shown only once per activity instance.
        updateVersionWorker.checkVersion();
    }

    /**
     * Builds the five pages in tab order (home, classify, find, store, me) and also stores the
     * home instance in homeFragment.
     */
    private List<Fragment> initFragments() {
        List<Fragment> fs = new ArrayList<>();
        homeFragment = new HomeFragment();
        for (Fragment f : new Fragment[] {
                homeFragment,
                new ClassifyFragment(),
                new FindFragment(),
                new StoreFragment(),
                new MeFragment()
        }) {
            fs.add(f);
        }
        return fs;
    }

    private TabLayout.Tab createTab(int position) {
        TabLayout.Tab tab = tabLayout.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.view_tab_main, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);

        textView.setText(tabTexts[position]);
        // The third tab (position 2) gets 10dp between icon and text, and every other tab gets
        // 2dp.
        if (position == 2) {
            textView.setCompoundDrawablePadding(DisplayUtil.dp2px(10));
        } else {
            textView.setCompoundDrawablePadding(DisplayUtil.dp2px(2));
        }

        Drawable drawable = tabImgs[position];
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are first
        // set to its minimum size; without this the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);

        tab.setCustomView(view);
        return tab;
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener =
            new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // Position 3 (the fourth tab) needs a chosen city. If none is chosen, the
                    // pager stays on its current page and SelectCityActivity opens, and
                    // onActivityResult switches to this page once a city has been picked.
                    if (position == 3 && !UserUtil.isSelectCity()) {//选择城市
                        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectCityActivity.class, null);
                    } else {
                        viewPager.setCurrentItem(position);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms exit. Example: a press at 5000 ms stores the time and shows
        // the hint; a second press at 5600 ms gives 600 < 1000 and finishes.
        if (System.currentTimeMillis() - lastTimePressed < 1000) {
            this.finish();
        } else {
            lastTimePressed = System.currentTimeMillis();
            ToastUtil.show(R.string.text_exit_app_hint);
        }
    }

    @Override
    public void haveNewVersion(String version, final String apkUrl, String updateContent) {
        if (updateTipShown) {
            return;
        }
        updateTipShown = true;
        UpdateTipDialog dialog = new UpdateTipDialog(this);
        dialog.setTitle(String.format("吉途全新版本%s来啦", version))
                .setContent(updateContent)
                .setOnUpdateTipsListener(new UpdateTipDialog.OnUpdateTipsListener() {
                    @Override
                    public void onConfirm() {
                        ToastUtil.show("开始下载新的版本...");
                        // apkUrl is declared final so this listener can still use it after
                        // haveNewVersion has returned.
                        AppUpdateUtil.getInstance().download(MainActivity.this, apkUrl);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
    }

    @Override
    public void noNewVersion(String curVersion) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city selection leaves the pager on its current page.
        if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == RESULT_OK) {
            switchFragment(3);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }
}
