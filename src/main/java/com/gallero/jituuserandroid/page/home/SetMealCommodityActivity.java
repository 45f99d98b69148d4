/*
 * Shows the maintenance set meals for the user's default vehicle, lets the user pick meals and
 * adjust the products inside them, and totals the price before checkout. On start it reads a
 * column type and id from the launching intent, binds a nested RecyclerView and triggers a
 * refresh. The refresh listener asks SetMealCommodityWorker for data, which answers through
 * getMaintenanceCommoditySuccess or getMaintenanceCommodityFailed. Each meal row keeps its own
 * running total through setTotalMoney; calItemTotalPrice recomputes it whenever a product count,
 * activity tag, deletion or replacement changes, and the bottom bar then shows the sum over
 * selected rows from calActualAmountPaid. Checkout hands the selected meals, as a
 * SetMealOrderModel, to the order confirmation screen.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.CheckTagAdapter;
import com.gallero.jituuserandroid.adapter.SelectQuickAdapter;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.dto.home.MaintenanceCommodityDto;
import com.gallero.jituuserandroid.function.home.setmealcommodity.SetMealCommodityV2P;
import com.gallero.jituuserandroid.function.home.setmealcommodity.SetMealCommodityWorker;
import com.gallero.jituuserandroid.model.SetMealOrderModel;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.page.auth.BindPhoneActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.flowlayout.FlowLayout;
import com.gallero.jituuserandroid.widget.flowlayout.TagFlowLayout;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 保养套餐商品activity
 */
public class SetMealCommodityActivity extends MvpActivity implements SetMealCommodityV2P.View {

    /**
     * Pull-to-refresh container. Each refresh reloads the meal list through the worker, and
     * load-more is turned off in initComponent.
     */
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @InjectView(R.id.tv_title)
    TextView titleTv;

    /**
     * Replaces the list and bottom bar when loading fails or returns no meals. Its operate
     * listener restarts the refresh.
     */
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Bottom-bar total of the selected meals, rewritten after each change that can alter a meal's
     * total.
     */
    @InjectView(R.id.tv_money)
    TextView moneyTv;

    @InjectView(R.id.ll_bottom_bar)
    LinearLayout bottomBarLl;

    /**
     * 请求码-替换商品
     */
    private final int REQUEST_CODE_REPLACE_COMMODITY = 1;

    /**
     * Presenter that fetches the meal data. It is registered with addPresenter in initData and
     * called from the refresh listener.
     */
    private SetMealCommodityWorker worker;
    /**
     * Column type and id from the launching intent, -1 when absent. Both are sent with each data
     * request; the id also goes to the maintenance tips page and the type to the product detail
     * page.
     */
    private int columnType;
    private int columnId;
    /**
     * Outer meal position and inner product position, recorded when a replace button is tapped.
     * onActivityResult reads them back to know which product the returned one replaces.
     */
    private int replacePosition;
    private int replaceItemPosition;

    @Override
    protected int layoutId() {
        return R.layout.activity_set_meal_commodity;
    }

    @Override
    protected void initData() {
        super.initData();

        addPresenter(worker = new SetMealCommodityWorker(this));

        Intent intent = getIntent();
        // Missing extras default to -1, and that value is forwarded unchanged to the worker.
        columnType = intent.getIntExtra("intent_type", -1);
        columnId = intent.getIntExtra("intent_id", -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results leave the list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_REPLACE_COMMODITY && data != null) {
            // 取出数据
            CommodityDto dto = data.getParcelableExtra("intent_object");

            // The returned product overwrites the slot stored at replace time. The meal total is
            // then recomputed from the updated product list, followed by the bottom total.
            MaintenanceCommodityDto.ListBean listBean = adapter.getData().get(replacePosition);
            listBean.getProductList().set(replaceItemPosition, dto);
            float totalPrice = calItemTotalPrice(listBean.getMealPrice().getSellPrice(), listBean.getProductList());
            listBean.setTotalMoney(totalPrice);
            // Rebinding the outer row rebuilds its inner product adapter, which is how the new
            // product gets drawn.
            adapter.notifyItemChanged(replacePosition);

            moneyTv.setText(getMoneySpannableStringBuilder(calActualAmountPaid()));
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        VehicleTypeModel vehicleType = UserUtil.getDefaultVehicleType();
        // 设置车型
        titleTv.setText(getString(R.string.format_hyphen, vehicleType.getCarBrand(), vehicleType.getCarType()));

        // 绑定Adapter
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider), 2, 1));
        // The adapter field is created by its initializer when the activity object is constructed,
        // so it already exists here even though it is declared further down.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        // 设置各种监听
        nullDataView.setOnOperateListener(onOperateListener);
        // Requests carry no page argument, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(onRefreshListener);

        // Starts the first load: autoRefresh fires onRefreshListener, which calls the worker.
        refreshLayout.autoRefresh();
    }

    /**
     * 计算单个套餐的总价
     *
     * @param mealMoney   单个套餐的价格
     * @param commodities 套餐里的商品
     * @return 套餐总价
     */
    private float calItemTotalPrice(float mealMoney, List<CommodityDto> commodities) {
        // Sums count times sell price per product, subtracts each checked activity whose minimum
        // is not above that product's line amount, then adds the meal price. Example: with a meal
        // price of 50, one product at count 2 and price 30 gives 60. A checked activity with
        // minimum 50 and discount 10 applies, so the total is 60 - 10 + 50 = 100; with a minimum
        // of 80 the discount is skipped and the total is 110.
        float totalPrice = 0.00f;

        for (CommodityDto commodityDto : commodities) {
            float itemPrice = Float.valueOf(commodityDto.getCount()) * commodityDto.getProductSellPrice();
            totalPrice += itemPrice;

            // 计算活动的优惠金额
            for (CommodityDto.ActivityListBean activityListBean :commodityDto.getActivityList()) {
                if (activityListBean.isCheck()) {
                    // The threshold is compared with this product's own line amount, not with the
                    // meal total, and every checked activity that meets it is subtracted.
                    if (activityListBean.getMinimumMoney() <= itemPrice) {
                        totalPrice -= activityListBean.getActivityMoney();
                    }
                }
            }
        }

        // An empty product list yields just the meal price.
        return totalPrice + mealMoney;
    }

    /**
     * 维保手册-第一个
     *
     * @param view View
     */
    public void onMaintenanceManualClick(View view) {
        Bundle bundle = new Bundle();
        // This handler and the next open the same screen and differ only in the position extra: 0
        // here, 1 below.
        bundle.putInt("intent_position", 0);
        gotoActivityNotClose(MaintenanceManualActivity.class, bundle);
    }

    /**
     * 原车参数-第二个
     *
     * @param view View
     */
    public void onOriginalOarameterClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_position", 1);
        gotoActivityNotClose(MaintenanceManualActivity.class, bundle);
    }

    /**
     * 保养干货
     *
     * @param view View
     */
    public void onMaintenanceOfDryingListClick(View view) {
        Bundle bundle = new Bundle();
        // Forwards the column id taken from the launching intent.
        bundle.putInt("intent_id", columnId);
        gotoActivityNotClose(MaintenanceOfDryingListContainerActivity.class, bundle);
    }

    /**
     * 在线客服
     *
     * @param view View
     */
    public void onOnlineServiceClick(View view) {
        gotoActivityNotClose(SelectCustomerActivity.class, null);
    }

    /**
     * 结算
     *
     * @param view View
     */
    public void onSettlemenelyClick(View view) {
        // Checks run in order: login, then a bound phone, then at least one selected meal. Each
        // failing check redirects or warns and stops the checkout.
        if (!UserUtil.isLogin()) {
            gotoActivityNotClose(LoginActivity.class, null);
            return;
        }
        if (StringUtil.isEmpty(UserUtil.getUserPhone())) {
            gotoActivityNotClose(BindPhoneActivity.class, null);
            return;
        }
        if (adapter.getSelectCount() == 0) {
            ToastUtil.show(getString(R.string.text_please_select_set_meal));
            return;
        }

        // The confirm dialog appears only when some selected meal has a product with activities
        // but no activity in any selected meal is checked. Confirming proceeds with the purchase
        // anyway.
        if (hasActivityInSetMeal() && !isSelectActivityInSetMeal()) {
            new ConfirmDialog(this, getString(R.string.text_unselect_activity_hint))
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming buys with the selection as it stands when the dialog is
                            // accepted.
                            purchaseCommodity();
                        }
                    })
                    .show();
        } else {
            purchaseCommodity();
        }
    }

    /**
     * 构建下单时的数据
     *
     * @param selectList 选中的列表数据
     * @return 构建后的下单数据
     */
    private SetMealOrderModel buildCommodityOrderData(List<MaintenanceCommodityDto.ListBean> selectList) {
        // Copies each selected meal and its products into order model objects. Per product, only
        // the first checked activity is carried, or null when none is checked.
        List<SetMealOrderModel.SetMeal> setMealList = new ArrayList<>();

        for (MaintenanceCommodityDto.ListBean dto : selectList) {
            MaintenanceCommodityDto.ListBean.MealPriceBean mealPriceBean = dto.getMealPrice();

            List<SetMealOrderModel.SetMeal.Commodity> commodityList = new ArrayList<>();
            for (CommodityDto commodityDto : dto.getProductList()) {
                CommodityDto.ActivityListBean acrivity = getSelectActivityInCommodity(commodityDto);

                SetMealOrderModel.SetMeal.Commodity.Activity subActivity = null;
                if (acrivity != null) {
                    subActivity = new SetMealOrderModel.SetMeal.Commodity.Activity(acrivity.getActivityName(),
                            acrivity.getActivityId(), acrivity.getMinimumMoney(), acrivity.getActivityMoney());
                }

                commodityList.add(new SetMealOrderModel.SetMeal.Commodity(
                        commodityDto.getProductImgOne(),
                        commodityDto.getProductName(),
                        commodityDto.getProductSellPrice(),
                        commodityDto.getCount(),
                        commodityDto.getProductId(),
                        commodityDto.getProductPriceId(),
                        subActivity));
            }

            // Each meal entry takes the meal price id and sell price from the meal's price bean,
            // alongside its converted products.
            setMealList.add(new SetMealOrderModel.SetMeal(dto.getSetMealId(), dto.getMealName(), mealPriceBean.getMealPriceId(),
                    mealPriceBean.getSellPrice(), commodityList));
        }

        return new SetMealOrderModel(setMealList);
    }

    /**
     * 购买商品
     */
    private void purchaseCommodity() {
        // The selection is read at tap time, so it includes any count, tag, delete or replace
        // edits already written into the row data.
        List<MaintenanceCommodityDto.ListBean> selectList = adapter.getSelectList();

        Bundle bundle = new Bundle();
        // The order model travels as a Parcelable under intent_object.
        bundle.putParcelable("intent_object", buildCommodityOrderData(selectList));
        gotoActivityNotClose(SetMealOrderConfirmActivity.class, bundle);
    }

    /**
     * 获得商品中选中的活动
     *
     * @param commodityDto 商品数据对象
     * @return 被选中的活动
     */
    private CommodityDto.ActivityListBean getSelectActivityInCommodity (CommodityDto commodityDto) {
        // Returns the first checked activity; any further checked ones are left out of the order.
        for (CommodityDto.ActivityListBean activityListBean : commodityDto.getActivityList()) {
            if (activityListBean.isCheck()) {
                return activityListBean;
            }
        }

        return null;
    }

    /**
     * 计算实付金额
     *
     * @return 实付金额
     */
    private float calActualAmountPaid() {
        // 未选中套餐返回0
        if (adapter.getSelectCount() == 0) {
            return 0f;
        }

        // Adds the stored totals of the selected meals. The result depends on each meal's
        // totalMoney having been refreshed by calItemTotalPrice after edits; an unedited meal
        // contributes the value it arrived with.
        float amountPaid = 0f;
        // The local variable refers to the same adapter as the field.
        SelectQuickAdapter<MaintenanceCommodityDto.ListBean> adapter = this.adapter;
        for (MaintenanceCommodityDto.ListBean suit : adapter.getSelectList()) {
            amountPaid += suit.getTotalMoney();
        }

        return amountPaid;
    }

    /**
     * 是否选择了套餐中的活动
     *
     * @return true 选择了, false 没选择
     */
    private boolean isSelectActivityInSetMeal() {
        // Returns true as soon as any product in any selected meal has a checked activity.
        List<MaintenanceCommodityDto.ListBean> setMealList = adapter.getSelectList();
        for (MaintenanceCommodityDto.ListBean setMeal : setMealList) {
            for (CommodityDto commodity : setMeal.getProductList()) {
                for (CommodityDto.ActivityListBean activityListBean : commodity.getActivityList()) {
                    if (activityListBean.isCheck()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 是否有活动
     *
     * @return true 有, false 没有
     */
    private boolean hasActivityInSetMeal() {
        List<MaintenanceCommodityDto.ListBean> selectList = adapter.getSelectList();
        for (MaintenanceCommodityDto.ListBean dto : selectList) {
            for (CommodityDto commodityDto : dto.getProductList()) {
                // A null or empty activity list counts as having no activity.
                if (commodityDto.getActivityList() != null && commodityDto.getActivityList().size() != 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取结算金额的SpannableStringBuilder
     *
     * @param money 金额
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder getMoneySpannableStringBuilder (float money) {
        // Builds three styled runs: the label in dark grey at seventh_text_size, the currency text
        // in orange-red at the same size, then the formatted amount in orange-red at
        // ninth_text_size.
        return SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_real_payment_colon))
                .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.seventh_text_size))
                .append(getString(R.string.text_money))
                .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.seventh_text_size))
                .append(PriceUtil.convertFormat(money)).setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.ninth_text_size))
                .create();
    }

    // 以下是助手和监听器等

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Every refresh reloads with the intent's column type and id, whether it comes from
            // initComponent, a pull or the empty-view button. The answer arrives in
            // getMaintenanceCommoditySuccess or getMaintenanceCommodityFailed, and both end the
            // refresh.
            worker.getMaintenanceCommodity(columnType, columnId);
        }
    };

    private OnOperateListener onOperateListener = new OnOperateListener(this) {
        @Override
        protected void onRefreshOperate() {
            // The empty-data view's action restarts loading through the refresh layout, so the
            // same listener runs as for a pull.
            refreshLayout.autoRefresh();
        }
    };

    /**
     * Binds one row per meal. A meal without products is shown disabled. A selected meal expands
     * into an inner list of its products with edit controls and hides its price summary; an
     * unselected meal shows its total instead.
     */
    private SelectQuickAdapter<MaintenanceCommodityDto.ListBean> adapter = new SelectQuickAdapter<MaintenanceCommodityDto.ListBean>(this, R.layout.item_set_meal) {
        @Override
        protected void convert(final BaseAdapterHelper baseAdapterHelper, final MaintenanceCommodityDto.ListBean dto) {
            LinearLayout selectLayout = baseAdapterHelper.getView(R.id.ll_select);
            final ImageView selectIv = baseAdapterHelper.getImageView(R.id.iv_select);

            baseAdapterHelper.setText(R.id.tv_set_meal_describe, dto.getMealDescribe());
            final TextView mealNameTv = baseAdapterHelper.getTextView(R.id.tv_set_meal_name);
            mealNameTv.setText(dto.getMealName());

            // With no products the row cannot be selected or edited, and no select listener is
            // attached in this branch.
            if (dto.getProductList().size() == 0) { // 不可选择，不可编辑
                selectIv.setSelected(false);
                selectLayout.setEnabled(false);
                mealNameTv.setSelected(false);

                baseAdapterHelper.setVisible(R.id.tv_edit, View.GONE);
                baseAdapterHelper.setVisible(R.id.tv_set_meal_price, View.GONE);
            } else {
                selectIv.setSelected(dto.isSelect());
                selectLayout.setEnabled(true);
                mealNameTv.setSelected(dto.isSelect());

                baseAdapterHelper.setOnClickListener(R.id.ll_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles selection through the adapter, then recomputes the bottom total
                        // over all selected meals.
                        adapter.select(baseAdapterHelper.getLayoutPosition());
                        moneyTv.setText(getMoneySpannableStringBuilder(calActualAmountPaid()));
                    }
                });

                // The label reflects the current edit state; the button itself is visible only for
                // selected meals.
                baseAdapterHelper.setText(R.id.tv_edit, dto.isEdit() ? getString(R.string.text_save) : getString(R.string.text_edit));
                baseAdapterHelper.setVisible(R.id.tv_edit, dto.isSelect() ? View.VISIBLE : View.GONE);
                baseAdapterHelper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the edit state and rebinding the row switches every inner
                        // product row between rl_normal and rl_edit.
                        dto.setEdit(!dto.isEdit());
                        adapter.notifyItemChanged(baseAdapterHelper.getLayoutPosition());
                    }
                });

                // Selected meals hide this price line and show the product list and installation
                // fee instead.
                baseAdapterHelper.setVisible(R.id.tv_set_meal_price, dto.isSelect() ? View.GONE : View.VISIBLE);
                baseAdapterHelper.getTextView(R.id.tv_set_meal_price).
                        setText(getString(R.string.format_money, PriceUtil.convertFormat(dto.getTotalMoney())));
            }

            // 商品
            final RecyclerView commodityRv = baseAdapterHelper.getView(R.id.recycler_view);
            if (dto.isSelect()) {
                commodityRv.setVisibility(View.VISIBLE);
                commodityRv.setLayoutManager(new LinearLayoutManager(SetMealCommodityActivity.this));
                commodityRv.setNestedScrollingEnabled(false);

                // A new inner adapter is built from the meal's product list on each bind, so
                // rebinding the outer row is how inner changes reach the screen.
                final QuickAdapter<CommodityDto> commodityAdapter = new QuickAdapter<CommodityDto>
                        (SetMealCommodityActivity.this, R.layout.item_set_meal_commodity, dto.getProductList()) {
                    @Override
                    protected void convert(final BaseAdapterHelper helper, final CommodityDto commodityDto) {
                        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(commodityDto.getProductImgOne()),
                                helper.getImageView(R.id.iv_commodity_img), R.color.colorDefaultImage);

                        helper.setVisible(R.id.rl_normal, dto.isEdit() ? View.GONE : View.VISIBLE);
                        helper.setVisible(R.id.rl_edit, dto.isEdit() ? View.VISIBLE : View.GONE);
                        helper.setText(R.id.tv_commodity_name, commodityDto.getProductName());

                        final TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);

                        // The tag adapter covers this product's activity list. Each tag is drawn
                        // orange-red when checked and grey when not.
                        final CheckTagAdapter<CommodityDto.ActivityListBean> tagAdapter = new CheckTagAdapter<CommodityDto.ActivityListBean>(commodityDto.getActivityList()) {
                            @Override
                            public View getView(FlowLayout parent, int position, CommodityDto.ActivityListBean activityDto) {
                                TextView tv = (TextView) LayoutInflater.from(SetMealCommodityActivity.this).inflate(R.layout.item_set_meal_commodity_activity, parent, false);
                                tv.setText(activityDto.getActivityName());
                                if (activityDto.isCheck()) {
                                    tv.setTextColor(getResources().getColor(R.color.colorOrangeRed));
                                    tv.setBackgroundResource(R.drawable.bg_trans_2dp_ellipse_solid_orangered_border);
                                } else {
                                    tv.setTextColor(getResources().getColor(R.color.colorTagGray));
                                    tv.setBackgroundResource(R.drawable.bg_tag_gray);
                                }

                                return tv;
                            }
                        };

                        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Flips the tapped activity's check through the tag adapter, then
                                // recomputes this meal's total and the bottom total. Rebinding the
                                // outer row redraws the tags.
                                tagAdapter.check(!tagAdapter.getItem(position).isCheck(), position);
                                float totalPrice = calItemTotalPrice(dto.getMealPrice().getSellPrice(), dto.getProductList());
                                dto.setTotalMoney(totalPrice);
                                adapter.notifyItemChanged(baseAdapterHelper.getLayoutPosition());

                                // 重新计算支付
                                moneyTv.setText(getMoneySpannableStringBuilder(calActualAmountPaid()));
                                return false;
                            }
                        });

                        tagFlowLayout.setAdapter(tagAdapter);

                        helper.getTextView(R.id.tv_commodity_price).
                                setText(SpannableStringUtils.getBuilder("")
                                        .append(getString(R.string.text_money))
                                        .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.third_text_size))
                                        .append(PriceUtil.convertFormat(commodityDto.getProductSellPrice()))
                                        .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.seventh_text_size))
                                        .create());
                        helper.getTextView(R.id.tv_commodity_number).setText(getString(R.string.format_x, String.valueOf(commodityDto.getCount())));

                        // 调整商品数量
                        OperateNumberView operateNumberView = helper.getView(R.id.operate_number_view);
                        // Shows the current count. The listener writes the new count into the
                        // product before recomputing the totals.
                        operateNumberView.setNumber(String.valueOf(commodityDto.getCount()));
                        operateNumberView.setOperateNumberListener(new OperateNumberView.OnOperateNumberListener() {
                            @Override
                            public void onOperateNumber(int number) {
                                commodityDto.setCount(number);
                                // Rebinds the inner row for the new count; the outer row is then
                                // rebound for the new meal total.
                                notifyItemChanged(helper.getLayoutPosition());
                                // 重新计算单个套餐的总价
                                float totalPrice = calItemTotalPrice(dto.getMealPrice().getSellPrice(), dto.getProductList());
                                dto.setTotalMoney(totalPrice);
                                adapter.notifyItemChanged(baseAdapterHelper.getLayoutPosition());

                                // 重新计算支付
                                moneyTv.setText(getMoneySpannableStringBuilder(calActualAmountPaid()));
                            }
                        });

                        // 删除
                        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = helper.getLayoutPosition();
                                // Removes the product through the inner adapter, then recomputes
                                // the meal total from the meal's product list and refreshes the
                                // outer row and the bottom total.
                                remove(position);

                                // 重新计算单个套餐的总价
                                float totalPrice = calItemTotalPrice(dto.getMealPrice().getSellPrice(), dto.getProductList());
                                dto.setTotalMoney(totalPrice);
                                adapter.notifyItemChanged(baseAdapterHelper.getLayoutPosition());

                                // 重新计算支付
                                moneyTv.setText(getMoneySpannableStringBuilder(calActualAmountPaid()));
                            }
                        });

                        // 替换
                        helper.setOnClickListener(R.id.tv_replace, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 跳转到替换页面
                                Bundle bundle = new Bundle();
                                bundle.putInt("intent_id", commodityDto.getProductKindId());
                                // The positions are stored after the replace screen is started.
                                // That is enough because the result is handled later in
                                // onActivityResult, by which time both are set.
                                gotoActivityForResult(REQUEST_CODE_REPLACE_COMMODITY, ReplaceCommodityActivity.class, bundle);

                                // 替换位置
                                replacePosition = baseAdapterHelper.getLayoutPosition();
                                replaceItemPosition = helper.getLayoutPosition();
                            }
                        });
                    }
                };

                commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // Opens the product detail with the product id and the column type from
                        // the launching intent.
                        bundle.putInt("intent_id", commodityAdapter.getItem(position).getProductId());
                        bundle.putInt("intent_type", columnType);
                        gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });
                commodityRv.setAdapter(commodityAdapter);

                // 安装费
                baseAdapterHelper.setVisible(R.id.tv_service_price, View.VISIBLE);
                // The installation fee line shows the meal's sell price, the same amount
                // calItemTotalPrice adds once per meal.
                baseAdapterHelper.setText(R.id.tv_service_price, getString(R.string.format_installation_fee,
                        PriceUtil.convertFormat(dto.getMealPrice().getSellPrice())));
            } else {
                // Unselected meals hide their product list and fee line.
                commodityRv.setVisibility(View.GONE);

                // 安装费
                baseAdapterHelper.setVisible(R.id.tv_service_price, View.GONE);
            }
        }
    };

    // 添加各种监听回调

    @Override
    public void getMaintenanceCommoditySuccess(MaintenanceCommodityDto categoryDto) {
        try {
            // An empty or null list throws here. The exception is caught and the adapter is
            // emptied, so the empty check below shows the empty-data view.
            if (categoryDto.getList().get(0).getProductList().size() > 0) {
                // When the first meal has products, the list goes to the two-argument replaceAll
                // together with 0; otherwise the one-argument form is used.
                adapter.replaceAll(categoryDto.getList(), 0);
            } else {
                adapter.replaceAll(categoryDto.getList());
            }
        } catch (Exception e) {
            e.printStackTrace();
            adapter.replaceAll(new ArrayList<MaintenanceCommodityDto.ListBean>());
        }

        // An empty result shows the empty-data view with mode 2 and hides the list and bottom bar.
        // Otherwise the bottom total is recomputed for the new data.
        if (adapter.getItemCount() == 0) {
            nullDataView.show(getString(R.string.format_null_data, getString(R.string.text_maintenance_commodity)),
                    getString(R.string.text_click_refresh), 2);
            recyclerView.setVisibility(View.GONE);
            bottomBarLl.setVisibility(View.GONE);
        } else {
            moneyTv.setText(getMoneySpannableStringBuilder(calActualAmountPaid()));
            nullDataView.hide();
            recyclerView.setVisibility(View.VISIBLE);
            bottomBarLl.setVisibility(View.VISIBLE);
        }

        // The refresh is ended as successful in both branches.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void getMaintenanceCommodityFailed(String status, String error) {
        // 根据错误码显示不同的提示
        switch (status) {
            // Status -2 and -4 select empty-view modes 1 and 0. Any other status uses mode 2, the
            // same mode as an empty result.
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

        // On failure the list and bottom bar are hidden and the refresh is ended as failed.
        recyclerView.setVisibility(View.GONE);
        bottomBarLl.setVisibility(View.GONE);
        refreshLayout.finishRefresh(false);
    }
}
