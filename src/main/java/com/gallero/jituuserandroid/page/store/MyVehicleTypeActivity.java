/*
 * Lists the user's vehicle types, marking the default one with a selected icon and label. Tapping
 * any other row makes it the default, and the screen then closes. MyVehicleTypeWorker loads the
 * list on every resume and on NullDataView refresh, and reports through the MyVehicleTypeV2P.View
 * callbacks. Those callbacks toggle the list, the empty or error view, the manage link, and the
 * add button or hint.
 */
package com.gallero.jituuserandroid.page.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CheckQuickAdapter;
import com.gallero.jituuserandroid.dto.store.MyVehicleTypeDto;
import com.gallero.jituuserandroid.function.store.myvehicletype.MyVehicleTypeV2P;
import com.gallero.jituuserandroid.function.store.myvehicletype.MyVehicleTypeWorker;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

/**
 * 我的车型
 *
 */
public class MyVehicleTypeActivity extends MvpActivity implements MyVehicleTypeV2P.View{

  /**
   * Shown only when the last load returned at least one item; hidden for an empty list and on
   * failure.
   */
  @InjectView(R.id.tv_manage_vehicle_type) TextView manageVehicleTypeTv;
  @InjectView(R.id.null_data_view) NullDataView nullDataView;
  @InjectView(R.id.recycler_view) RecyclerView recyclerView;
  @InjectView(R.id.tv_add_vehicle_type) TextView addVehicleTypeTv;
  @InjectView(R.id.tv_hint) TextView hintTv;

  private MyVehicleTypeWorker worker;

  @Override protected int layoutId() {
    return R.layout.activity_my_vehicle_type;
  }

  @Override protected void initData() {
    super.initData();
    addPresenter(worker = new MyVehicleTypeWorker(this));
  }

  @Override protected void initComponent() {
    super.initComponent();
    hintTv.setText(SpannableStringUtils.getBuilder("")
        .append(getString(R.string.text_label_colon))
        .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))

        .append(getString(R.string.text_add_vehicle_type_hint))
        .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
        .create());

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Separates rows with a thin divider in the divider colour, where the manage screen uses 10dp
    // spacing.
    recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider),
        2, 3));
    recyclerView.setAdapter(adapter);
    nullDataView.setOnOperateListener(operateListener);
    // Row taps go to onItemClickListener, which is the only way to set a default on this screen.
    adapter.setOnItemClickListener(onItemClickListener);
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads each time the screen comes back to the foreground, so changes made on the manage or
    // add screens appear on return.
    worker.getMyVehicleType();
  }

  /**
   * 管理车型
   */
  public void onManageVehicleTypeClick(View view) {
    // This screen stays open underneath, so onResume reloads the list when the manage screen
    // closes.
    gotoActivityNotClose(ManageVehicleTypeActivity.class, null);
  }

  /**
   * 添加车型
   *
   */
  public void addVehicleTypeClick(View view) {
    gotoActivityNotClose(AddVehicleTypeActivity.class, null);
  }

  /////// NullDataView点击操作
  private OnOperateListener operateListener = new OnOperateListener(this) {
    @Override public void onRefreshOperate() {
      worker.getMyVehicleType();
    }
  };

  private CheckQuickAdapter<MyVehicleTypeDto.MineListBean> adapter = new CheckQuickAdapter<MyVehicleTypeDto.MineListBean>(this, R.layout.item_vehicle_type) {
    // Uses the same title and description formats as the manage screen's rows. Each row shows a
    // selection icon and a default label instead of set-default and delete buttons.
    @Override protected void convert(BaseAdapterHelper helper, final MyVehicleTypeDto.MineListBean baen) {
      GlideUtil.loadPicture(JituAppUtil.convertImageUrl(baen.getCarBrandImg()), helper.getImageView(R.id.iv_icon));
      helper.setText(R.id.tv_name, getString(R.string.format_hyphen, baen.getChildCarBrandName(), baen.getCarType()));
      helper.setText(R.id.tv_describe, getString(R.string.format_space, baen.getStyle(), baen.getCarDisplacement(), baen.getCarDriveType(), baen.getCarVersion()));
      ImageView imageView = helper.getImageView(R.id.iv_select);
      // Sign 0 marks the default, which gets the default label and the selected icon. Every other
      // row hides the label and shows the unselected icon.
      if (baen.getSign() == 0) {
        helper.setVisible(R.id.tv_default, View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_selected);
      } else {
        helper.setVisible(R.id.tv_default, View.GONE);
        imageView.setImageResource(R.mipmap.icon_unselect);
      }
    }
  };

  private OnItemClickListener onItemClickListener = new OnItemClickListener() {
    @Override public void onItemClick(View itemView, int position) {
      // A tap on the row whose sign is already 0 does nothing, so the current default never
      // triggers a request.
      if (adapter.getItem(position).getSign() != 0) {
        worker.setDefaultVehicleType(adapter.getItem(position));
      }
    }
    @Override public void onItemLongClick(View itemView, int position) {
    }
  };

  ////////////////////////// 获取我的车库的回调

  @Override public void getMyVehicleTypeSuccess(MyVehicleTypeDto myVehicleType) {
    adapter.replaceAll(myVehicleType.getMineList(), 0);
    if (adapter.getItemCount() == 0) {
      // An empty list hides the manage link, shows the empty state and the add button, and hides
      // the list and the hint.
      manageVehicleTypeTv.setVisibility(View.GONE);
      nullDataView.show(R.mipmap.icon_null_vehicle_type, getString(R.string.format_null_data, getString(R.string.text_my_vehicle_type)), getString(R.string.text_click_refresh), 2);
      recyclerView.setVisibility(View.INVISIBLE);
      addVehicleTypeTv.setVisibility(View.VISIBLE);
      hintTv.setVisibility(View.GONE);
    } else {
      manageVehicleTypeTv.setVisibility(View.VISIBLE);
      nullDataView.hide();
      recyclerView.setVisibility(View.VISIBLE);
      // As on the manage screen, exactly five items hide the add button and show the hint. With 3
      // items, the add button stays visible and the hint stays hidden.
      if (adapter.getItemCount() == 5) {
        addVehicleTypeTv.setVisibility(View.GONE);
        hintTv.setVisibility(View.VISIBLE);
      } else {
        addVehicleTypeTv.setVisibility(View.VISIBLE);
        hintTv.setVisibility(View.GONE);
      }
    }
  }

  @Override public void getMyVehicleTypeFailed(String code, String errorMsg) {
    // Error code -2 selects NullDataView mode 1 and -4 selects mode 0; every other code selects
    // mode 2.
    switch (code){
      case "-2":
        nullDataView.show(1);
        break;
      case "-4":
        nullDataView.show(0);
        break;
      default:
        nullDataView.show(2);
        break;
    }
    // Unlike the success path, failure hides all four other controls and leaves only the error
    // view.
    manageVehicleTypeTv.setVisibility(View.GONE);
    recyclerView.setVisibility(View.INVISIBLE);
    addVehicleTypeTv.setVisibility(View.GONE);
    hintTv.setVisibility(View.GONE);
  }

  ///////////////////////////////// 设为默认的回调

  @Override public void setDefaultVehicleTypeSuccess() {
    // A successful default change closes this screen instead of reloading it.
    finish();
  }

  @Override public void setDefaultVehicleTypeFailed(String code, String errorMsg) {
    // The list stays as it was; only the error message is shown.
    ToastUtil.show(errorMsg);
  }
}
