/*
 * Shows the user's saved vehicle types as a list where each row can be made the default or
 * deleted, and tapping a row opens its car details. ManageVehicleTypeWorker reloads the list on
 * every resume and after each successful set-default or delete. It reports back through the
 * ManageVehicleTypeV2P.View callbacks below. Those callbacks switch between the list and the empty
 * or error NullDataView, and between the add button and the hint, depending on how many items came
 * back.
 */
package com.gallero.jituuserandroid.page.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.store.MyVehicleTypeDto;
import com.gallero.jituuserandroid.function.store.managevehicletype.ManageVehicleTypeV2P;
import com.gallero.jituuserandroid.function.store.managevehicletype.ManageVehicleTypeWorker;
import com.gallero.jituuserandroid.page.home.CarDetailsActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

/**
 * 管理车型
 *
 */
public class ManageVehicleTypeActivity extends MvpActivity implements ManageVehicleTypeV2P.View {

  /**
   * Filled in by the view injector and nulled again by its reset.
   */
  @InjectView(R.id.null_data_view) NullDataView nullDataView;
  @InjectView(R.id.recycler_view) RecyclerView recyclerView;
  @InjectView(R.id.tv_add_vehicle_type) TextView addVehicleTypeTv;
  @InjectView(R.id.tv_hint) TextView hintTv;

  /**
   * Created and registered as a presenter in initData. Every load, set-default and delete request
   * goes through it.
   */
  private ManageVehicleTypeWorker worker;

  @Override protected int layoutId() {
    return R.layout.activity_manage_vehicle_type;
  }

  @Override protected void initData() {
    super.initData();
    addPresenter(worker = new ManageVehicleTypeWorker(this));
  }

  @Override protected void initComponent() {
    super.initComponent();
    // Builds the hint from two coloured parts: the colon label in orange-red, then the add-vehicle
    // hint in medium grey.
    hintTv.setText(SpannableStringUtils.getBuilder("")
        .append(getString(R.string.text_label_colon))
        .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))

        .append(getString(R.string.text_add_vehicle_type_hint))
        .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
        .create());

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(10), 0, 2, 1));
    // adapter is a field initialised when the activity is constructed, so it already exists here.
    // Its rows are only filled in by getMyVehicleTypeSuccess.
    recyclerView.setAdapter(adapter);
    nullDataView.setOnOperateListener(operateListener);
  }

  @Override protected void initListener() {
    super.initListener();
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View itemView, int position) {
        // Opens CarDetailsActivity without closing this screen. It passes the row's car id, its
        // child brand name and a fixed car type of 1 under the intent_child_* keys.
        MyVehicleTypeDto.MineListBean mineListBean = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("intent_child_car_brand_model_id", mineListBean.getCarId());
        bundle.putString("intent_child_car_brand_name", mineListBean.getChildCarBrandName());
        bundle.putInt("intent_child_car_type", 1);
        gotoActivityNotClose(CarDetailsActivity.class, bundle);
      }

      @Override public void onItemLongClick(View itemView, int position) {
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloading on resume, not just once at creation, means that returning from the add or
    // car-details screens shows the current list.
    worker.getMyVehicleType();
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
    // The NullDataView refresh action repeats the same load.
    @Override public void onRefreshOperate() {
      worker.getMyVehicleType();
    }
  };

  private QuickAdapter<MyVehicleTypeDto.MineListBean> adapter = new QuickAdapter<MyVehicleTypeDto.MineListBean>(this, R.layout.item_garage) {
    @Override protected void convert(BaseAdapterHelper helper, final MyVehicleTypeDto.MineListBean bean) {
      GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getCarBrandImg()), helper.getImageView(R.id.iv_icon));
      helper.setText(R.id.tv_name, getString(R.string.format_hyphen,  bean.getChildCarBrandName(), bean.getCarType()));
      helper.setText(R.id.tv_describe, getString(R.string.format_space,  bean.getStyle(), bean.getCarDisplacement(), bean.getCarDriveType(), bean.getCarVersion()));
      TextView tvSetDefault = helper.getTextView(R.id.tv_set_default);
      // A sign of 0 marks the default row: its button shows the already-set text and is disabled.
      // Any other value shows set-as-default and enables the button.
      if (bean.getSign() == 0) {
        helper.setText(R.id.tv_set_default,  getString(R.string.text_already_set_as_default));
        tvSetDefault.setEnabled(false);
      } else {
        helper.setText(R.id.tv_set_default,  getString(R.string.text_set_as_default));
        tvSetDefault.setEnabled(true);
      }

      helper.setOnClickListener(R.id.tv_set_default, new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Checked again at click time, so the default row never sends a set-default request.
          if (bean.getSign() != 0) {
            // 设为默认
            worker.setDefaultVehicleType(bean);
          }
        }
      });
      // Deletion is requested at once. The row disappears only after deleteVehicleTypeSuccess
      // reloads the list.
      helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
        @Override public void onClick(View view) {
          // 删除车型
          worker.deleteVehicleType(bean);
        }
      });
    }
  };

  ////////////////////////// 获取我的车库的回调

  @Override public void getMyVehicleTypeSuccess(MyVehicleTypeDto myVehicleType) {
    adapter.replaceAll(myVehicleType.getMineList());
    // An empty list shows the empty state with its refresh action and the add button, and hides
    // the list and the hint.
    if (adapter.getItemCount() == 0) {
      nullDataView.show(R.mipmap.icon_null_vehicle_type, getString(R.string.format_null_data, getString(R.string.text_my_vehicle_type)), getString(R.string.text_click_refresh), 2);
      recyclerView.setVisibility(View.INVISIBLE);
      addVehicleTypeTv.setVisibility(View.VISIBLE);
      hintTv.setVisibility(View.GONE);
    } else {
      nullDataView.hide();
      recyclerView.setVisibility(View.VISIBLE);
      // Exactly five items swaps the add button for the hint. For example, 4 items keep the add
      // button visible and the hint gone, while 5 hide the add button and show the hint.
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
    // Error code -2 selects NullDataView mode 1 and -4 selects mode 0; any other code selects mode
    // 2.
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
    // Only the list is hidden on failure. The add button and hint keep the visibility that the
    // last successful load gave them.
    recyclerView.setVisibility(View.INVISIBLE);
  }

  ///////////////////////////////// 设为默认的回调

  @Override public void setDefaultVehicleTypeSuccess() {
    // Reloads instead of editing rows in place, so the sign values, and with them the enabled
    // buttons, come from a fresh fetch.
    worker.getMyVehicleType();
  }

  @Override public void setDefaultVehicleTypeFailed(String code, String errorMsg) {
    // The list stays as it was; only the message is shown.
    ToastUtil.show(errorMsg);
  }

  ///////////////////////////////// 删除的回调

  @Override public void deleteVehicleTypeSuccess() {
    worker.getMyVehicleType();
  }

  @Override public void deleteVehicleTypeFailed(String code, String errorMsg) {
    ToastUtil.show(errorMsg);
  }
}
