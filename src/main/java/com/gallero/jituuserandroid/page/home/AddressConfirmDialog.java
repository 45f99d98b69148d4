/*
 * Shows a confirmation dialog holding either a person's delivery details or a shop's name and
 * address, and reports the user's choice through OnConfirmListener. Each constructor inflates the
 * layout, binds views with ButterKnife, records in type which kind of content it shows, and fills
 * contentTv from a format string. onClick either confirms or asks for a change, choosing the
 * change callback by type, and closes the dialog after either button. dismiss unbinds the views,
 * so contentTv is null after the dialog closes.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.model.CommodityOrderModel;
import com.gallero.jituuserandroid.model.OrderUserModel;

public class AddressConfirmDialog extends Dialog implements View.OnClickListener{
    /**
     * The %s slots are filled in order, and a null getter result prints as the text null; name A,
     * phone 1 and address X give three lines, the last ending in X.
     */
    private String addressFormat = "姓名：%s\n联系电话：%s\n收货地址：%s";
    private String storeFormat = "店铺名：%s\n收货地址：%s";

    @InjectView(R.id.tv_content)
    TextView contentTv;
    //地址编辑
    private OnConfirmListener listener;
    //1为默认地址,2为默认店铺
    private int type = 0;

    public AddressConfirmDialog(Context context, OrderUserModel userModel) {
        super(context, R.style.style_center_dialog);
        setContentView(R.layout.dialog_address_confirm);
        // Must come after setContentView so that tv_content can be found, because contentTv is
        // used two lines later.
        ButterKnife.inject(this);
        type = 1;
        String address = userModel.getAddress();
        contentTv.setText(String.format(addressFormat,userModel.getName(),userModel.getPhone(),address));
    }

    public AddressConfirmDialog(Context context, CommodityOrderModel.Store storeModel) {
        super(context, R.style.style_center_dialog);
        setContentView(R.layout.dialog_address_confirm);
        ButterKnife.inject(this);
        type = 2;
        String address = storeModel.getAddress();
        contentTv.setText(String.format(storeFormat,storeModel.getName(),address));
    }

    /**
     * Uses the same shop format as the Store constructor, but takes the shop name and address from
     * a store list entry.
     */
    public AddressConfirmDialog(Context context, StoreDto.PageBean.ListBean listBean) {
        super(context, R.style.style_center_dialog);
        setContentView(R.layout.dialog_address_confirm);
        ButterKnife.inject(this);
        type = 2;
        String address = listBean.getShopAddress();
        contentTv.setText(String.format(storeFormat,listBean.getShopName(),address));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, and contentTv stays null from here until ButterKnife.inject
        // runs again.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_modification})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // With no listener set, a tap on either button only closes the dialog.
                if (null != listener){
                    listener.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_modification:
                if (null != listener){
                    // type 1 comes only from the OrderUserModel constructor and type 2 from either
                    // shop constructor, so the field's initial 0 does not reach this branch.
                    if (type == 1){
                        listener.onModification();
                    }else if (type == 2){
                        listener.onModificationShop();
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor; a tap only reaches the
     * listener if it was set before that tap.
     */
    public AddressConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener{
        void onConfirm();
        //修改地址
        void onModification();
        //修改店铺
        void onModificationShop();
    }

}
