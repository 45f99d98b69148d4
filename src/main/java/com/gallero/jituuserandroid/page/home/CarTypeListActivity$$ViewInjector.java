/*
 * Binds the car type list screen's title, nine filter labels and list view to fields of the target
 * activity, and clears those fields again. inject looks up each view by resource id in source,
 * then casts it to the field's declared type. reset sets the same eleven fields back to null.
 */
package com.gallero.jituuserandroid.page.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.DrawableTextView;

/**
 * Generic over T so any subclass of the activity can reuse this binder, since every field it
 * writes is declared on the activity.
 */
public class CarTypeListActivity$$ViewInjector<T extends CarTypeListActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id in the inflated layout makes binding
     * fail, and the quoted field text identifies which one; the cast step checks that the view
     * fits the field's type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_max_horse_power, "field 'mTvMaxHorsePower'");
        target.mTvMaxHorsePower = finder.castView(view, R.id.tv_max_horse_power, "field 'mTvMaxHorsePower'");
        view = finder.findRequiredView(source, R.id.tv_drive_type, "field 'mTvDriveType'");
        target.mTvDriveType = finder.castView(view, R.id.tv_drive_type, "field 'mTvDriveType'");
        view = finder.findRequiredView(source, R.id.tv_engine_brand, "field 'mTvEngineBrand'");
        target.mTvEngineBrand = finder.castView(view, R.id.tv_engine_brand, "field 'mTvEngineBrand'");
        view = finder.findRequiredView(source, R.id.tv_displacement, "field 'mTvDisplacement'");
        target.mTvDisplacement = finder.castView(view, R.id.tv_displacement, "field 'mTvDisplacement'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_emission_standard, "field 'mTvEmissionStandard'");
        target.mTvEmissionStandard = finder.castView(view, R.id.tv_emission_standard, "field 'mTvEmissionStandard'");
        view = finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'");
        target.mTvStyle = finder.castView(view, R.id.tv_style, "field 'mTvStyle'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
        view = finder.findRequiredView(source, R.id.tv_gearbox, "field 'mTvGearbox'");
        target.mTvGearbox = finder.castView(view, R.id.tv_gearbox, "field 'mTvGearbox'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    }

    /**
     * Nulls the same eleven fields that inject set, so the activity stops holding view references;
     * any later use of a field before injecting again would see null.
     */
    @Override public void reset(T target) {
        target.mTvTitle = null;
        target.mTvMaxHorsePower = null;
        target.mTvDriveType = null;
        target.mTvEngineBrand = null;
        target.mTvDisplacement = null;
        target.mRecyclerView = null;
        target.mTvEmissionStandard = null;
        target.mTvStyle = null;
        target.mTvVersion = null;
        target.mTvGearbox = null;
        target.mTvType = null;
    }
}
