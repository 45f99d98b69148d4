/*
 * Shows the user's stored delivery address or, when none exists, an add-address prompt. Both
 * states come from UserUtil and are rechecked each time the screen resumes. Two click handlers
 * open separate edit and add screens without closing this one.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;

/**
 * 文件名：MyAddressActivity
 * 描    述：我的地址
 */
public class MyAddressActivity extends FrameActivity {

    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.tv_phone)
    TextView phoneTv;
    @InjectView(R.id.tv_address)
    TextView addressTv;
    @InjectView(R.id.rl_address)
    RelativeLayout addressRl;
    @InjectView(R.id.tv_add_hint)
    TextView addHintTv;
    @InjectView(R.id.rl_add_address)
    RelativeLayout addAddressRl;

    @Override
    protected void initComponent() {
        super.initComponent();
        // Builds the hint from two pieces: the colon label coloured orange-red and the hint text
        // coloured medium grey. Each appended piece is paired with the colour set right after it.
        addHintTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_label_colon))
                .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                .append(getString(R.string.text_address_hint))
                .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
                .create());
    }

    @Override
    protected void onResume() {
        // Rechecking here rather than in initComponent lets the screen show an address added or
        // edited on another screen once the user comes back.
        super.onResume();
        // Exactly one of the two rows is visible: either the address row filled with name,
        // take-phone and address, or the add row alone.
        if (UserUtil.hasUserAddress()) {
            addressRl.setVisibility(View.VISIBLE);
            addAddressRl.setVisibility(View.GONE);
            nameTv.setText(UserUtil.getUserRealName());
            phoneTv.setText(UserUtil.getUserTakePhone());
            addressTv.setText(UserUtil.getUserAddress());
        } else {
            addressRl.setVisibility(View.GONE);
            addAddressRl.setVisibility(View.VISIBLE);
        }

    }

    public void onEditAddressClick(View view) {
        // No extras are passed; the same holds for the add screen below.
        gotoActivityNotClose(EditAddressActivity.class, null);
    }

    public void onAddAddressClick(View view) {
        gotoActivityNotClose(AddAddressActivity.class, null);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_address;
    }
}
