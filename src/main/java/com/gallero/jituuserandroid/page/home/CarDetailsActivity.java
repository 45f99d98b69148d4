/*
 * Shows the full specification of one vehicle model and, in add mode, lets the user take it as
 * their default vehicle type. The previous screen passes a brand name, a model id and a mode.
 * initData creates the two workers, initComponent sets up the title and add view and requests the
 * details, and getCarDetailsSuccess copies the result into the text views and keeps it in model.
 * add() saves the model through BrandWorker when the user is logged in and only locally when not.
 * A successful save and the logged-out path both end by closing AddVehicleTypeActivity,
 * CarTypeListActivity and this screen.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.AppManager;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.CarDetailsDto;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;
import com.gallero.jituuserandroid.function.home.getcardetails.GetCarDetailsV2P;
import com.gallero.jituuserandroid.function.home.getcardetails.GetCarDetailsWorker;
import com.gallero.jituuserandroid.function.store.brand.BrandV2P;
import com.gallero.jituuserandroid.function.store.brand.BrandWorker;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;

public class CarDetailsActivity extends MvpActivity implements GetCarDetailsV2P.View,BrandV2P.View{
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_add)
    TextView mTvAdd;
    @InjectView(R.id.iv_brand_icon)
    ImageView mIvBrandIcon;
    @InjectView(R.id.tv_child_name)
    TextView mTvChildName;
    @InjectView(R.id.tv_year)
    TextView mTvYear;
    @InjectView(R.id.tv_car_type)
    TextView mTvCarType;
    @InjectView(R.id.car_displacement)
    TextView mTvCarDisplacement;
    @InjectView(R.id.car_engine_type)
    TextView mTvCarEngineType;
    @InjectView(R.id.car_engine_brand)
    TextView mTvCarEngineBrand;
    @InjectView(R.id.car_gearbox)
    TextView mTvCarGearbox;
    @InjectView(R.id.car_speed_ratio)
    TextView mTvCarSpeedRatio;
    @InjectView(R.id.car_drive_type)
    TextView mTvCarDriveType;
    @InjectView(R.id.car_max_horse_power)
    TextView mTvCarMaxHorsePower;
    @InjectView(R.id.car_max_power)
    TextView mTvCarMaxPower;
    @InjectView(R.id.car_fuel_type)
    TextView mTvCarFuelType;
    @InjectView(R.id.car_emission_standard)
    TextView mTvCarEmissionStandard;
    @InjectView(R.id.car_tyre_series)
    TextView mTvCarTyreSeries;
    @InjectView(R.id.car_tyre_type)
    TextView mTvCarTyreType;
    @InjectView(R.id.car_post_treatment_one)
    TextView mTvCarPostTreatmentOne;
    @InjectView(R.id.car_post_treatment_two)
    TextView mTvCarPostTreatmentTwo;

    private GetCarDetailsWorker getCarDetailsWorker = null;
    private BrandWorker brandWorker;

    @InjectView(R.id.rpm)
    TextView mRpm;
    @InjectView(R.id.child_car_brand)
    TextView mChildCarBrand;
    @InjectView(R.id.productYear)
    TextView mProductYear;
    @InjectView(R.id.car_style)
    TextView mCarStyle;
    @InjectView(R.id.car_brand_type)
    TextView mCarBrandType;
    @InjectView(R.id.car_public_type)
    TextView mCarPublicType;
    @InjectView(R.id.car_version)
    TextView mCarVersion;

    /**
     * These stay at -1 and null until receiveDataFromPreActivity fills them; the id is sent both
     * to the details request and to addVehicleType.
     */
    private int childCarBrandModelId = -1;
    private String childCarBrandName = null;
    
    /**
     * Set only by a non-null details result. add() does nothing while it is null, and the saved
     * default vehicle type is built from it.
     */
    private CarDetailsDto.ModelBean model;
    private int childCarType = -1;

    @Override
    protected void receiveDataFromPreActivity(Bundle data) {
        super.receiveDataFromPreActivity(data);
        // Missing extras fall back to an empty title, model id -1 and type 1. A screen opened
        // without a type therefore shows the details with the add view hidden.
        childCarBrandName = data.getString("intent_child_car_brand_name","");
        childCarBrandModelId = data.getInt("intent_child_car_brand_model_id",-1);
        childCarType = data.getInt("intent_child_car_type",1);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_car_details;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        //type:1为查看详情,2为添加车型
        if(childCarType == 2){
            mTvAdd.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE, so the add view still takes its space in the layout.
            mTvAdd.setVisibility(View.INVISIBLE);
        }
        mTvTitle.setText(childCarBrandName);
        // Either the success callback or the failure callback hides the loading indicator.
        LoadingUtil.show();
        // getCarDetailsWorker is assigned only in initData, so this call relies on initData having
        // run before initComponent.
        getCarDetailsWorker.getCarDetailsInfo(childCarBrandModelId);

    }

    @Override
    protected void initData() {
        super.initData();
        // Both workers are passed to addPresenter; BrandWorker is given this activity, while
        // GetCarDetailsWorker takes no argument.
        addPresenter(getCarDetailsWorker = new GetCarDetailsWorker());
        addPresenter(brandWorker = new BrandWorker(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void getCarDetailsSuccess(CarDetailsDto.ModelBean model) {
        LoadingUtil.hidden();
        setDetailsData(model);
    }

    @Override
    public void getCarDetailsFailed(String code, String errorMsg) {
        LoadingUtil.hidden();
        // Only the message is shown. The views keep their layout defaults and model stays null, so
        // add() has no effect.
        ToastUtil.show(errorMsg);
    }
    
    private void setDetailsData(CarDetailsDto.ModelBean bean){
        // A null bean changes nothing and leaves model as it was.
        if(bean != null){
            model = bean;
            GlideUtil.loadPicture(bean.getCarBrandImg(),mIvBrandIcon);
            mTvChildName.setText(bean.getCarType());
            // mTvCarType and mCarBrandType both show getCarBrandType, mTvYear and mProductYear
            // both show getProductYear, and mTvChildName shows getCarType.
            mTvCarType.setText(bean.getCarBrandType());
            mTvYear.setText(bean.getProductYear());
            mTvCarDisplacement.setText(bean.getCarDisplacement());
            mTvCarEngineType.setText(bean.getCarEngineType());
            mTvCarEngineBrand.setText(bean.getCarEngineBrand());
            mTvCarGearbox.setText(bean.getCarGearbox());
            mTvCarSpeedRatio.setText(bean.getCarSpeedRatio());
            mTvCarDriveType.setText(bean.getCarDriveType());
            mTvCarMaxHorsePower.setText(bean.getCarMaxHorsePower());
            mTvCarMaxPower.setText(bean.getCarMaxPower());
            mTvCarFuelType.setText(bean.getCarFuelType());
            mTvCarEmissionStandard.setText(bean.getCarEmissionStandard());
            mTvCarTyreSeries.setText(bean.getCarTyreSeries());
            mTvCarTyreType.setText(bean.getCarTyreType());
            mTvCarPostTreatmentOne.setText(bean.getCarPostTreatmentOne());
            mTvCarPostTreatmentTwo.setText(bean.getCarPostTreatmentTwo());
            mRpm.setText(bean.getRpm());
            mChildCarBrand.setText(bean.getChildCarBrandName());
            mProductYear.setText(bean.getProductYear());
            mCarStyle.setText(bean.getStyle());
            mCarBrandType.setText(bean.getCarBrandType());
            mCarPublicType.setText(bean.getCarPublicType());
            mCarVersion.setText(bean.getCarVersion());
        }
    }

    /**
     *  添加
     */
    public void add(View view){
        // Taps do nothing until a details result has arrived, because both branches need model.
        if(model == null){
            return;
        }
        if(UserUtil.isLogin()){
            LoadingUtil.show();
            // Sends the passed brand name, the model's car type and the model id; the result
            // arrives in addVehicleTypeSuccess or addVehicleTypeFailed.
            brandWorker.addVehicleType(childCarBrandName,model.getCarType(),childCarBrandModelId);
        }else{
            // When logged out, no request is made. The model is kept only as the local default,
            // and the same three screens close as after a successful save.
            UserUtil.setDefaultVehicleType(new VehicleTypeModel(model));
            // AddVehicleTypeActivity and CarTypeListActivity are looked up through AppManager and
            // finished before this activity finishes.
            AppManager.getInstance().getActivity(AddVehicleTypeActivity.class).finish();
            AppManager.getInstance().getActivity(CarTypeListActivity.class).finish();
            finish();
        }
    }

    @Override
    public void addVehicleTypeSuccess(String code, String msg, int id) {
        LoadingUtil.hidden();
        // After a server save the model is also stored as the local default, and then the three
        // screens close.
        UserUtil.setDefaultVehicleType(new VehicleTypeModel(model));
        AppManager.getInstance().getActivity(AddVehicleTypeActivity.class).finish();
        AppManager.getInstance().getActivity(CarTypeListActivity.class).finish();
        finish();
    }

    @Override
    public void addVehicleTypeFailed(String code, String errorMsg) {
        LoadingUtil.hidden();
        // On failure the screen stays open with model unchanged, so the user can tap add again.
        ToastUtil.show(errorMsg);
    }

    /**
     * Required by BrandV2P.View; this screen takes no action on vehicle type results.
     */
    @Override
    public void getVehicleTypeFailed(String code, String errorMsg) {

    }

    @Override
    public void getVehicleTypeSuccess(VehicleTypeDto vehicleTypeDto, Brand.ListBean brand) {

    }
}
