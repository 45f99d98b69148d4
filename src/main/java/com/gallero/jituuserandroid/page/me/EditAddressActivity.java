/*
 * Edits the user's delivery address on the form shared with OperateAddressActivity: the form is
 * prefilled from the address held by UserUtil, and changes are sent through the worker presenter.
 * onSaveClick checks the fields in order and stops at the first empty one with a toast. Otherwise
 * it passes the form text and the inherited province, city and district ids and names to
 * editAddress. The worker then calls editAddressSuccess, which shows a toast and closes, or
 * editAddressFailed, which shows the message and leaves the form open.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;

import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.me.editaddress.EditAddressV2P;
import com.gallero.jituuserandroid.function.me.editaddress.EditAddressWorker;
import com.gallero.jituuserandroid.util.UserUtil;

/**
 * 编辑收货地址.
 */

public class EditAddressActivity extends OperateAddressActivity implements EditAddressV2P.View {

    private EditAddressWorker worker;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(worker = new EditAddressWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        titleTv.setText(getString(R.string.text_edit_address));

        consigneeNameEt.setText(UserUtil.getUserRealName());
        phoneNumberEt.setText(UserUtil.getUserTakePhone());
        // The location line joins province, city and district with no separator, so values A, B
        // and C show as ABC.
        locationTv.setText(UserUtil.getUserProvince() + UserUtil.getUserCity() + UserUtil.getUserDistrict());
        detailedAddressEt.setText(UserUtil.getUserSubAddress());
    }

    public void onSaveClick(View view) {
        if (consigneeNameEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_consignee_name));
        } else if (phoneNumberEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_phone_number));
        } else if (locationTv.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_select_location));
        } else if (detailedAddressEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_detailed_address_of_receipt));
        } else {
            worker.editAddress(
                    consigneeNameEt.getText().toString()
                    , phoneNumberEt.getText().toString()
                    , provinceId
                    , cityId
                    , districtId
                    , province
                    , city
                    , district
                    , detailedAddressEt.getText().toString());
        }
    }

    @Override
    public void editAddressSuccess() {
        ToastUtil.show(getString(R.string.text_edit_address_success));
        finish();
    }

    @Override
    public void editAddressFailed(String errorCode, String errorMessage) {
        ToastUtil.show(errorMessage);
    }
}
