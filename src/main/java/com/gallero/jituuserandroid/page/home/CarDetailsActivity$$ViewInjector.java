/*
 * Binds CarDetailsActivity's 27 view fields to the views of its layout with one lookup and cast
 * per field, and clears the same fields in reset. inject goes through the ids in a fixed order.
 * findRequiredView throws when a view is missing and names the field in its message, so a layout
 * that lacks one id stops the binding there, with the earlier fields already set. No click
 * listeners are attached here. reset nulls every field that inject sets, and after it any use of
 * these views throws a NullPointerException.
 */
package com.gallero.jituuserandroid.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class CarDetailsActivity$$ViewInjector<T extends CarDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is held only until the cast that
    // follows it.
    View view;
    // The title and add views come first; the activity sets the title from the passed brand name
    // and shows or hides the add view by mode.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    // This is the only ImageView; its type comes from the target field, so a view of another type
    // under iv_brand_icon makes this assignment throw.
    view = finder.findRequiredView(source, R.id.iv_brand_icon, "field 'mIvBrandIcon'");
    target.mIvBrandIcon = finder.castView(view, R.id.iv_brand_icon, "field 'mIvBrandIcon'");
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'mTvChildName'");
    target.mTvChildName = finder.castView(view, R.id.tv_child_name, "field 'mTvChildName'");
    // In setDetailsData, tv_year and productYear both show the product year, and tv_car_type and
    // car_brand_type both show the brand type.
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType'");
    target.mTvCarType = finder.castView(view, R.id.tv_car_type, "field 'mTvCarType'");
    // From here on the ids drop the tv_ prefix while the fields keep mTv. The description string
    // names the field rather than the id, so an error message points at the Java field.
    view = finder.findRequiredView(source, R.id.car_displacement, "field 'mTvCarDisplacement'");
    target.mTvCarDisplacement = finder.castView(view, R.id.car_displacement, "field 'mTvCarDisplacement'");
    view = finder.findRequiredView(source, R.id.car_engine_type, "field 'mTvCarEngineType'");
    target.mTvCarEngineType = finder.castView(view, R.id.car_engine_type, "field 'mTvCarEngineType'");
    view = finder.findRequiredView(source, R.id.car_engine_brand, "field 'mTvCarEngineBrand'");
    target.mTvCarEngineBrand = finder.castView(view, R.id.car_engine_brand, "field 'mTvCarEngineBrand'");
    view = finder.findRequiredView(source, R.id.car_gearbox, "field 'mTvCarGearbox'");
    target.mTvCarGearbox = finder.castView(view, R.id.car_gearbox, "field 'mTvCarGearbox'");
    view = finder.findRequiredView(source, R.id.car_speed_ratio, "field 'mTvCarSpeedRatio'");
    target.mTvCarSpeedRatio = finder.castView(view, R.id.car_speed_ratio, "field 'mTvCarSpeedRatio'");
    view = finder.findRequiredView(source, R.id.car_drive_type, "field 'mTvCarDriveType'");
    target.mTvCarDriveType = finder.castView(view, R.id.car_drive_type, "field 'mTvCarDriveType'");
    // Each row maps one id to one field. Renaming a field means changing both the assignment and
    // the description string.
    view = finder.findRequiredView(source, R.id.car_max_horse_power, "field 'mTvCarMaxHorsePower'");
    target.mTvCarMaxHorsePower = finder.castView(view, R.id.car_max_horse_power, "field 'mTvCarMaxHorsePower'");
    view = finder.findRequiredView(source, R.id.car_max_power, "field 'mTvCarMaxPower'");
    target.mTvCarMaxPower = finder.castView(view, R.id.car_max_power, "field 'mTvCarMaxPower'");
    view = finder.findRequiredView(source, R.id.car_fuel_type, "field 'mTvCarFuelType'");
    target.mTvCarFuelType = finder.castView(view, R.id.car_fuel_type, "field 'mTvCarFuelType'");
    view = finder.findRequiredView(source, R.id.car_emission_standard, "field 'mTvCarEmissionStandard'");
    target.mTvCarEmissionStandard = finder.castView(view, R.id.car_emission_standard, "field 'mTvCarEmissionStandard'");
    view = finder.findRequiredView(source, R.id.car_tyre_series, "field 'mTvCarTyreSeries'");
    target.mTvCarTyreSeries = finder.castView(view, R.id.car_tyre_series, "field 'mTvCarTyreSeries'");
    view = finder.findRequiredView(source, R.id.car_tyre_type, "field 'mTvCarTyreType'");
    target.mTvCarTyreType = finder.castView(view, R.id.car_tyre_type, "field 'mTvCarTyreType'");
    view = finder.findRequiredView(source, R.id.car_post_treatment_one, "field 'mTvCarPostTreatmentOne'");
    target.mTvCarPostTreatmentOne = finder.castView(view, R.id.car_post_treatment_one, "field 'mTvCarPostTreatmentOne'");
    view = finder.findRequiredView(source, R.id.car_post_treatment_two, "field 'mTvCarPostTreatmentTwo'");
    target.mTvCarPostTreatmentTwo = finder.castView(view, R.id.car_post_treatment_two, "field 'mTvCarPostTreatmentTwo'");
    // The last seven fields drop the mTv prefix but are still TextViews. rpm, child_car_brand and
    // productYear are the ids without a tv_, iv_ or car_ prefix.
    view = finder.findRequiredView(source, R.id.rpm, "field 'mRpm'");
    target.mRpm = finder.castView(view, R.id.rpm, "field 'mRpm'");
    view = finder.findRequiredView(source, R.id.child_car_brand, "field 'mChildCarBrand'");
    target.mChildCarBrand = finder.castView(view, R.id.child_car_brand, "field 'mChildCarBrand'");
    view = finder.findRequiredView(source, R.id.productYear, "field 'mProductYear'");
    target.mProductYear = finder.castView(view, R.id.productYear, "field 'mProductYear'");
    view = finder.findRequiredView(source, R.id.car_style, "field 'mCarStyle'");
    target.mCarStyle = finder.castView(view, R.id.car_style, "field 'mCarStyle'");
    view = finder.findRequiredView(source, R.id.car_brand_type, "field 'mCarBrandType'");
    target.mCarBrandType = finder.castView(view, R.id.car_brand_type, "field 'mCarBrandType'");
    view = finder.findRequiredView(source, R.id.car_public_type, "field 'mCarPublicType'");
    target.mCarPublicType = finder.castView(view, R.id.car_public_type, "field 'mCarPublicType'");
    // car_version is the last lookup; once it returns, all 27 fields are non-null.
    view = finder.findRequiredView(source, R.id.car_version, "field 'mCarVersion'");
    target.mCarVersion = finder.castView(view, R.id.car_version, "field 'mCarVersion'");
  }

  /**
   * Nulls the fields in the order inject set them. It drops only the references held by the target
   * and leaves the views themselves untouched.
   */
  @Override public void reset(T target) {
    target.mTvTitle = null;
    target.mTvAdd = null;
    target.mIvBrandIcon = null;
    target.mTvChildName = null;
    target.mTvYear = null;
    target.mTvCarType = null;
    target.mTvCarDisplacement = null;
    target.mTvCarEngineType = null;
    target.mTvCarEngineBrand = null;
    target.mTvCarGearbox = null;
    target.mTvCarSpeedRatio = null;
    target.mTvCarDriveType = null;
    target.mTvCarMaxHorsePower = null;
    target.mTvCarMaxPower = null;
    target.mTvCarFuelType = null;
    target.mTvCarEmissionStandard = null;
    target.mTvCarTyreSeries = null;
    target.mTvCarTyreType = null;
    target.mTvCarPostTreatmentOne = null;
    target.mTvCarPostTreatmentTwo = null;
    // The seven fields bound last are cleared last, as in inject. A field added to inject also
    // needs a line here, or it keeps its view after reset.
    target.mRpm = null;
    target.mChildCarBrand = null;
    target.mProductYear = null;
    target.mCarStyle = null;
    target.mCarBrandType = null;
    target.mCarPublicType = null;
    target.mCarVersion = null;
  }
}
