/*
 * Collects a delivery address. It holds the chosen province, city and district as names and ids,
 * seeded from the stored user data, and lets the user replace them with a three-level picker. The
 * location fields are protected, so code extending this class can read the current choice
 * alongside the bound form views.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.model.AddressModel;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.util.address.AddressUtil;

/**
 * 文件名：OperateAddressActivity
 * 描    述：操作地址界面
 */
public class OperateAddressActivity extends MvpActivity {

    @InjectView(R.id.et_consignee_name)
    EditText consigneeNameEt;
    @InjectView(R.id.et_phone_number)
    EditText phoneNumberEt;
    @InjectView(R.id.tv_location)
    TextView locationTv;
    @InjectView(R.id.et_detailed_address)
    EditText detailedAddressEt;
    @InjectView(R.id.tv_title)
    TextView titleTv;

    /**
     * These default to the stored user address until a location is picked.
     */
    protected String province;
    protected String city;
    protected String district;
    protected int provinceId;
    protected int cityId;
    protected int districtId;

    @Override
    protected void initComponent() {
        super.initComponent();
        // Seeds the location with the stored user values, so the names and ids hold a value even
        // if the picker is never opened.
        province = UserUtil.getUserProvince();
        city = UserUtil.getUserCity();
        district = UserUtil.getUserDistrict();
        provinceId = UserUtil.getUserInfo().getProvinceId();
        cityId = UserUtil.getUserInfo().getCityId();
        districtId = UserUtil.getUserInfo().getDistrictId();
    }

    /**
     * 地址选择
     */
    public void onSelectLocationClick(View view) {
        // With no address data available the tap does nothing and the seeded location stays.
        final AddressModel addressModel = AddressUtil.getInstance().getAddress();
        if (addressModel != null) {
            OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes the province list, options2 the chosen province's cities
                    // and options3 that city's areas. For example, 2, 0, 1 means the third
                    // province, its first city and that city's second area.
                    AddressModel.ProvinceBean provinceBean = addressModel.getProvince().get(options1);
                    AddressModel.ProvinceBean.CityBean cityBean = provinceBean.getCity().get(options2);
                    AddressModel.ProvinceBean.CityBean.AreaBean areaBean = cityBean.getArea().get(options3);
                    province = provinceBean.getName();
                    provinceId = provinceBean.getId();
                    city = cityBean.getName();
                    cityId = cityBean.getId();
                    district = areaBean.getName();
                    districtId = areaBean.getId();
                    // The names are joined with no separator for display only; the ids are kept in
                    // their own fields.
                    String location = province + city + district;
                    locationTv.setText(location);
                }
            }).setTitleBgColor(getResources().getColor(R.color.colorWhite))
                    .setTitleText(getString(R.string.text_location))
                    .setTextColorCenter(getResources().getColor(R.color.colorOrangeRed))
                    .setTextColorOut(getResources().getColor(R.color.colorDarkGrey))
                    .setCancelColor(getResources().getColor(R.color.colorVeryDarkGrey))
                    .setTitleColor(getResources().getColor(R.color.colorVeryDarkGrey))
                    .setSubmitColor(getResources().getColor(R.color.colorVeryDarkGrey))
                    .setDividerColor(getResources().getColor(R.color.colorDivider))
                    .setTitleSize(17)
                    .setSubCalSize(14)
                    .setContentTextSize(14)
                    .build();
            // The three flat lists given to the picker must line up index for index with the
            // nested lists read in the listener, or the names shown would differ from those
            // stored.
            pickerView.setPicker(addressModel.getProvince(), addressModel.getCity(), addressModel.getArea());
            // A new picker is built and shown on each tap.
            pickerView.show();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_operate_address;
    }
}
