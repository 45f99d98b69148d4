/*
 * Adds a new delivery address, using the form that OperateAddressActivity supplies: the input
 * fields and the selected province, city and district. onSaveClick checks the fields in a fixed
 * order and toasts about the first empty one. Otherwise it passes every value to an
 * AddAddressWorker. The worker answers through addAddressSuccess, which toasts and closes the
 * screen, or addAddressFailed, which toasts the server's message and stays open.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;

import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.me.addaddress.AddAddressV2P;
import com.gallero.jituuserandroid.function.me.addaddress.AddAddressWorker;

/**
 * 描述: 新加收货地址
 */

public class AddAddressActivity extends OperateAddressActivity implements AddAddressV2P.View {
    private AddAddressWorker worker;

    @Override
    protected void initData() {
        super.initData();
        addPresenter(worker = new AddAddressWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        titleTv.setText(getString(R.string.text_add_address));
    }

    /**
     * 点击保存按钮事件回调
     *
     * @param v
     */
    public void onSaveClick(View v) {
        // Only emptiness is checked here. Any non-empty text, even a single space, passes.
        if (consigneeNameEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_consignee_name));
        } else if (phoneNumberEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_phone_number));
        } else if (locationTv.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_select_location));
        } else if (detailedAddressEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_detailed_address_of_receipt));
        } else {
            // The ids and names of province, city and district are sent as the parent class holds
            // them when save is pressed.
            worker.addAddress(consigneeNameEt.getText().toString(),
                    phoneNumberEt.getText().toString(),
                    provinceId, cityId, districtId,
                    province, city, district,
                    detailedAddressEt.getText().toString());
        }
    }

    @Override
    public void addAddressSuccess() {
        ToastUtil.show(getString(R.string.text_save_address_success));
        // Closing the screen returns the user to the previous page once the address is saved.
        finish();
    }

    @Override
    public void addAddressFailed(String code, String message) {
        ToastUtil.show(message);
    }
}
