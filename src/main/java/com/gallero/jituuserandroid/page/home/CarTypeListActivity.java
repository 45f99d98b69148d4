/*
 * Shows the car models under one child brand, with nine dropdown filters above the list. The brand
 * id and name come from the launching Bundle, initData registers a GetCarListWorker presenter, and
 * initComponent builds the list and requests the cars; the worker answers through
 * getCarListSuccess or getCarListFailed. Each filter label keeps its current DefaultSortModel
 * choice in its view tag. The success callback fills empty tags with the first option and caches
 * each option list. Picking from a popup updates that tag and asks the worker to filter with all
 * nine tags at once.
 */
package com.gallero.jituuserandroid.page.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CarTypeListAdapter;
import com.gallero.jituuserandroid.dto.home.CarListDto;
import com.gallero.jituuserandroid.function.home.getcarlist.GetCarListV2P;
import com.gallero.jituuserandroid.function.home.getcarlist.GetCarListWorker;
import com.gallero.jituuserandroid.model.DefaultSortModel;
import com.gallero.jituuserandroid.page.base.BasePopupWindow;
import com.gallero.jituuserandroid.widget.DefaultSortPopupWindow;
import com.gallero.jituuserandroid.widget.DrawableTextView;

import java.util.List;

/**
 * 车型列表页
 */
public class CarTypeListActivity extends MvpActivity implements GetCarListV2P.View {

    @InjectView(R.id.tv_title) TextView mTvTitle;
    @InjectView(R.id.tv_max_horse_power) DrawableTextView mTvMaxHorsePower;
    @InjectView(R.id.tv_drive_type) DrawableTextView mTvDriveType;
    @InjectView(R.id.tv_engine_brand) DrawableTextView mTvEngineBrand;
    @InjectView(R.id.tv_displacement) DrawableTextView mTvDisplacement;
    @InjectView(R.id.recycler_view) RecyclerView mRecyclerView;
    @InjectView(R.id.tv_emission_standard) DrawableTextView mTvEmissionStandard;
    @InjectView(R.id.tv_style) DrawableTextView mTvStyle;
    @InjectView(R.id.tv_version) DrawableTextView mTvVersion;
    @InjectView(R.id.tv_gearbox) DrawableTextView mTvGearbox;
    @InjectView(R.id.tv_type) DrawableTextView mTvType;

    /**
     * Stays -1 when the launching Bundle has no brand id, and that -1 is then sent to the worker
     * unchanged.
     */
    private int childCarBrandId = -1;
    private String childCarBrandName = null;
    private GetCarListWorker getCarListWorker = null;

    /**
     * Option lists for the nine popups; each stays null until getCarListSuccess stores the list
     * the worker returned.
     */
    private List<DefaultSortModel> maxHorsePowerSort = null;
    private List<DefaultSortModel> driveTypeSort = null;
    private List<DefaultSortModel> engineBrandSort = null;
    private List<DefaultSortModel> displacementSort = null;
    private List<DefaultSortModel> emissionStandardSort = null;
    private List<DefaultSortModel> styleSort = null;
    private List<DefaultSortModel> versionSort = null;
    private List<DefaultSortModel> gearboxSort = null;
    private List<DefaultSortModel> typeSort = null;

    private CarTypeListAdapter carTypeListAdapter = null;

    /**
     * Red marks a label holding a real filter choice, and grey marks one whose choice has sortId
     * -1; see onFilterClick.
     */
    private int validColor = Color.parseColor("#FF0000");
    private int invalidColor = Color.parseColor("#333333");

    @Override protected int layoutId() {
        return R.layout.activity_car_type_list;
    }

    @Override protected void receiveDataFromPreActivity(Bundle intent) {
        // The default values mean a missing id becomes -1 and a missing name becomes an empty
        // title.
        childCarBrandId = intent.getInt("intent_child_car_brand_id", -1);
        childCarBrandName = intent.getString("intent_child_car_brand_name", "");
    }

    @Override protected void initData() {
        super.initData();
        // The worker is created here because initComponent calls it straight away, so this must
        // run before initComponent.
        addPresenter(getCarListWorker = new GetCarListWorker());
    }

    @Override protected void initComponent() {
        super.initComponent();

        mTvTitle.setText(childCarBrandName);

        // 车辆列表视图初始化
        carTypeListAdapter = new CarTypeListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(carTypeListAdapter);

        // The loading indicator opened here is closed by whichever callback the worker calls,
        // success or failure.
        LoadingUtil.show();
        getCarListWorker.getCarList(childCarBrandId);
    }

    @Override protected void initListener() {
        // The listener is attached to the adapter built in initComponent, so this depends on
        // initComponent having run first.
        super.initListener();

        // 车型列表视图点击监听
        carTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // The position is read from the adapter, so the item matches what is currently
                // shown, including after a filter replaced the list.
                CarListDto.ListBean carBrandModelBean = (CarListDto.ListBean) carTypeListAdapter.getItem(position);
                Bundle extras = new Bundle();
                extras.putInt("intent_child_car_brand_model_id", carBrandModelBean.getCarId());
                extras.putString("intent_child_car_brand_name", childCarBrandName);
                // The fixed value 2 is passed through as the car type extra, together with the
                // clicked car's id and this screen's brand name.
                extras.putInt("intent_child_car_type", 2);
                // Opens the details screen and leaves this one on the back stack, so returning
                // keeps the filters and list as they were.
                gotoActivityNotClose(CarDetailsActivity.class, extras);
            }

            @Override public void onItemLongClick(View view, int position) {
            }
        });
    }

    /** 刷新车辆列表 */
    private void refreshCarList() {
        // Each tag is the choice last stored by setFilterSort or by a popup selection. A tag is
        // null only if no success callback has set it yet.
        LoadingUtil.show();
        DefaultSortModel maxHorsePower = (DefaultSortModel) mTvMaxHorsePower.getTag();
        DefaultSortModel driveType = (DefaultSortModel) mTvDriveType.getTag();
        DefaultSortModel engineBrand = (DefaultSortModel) mTvEngineBrand.getTag();
        DefaultSortModel emissionStandard = (DefaultSortModel) mTvEmissionStandard.getTag();
        DefaultSortModel style = (DefaultSortModel) mTvStyle.getTag();
        DefaultSortModel version = (DefaultSortModel) mTvVersion.getTag();
        DefaultSortModel displacement = (DefaultSortModel) mTvDisplacement.getTag();
        DefaultSortModel gearbox = (DefaultSortModel) mTvGearbox.getTag();
        DefaultSortModel type = (DefaultSortModel) mTvType.getTag();

        // Arguments go in the worker's parameter order, which differs from the field order:
        // displacement comes after version here, so swapping them would filter on the wrong
        // values.
        getCarListWorker.filterCarList(maxHorsePower,
                driveType,
                engineBrand,
                emissionStandard,
                style,
                version,
                displacement,
                gearbox,
                type);
    }

    /**
     * Opens the option popup under the tapped label, with the label's current tag preselected. On
     * selection it writes the new model back into that same tag.
     */
    private void onFilterClick(List<DefaultSortModel> list, final DrawableTextView drawableTextView) {
        DefaultSortModel defaultSort = (DefaultSortModel) drawableTextView.getTag();

        DefaultSortPopupWindow popupWindow = new DefaultSortPopupWindow(this, list, defaultSort);
        popupWindow.setOnItemSelectListener(new DefaultSortPopupWindow.OnItemSelectListener() {
            @Override public void onItemSelect(int position, DefaultSortModel model) {
                // Clears the highlight at once, rather than waiting for the popup's onDismiss.
                drawableTextView.setSelected(false);
                drawableTextView.setTag(model);
                drawableTextView.setText(model.getShowSort());

                // A sortId of -1 is drawn grey as an unset filter; for example, choosing an entry
                // whose sortId is 5 turns the label red, and choosing the -1 entry turns it grey
                // again.
                if (model.getSortId() == -1) drawableTextView.setTextColor(invalidColor);
                else drawableTextView.setTextColor(validColor);

                // Every selection sends a new filter request, even when the same entry is picked
                // again.
                refreshCarList();
            }
        });
        // Keeps the label's selected state in step with the popup being open.
        popupWindow.setOnPopupWindowListener(new BasePopupWindow.OnPopupWindowListener() {
            @Override public void onShow() {
                drawableTextView.setSelected(true);
            }

            @Override public void onDismiss() {
                drawableTextView.setSelected(false);
            }
        });
        popupWindow.showAsDropDown(drawableTextView);
    }

    /** 最大功率 */
    public void onMaxHorsePowerClick(View view) {
        // The nine handlers below differ only in which cached list and label they pass; the list
        // is null until the first success callback.
        onFilterClick(maxHorsePowerSort, mTvMaxHorsePower);
    }

    /** 驱动方式 */
    public void onDriveTypeClick(View view) {
        onFilterClick(driveTypeSort, mTvDriveType);
    }

    /** 发动机品牌 */
    public void onEngineBrandClick(View view) {
        onFilterClick(engineBrandSort, mTvEngineBrand);
    }

    /** 排放标准 */
    public void onEmissionStandardClick(View view) {
        onFilterClick(emissionStandardSort, mTvEmissionStandard);
    }

    /** 车辆款式 */
    public void onStyleClick(View view) {
        onFilterClick(styleSort, mTvStyle);
    }

    /** 车辆版本 */
    public void onVersionClick(View view) {
        onFilterClick(versionSort, mTvVersion);
    }

    /** 车辆排量 */
    public void onDisplacementClick(View view) {
        onFilterClick(displacementSort, mTvDisplacement);
    }

    /** 车辆变速箱 */
    public void onGearboxClick(View view) {
        onFilterClick(gearboxSort, mTvGearbox);
    }

    /** 车辆种类 */
    public void onTypeClick(View view) {
        onFilterClick(typeSort, mTvType);
    }

    private void setFilterSort(DrawableTextView drawableTextView, List<DefaultSortModel> list) {
        // An existing tag is kept, so a choice the user made survives a later success callback;
        // only an unset label falls back to the first option.
        DefaultSortModel defaultSort = (DefaultSortModel) drawableTextView.getTag();
        if (defaultSort == null) {
            // An empty option list makes get(0) throw IndexOutOfBoundsException here.
            defaultSort = list.get(0);
        }
        drawableTextView.setTag(defaultSort);
        drawableTextView.setText(defaultSort.getShowSort());
    }

    @Override public void getCarListSuccess(List<DefaultSortModel> maxHorsePowerSort,
                                            List<DefaultSortModel> driveTypeSort,
                                            List<DefaultSortModel> engineBrandSort,
                                            List<DefaultSortModel> emissionStandardSort,
                                            List<DefaultSortModel> styleSort,
                                            List<DefaultSortModel> versionSort,
                                            List<DefaultSortModel> displacementSort,
                                            List<DefaultSortModel> gearboxSort,
                                            List<DefaultSortModel> typeSort,
                                            List<CarListDto.ListBean> carList) {
        // Each filter is set up first and then its list is cached; the cached list is what that
        // filter's popup will show.
        LoadingUtil.hidden();

        setFilterSort(mTvMaxHorsePower, maxHorsePowerSort);
        this.maxHorsePowerSort = maxHorsePowerSort;

        setFilterSort(mTvDriveType, driveTypeSort);
        this.driveTypeSort = driveTypeSort;

        setFilterSort(mTvEngineBrand, engineBrandSort);
        this.engineBrandSort = engineBrandSort;

        setFilterSort(mTvEmissionStandard, emissionStandardSort);
        this.emissionStandardSort = emissionStandardSort;

        setFilterSort(mTvStyle, styleSort);
        this.styleSort = styleSort;

        setFilterSort(mTvVersion, versionSort);
        this.versionSort = versionSort;

        setFilterSort(mTvDisplacement, displacementSort);
        this.displacementSort = displacementSort;

        setFilterSort(mTvGearbox, gearboxSort);
        this.gearboxSort = gearboxSort;

        setFilterSort(mTvType, typeSort);
        this.typeSort = typeSort;

        // Replaces the adapter contents instead of appending, so each filter result fully replaces
        // the previous list.
        carTypeListAdapter.replaceAll(carList);
    }

    @Override public void getCarListFailed(String errorCode, String errorMessage) {
        LoadingUtil.hidden();
        // Only the message is shown; the labels, cached lists and current list stay as they were.
        ToastUtil.show(errorMessage);
    }
}
