/*
 * Hosts the order tabs: six order-list fragments in a ViewPager linked to a TabLayout. It opens at
 * the tab index passed as "intent_position". It also offers phoneCallClick, which stores a number
 * and asks for CALL_PHONE. The permission callbacks are matched by request code: one shows a
 * confirmation dialog that starts the call, the other toasts a request to grant the permission.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.library.base.annotate.RequestPermissionFail;
import com.library.base.annotate.RequestPermissionSuccess;
import com.library.base.frame.FrameActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:全部订单
 */

public class AllOrderActivity extends FrameActivity {
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;

    private int position;
    private String[] tabTexts;

    private final int CODE_PERMISSION_PHONE_CALL = 10002;// 拨打电话权限请求码
    private String callPhone;// 联系电话号码

    @Override
    protected int layoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initData() {
        super.initData();
        this.position = getIntent().getIntExtra("intent_position", 0);
        // Tab titles are applied by index to the fragments of initFragments, so the array's order
        // has to match theirs.
        this.tabTexts = getResources().getStringArray(R.array.order_statuss);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        // The limit equals the tab count, so all six fragments stay alive once created and keep
        // their loaded lists.
        viewPager.setOffscreenPageLimit(tabTexts.length);
        viewPager.setAdapter(new FragmentAdapter<Fragment>(getSupportFragmentManager(), initFragments()));
        // setupWithViewPager creates one tab per adapter page, and the loop then overwrites their
        // text. The array must not have more entries than the six fragments, because getTabAt
        // returns null past the last tab.
        tabLayout.setupWithViewPager(viewPager);

        int size = tabTexts.length;
        for (int i = 0; i < size; i++) {
            tabLayout.getTabAt(i).setText(tabTexts[i]);
        }

        // ViewPager clamps an out-of-range index, so a bad extra still lands on the first or last
        // tab.
        viewPager.setCurrentItem(position);
    }

    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // This order is the tab order. Position 0 is AllFragment and position 5 is
        // PendingSettlementOrderFragment.
        Fragment[] fragmentArray = new Fragment[]{
                new AllFragment(), new PendingPaymentFragment(), new PendingDeliverGoodsFragment(), new PendingCollectGoodsFragment(),
                new PendingInstallFragment(), new PendingSettlementOrderFragment()
        };

        for (Fragment fragment : fragmentArray) {
            fragments.add(fragment);
        }

        return fragments;
    }

    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    public void phoneCallClick(String phone) {
        if(StringUtil.isEmpty(phone)) {
            ToastUtil.show("店铺号码为空");
            return;
        }

        // The number is kept in a field because the permission result arrives later, in a separate
        // callback.
        this.callPhone = phone;
        needPermission(CODE_PERMISSION_PHONE_CALL, Manifest.permission.CALL_PHONE);
    }

    @RequestPermissionSuccess(requestCode = CODE_PERMISSION_PHONE_CALL)
    public void onPhoneCallPermissionSuccess() {
        // The user confirms in the dialog before ACTION_CALL starts with a "tel:" URI built from
        // the number.
        PhoneCallConfirmDialog dialog = new PhoneCallConfirmDialog(this, callPhone);
        dialog.setOnPhoneCallListener(new PhoneCallConfirmDialog.OnPhoneCallListener() {
            @Override
            public void onCall(String phonNumber) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phonNumber));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @RequestPermissionFail(requestCode = CODE_PERMISSION_PHONE_CALL)
    public void onPhoneCallPermissionFailure() {
        ToastUtil.show("请开启拨打电话权限");
    }
}
