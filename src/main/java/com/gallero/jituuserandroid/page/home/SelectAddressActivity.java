/*
 * Shows the user's stored receiving address, or an add-address prompt when there is none. When the
 * user picks the address, it goes back to the calling screen as an OrderUserModel. onResume reads
 * UserUtil again each time, so changes made in the edit or add screens appear on return. The edit
 * and add handlers open those screens without closing this one.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.model.OrderUserModel;
import com.gallero.jituuserandroid.page.me.AddAddressActivity;
import com.gallero.jituuserandroid.page.me.EditAddressActivity;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;

/**
 * 功能：选择收货地址
 */
public class SelectAddressActivity extends FrameActivity {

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

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initComponent() {
        super.initComponent();

        // Builds the hint from the colon label and the address hint text, each with its own
        // foreground color.
        addHintTv.setText(SpannableStringUtils.getBuilder("").append(getString(R.string.text_label_colon))
                .setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).append(getString(R.string.text_address_hint))
                .setForegroundColor(getResources().getColor(R.color.colorMediumGrey)).create());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onResume() {
        super.onResume();

        // Exactly one of the two rows is visible: the filled address row when an address is
        // stored, otherwise the add-address row.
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


    // ****************************************************************** button click event

    @SuppressWarnings("unused")
    public void onSelectAddressClick(View view) {
        // Builds the result from the stored user info rather than the text on screen. The full
        // address joins province, city, district and street with no separator, e.g. "A" + "B" +
        // "C" + "D" gives "ABCD". The model goes back under "intent_object" with RESULT_OK, and
        // the screen then closes.
        PhoneLoginDto.DataBean dataBean = UserUtil.getUserInfo();
        String province = dataBean.getProvince();
        String city = dataBean.getCity();
        String district = dataBean.getDistrict();
        OrderUserModel userModel = new OrderUserModel(
                dataBean.getRealName(), dataBean.getTakePhone(), province, city, district,
                province + city + district + dataBean.getCarUserAddress(), dataBean.getProvinceId(),
                dataBean.getCityId(), dataBean.getDistrictId());
        Intent intent = new Intent();
        intent.putExtra("intent_object", userModel);

        setResult(RESULT_OK, intent);

        finish();

    }

    @SuppressWarnings("unused")
    public void onEditAddressClick(View view) {
        gotoActivityNotClose(EditAddressActivity.class, null);
    }

    @SuppressWarnings("unused")
    public void onAddAddressClick(View view) {
        gotoActivityNotClose(AddAddressActivity.class, null);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_select_address;
    }
}
