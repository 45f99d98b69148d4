/*
 * Shows a read-only name, phone and address that arrive as intent extras. initData copies the
 * extras before initComponent writes them into the injected views. The address row appears only
 * when an address is present.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.library.base.util.StringUtil;
import com.gallero.jituuserandroid.R;

public class UserAddressDetailsActivity extends FrameActivity {

    @InjectView(R.id.tv_name) TextView nameTv;
    @InjectView(R.id.tv_phone) TextView phoneTv;
    @InjectView(R.id.tv_address) TextView addressTv;
    @InjectView(R.id.ll_address) LinearLayout addressLl;

    private String name;
    private String phone;
    private String address;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_address_details;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing extra yields null, which setText displays as empty text.
        name = intent.getStringExtra("intent_name");
        phone = intent.getStringExtra("intent_phone");
        address = intent.getStringExtra("intent_address");
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        nameTv.setText(name);
        phoneTv.setText(phone);

        // When StringUtil.isEmpty holds for the address, the whole addressLl row is hidden instead
        // of showing blank text. Otherwise the row is set VISIBLE explicitly, so the layout's
        // default visibility does not matter.
        if (StringUtil.isEmpty(address)) {
            addressLl.setVisibility(View.GONE);
        } else {
            addressLl.setVisibility(View.VISIBLE);
            addressTv.setText(address);
        }
    }
}
