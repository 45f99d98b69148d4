/*
 * Shows a confirm-order screen for the set meals passed in the intent. It lets the user pick an
 * address, a store, a voucher and an invoice, keeps the price summary current, and submits the
 * order through the worker. initData reads the meals and the saved user address, then
 * initComponent fills the list and asks the worker for a matching store. Each picker returns its
 * choice under "intent_object" to onActivityResult, which stores it and redraws the related views.
 * Every money method recomputes from the adapter's meals on each call, so count changes in a row
 * flow straight into refreshMoneyView. Submitting needs orderUser and store, goes through a
 * confirm dialog, and its outcome returns through the View callbacks.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.json.JsonUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;
import com.gallero.jituuserandroid.dto.me.PromotionalVoucherDto;
import com.gallero.jituuserandroid.function.home.setmealorderconfirm.SetMealOrderConfirmV2P;
import com.gallero.jituuserandroid.function.home.setmealorderconfirm.SetMealOrderConfirmWorker;
import com.gallero.jituuserandroid.model.OrderUserModel;
import com.gallero.jituuserandroid.model.SetMealCommodityModel;
import com.gallero.jituuserandroid.model.SetMealOrderModel;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.me.InvoiceInfoActivity;
import com.gallero.jituuserandroid.page.me.PaymentActivity;
import com.gallero.jituuserandroid.page.store.SelectStoreActivity;
import com.gallero.jituuserandroid.util.DistanceUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.citypicker.model.City;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐订单确认界面
 */

public class SetMealOrderConfirmActivity extends MvpActivity implements SetMealOrderConfirmV2P.View {

    /**
     * These fields are filled by the generated injector, which assigns them directly, so they must
     * stay non-private. They are null until injection runs.
     */
    @InjectView(R.id.tv_select_address)
    TextView selectAddressTv;
    @InjectView(R.id.ll_address)
    LinearLayout addressLl;
    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.tv_phone)
    TextView phoneTv;
    @InjectView(R.id.rl_store)
    RelativeLayout storeRl;
    @InjectView(R.id.tv_store_name)
    TextView storeNameTv;
    @InjectView(R.id.tv_store_address)
    TextView storeAddressTv;
    @InjectView(R.id.tv_store_distance)
    TextView storeDistanceTv;
    @InjectView(R.id.tv_select_store)
    TextView selectStoreTv;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_commodity_service_number)
    TextView commodityServiceNumberTv;

    @InjectView(R.id.tv_payment_way)
    TextView paymentWayTv;
    @InjectView(R.id.tv_promotional_voucher)
    TextView promotionalVoucherTv;
    @InjectView(R.id.tv_invoices)
    TextView invoicesTv;
    @InjectView(R.id.tv_total_commodity_price)
    TextView totalCommodityPriceTv;
    @InjectView(R.id.tv_service_charge)
    TextView serviceChargeTv;
    @InjectView(R.id.tv_promotional_voucher_price)
    TextView promotionalVoucherPriceTv;
    @InjectView(R.id.tv_discount)
    TextView discountTv;
    @InjectView(R.id.tv_real_payment)
    TextView realPaymentTv;
    @InjectView(R.id.et_note)
    EditText mEtNote;

    /**
     * Presenter for the store lookup and the order submit. Its replies arrive through
     * getMatchingStoreSuccess/Failed and submitOrderSuccess/submitOrderCommodityFailed below.
     */
    private SetMealOrderConfirmWorker worker;

    /**
     * Contact and address for the order. While it is null, the select-address prompt shows and
     * submit is refused.
     */
    private OrderUserModel orderUser;
    /**
     * Store the order goes to. It is set by the first matching-store reply or by the store picker,
     * and submit is refused while it is null.
     */
    private StoreDto.PageBean.ListBean store;
    /**
     * Set meals handed over by the caller. They are read by initComponent, the two counters,
     * getProductIds and pushOrder.
     */
    private SetMealOrderModel commodityOrder;

    /**
     * Request codes for the four picker screens. onActivityResult tells their results apart by
     * these values, so they must stay distinct.
     */
    private final int REQUEST_CODE_SELECT_STORE = 1;
    private final int REQUEST_CODE_SELECT_ADDRESS = 2;
    private final int REQUEST_CODE_SELECT_PROMOTIONAL_VOUCHER = 3;
    private final int REQUEST_CODE_INVOICE = 4;

    /**
     * Chosen voucher or null. When null, the deduction is 0 and the voucher id sent is an empty
     * string.
     */
    private PromotionalVoucherDto.ListBean promotionalVoucher;

    /**
     * Chosen invoice details or null. When null, pushOrder sends isInvoice 0 with an empty JSON
     * string.
     */
    private InvoiceInfo invoiceInfo;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initData() {
        super.initData();

        // Created before initComponent can call getMatchingStore and registered with the base
        // activity through addPresenter.
        worker = new SetMealOrderConfirmWorker(this);
        addPresenter(worker);
        // 接收页面传递参数
        commodityOrder = getIntent().getParcelableExtra("intent_object");

        // 初始化地址
        if (UserUtil.hasUserAddress()) {
            // Only reached when a saved address exists; without one, orderUser stays null. The
            // display address joins province, city, district and street with no separator between
            // them.
            PhoneLoginDto.DataBean mUserInfo = UserUtil.getUserInfo();
            String userProvince = mUserInfo.getProvince();
            String userCity = mUserInfo.getCity();
            String userDistrict = mUserInfo.getDistrict();
            orderUser = new OrderUserModel(mUserInfo.getRealName(),
                    mUserInfo.getTakePhone(),
                    userProvince,
                    userCity,
                    userDistrict,
                    userProvince + userCity + userDistrict + mUserInfo.getCarUserAddress(),
                    mUserInfo.getProvinceId(),
                    mUserInfo.getCityId(),
                    mUserInfo.getDistrictId());
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        // 初始化购物车中的商品列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setMealAdapter is a field initialised when the activity is constructed, so it already
        // exists here. This method relies on commodityOrder having been set by initData first.
        recyclerView.setAdapter(setMealAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // 装载套餐列表
        setMealAdapter.replaceAll(commodityOrder.getSetMealList());
        // Counts come from commodityOrder. For example, two meals whose commodities have counts 1
        // and 2, and 1, give 4 commodities and 2 services.
        commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity_service,
                String.valueOf(calCommodityCount()),
                String.valueOf(calServiceCount())));

        // A null orderUser shows the select-address prompt instead of the name and phone.
        refreshUserInfoView(orderUser);

        // 初始化钱
        refreshMoneyView();

        // 装载门店信息
        if (UserUtil.isSelectCity()) {
            // The store lookup runs only once a city has been chosen. It sends the province and
            // city ids, the city's coordinates and the comma-joined product ids, and the first
            // store in the reply becomes the order's store.
            City selectdCity = UserUtil.getSelectdCity();
            worker.getMatchingStore(String.valueOf(selectdCity.getProvince().getId()),
                    String.valueOf(selectdCity.getCity().getId()),
                    selectdCity.getCity().getLng(),
                    selectdCity.getCity().getLat(), getProductIds());
        }
    }

    /**
     * 获取拆单中所有的商品id
     *
     * @return 拆单中所有的商品id
     */
    private String getProductIds() {
        // Joins every commodity's product id across all meals. For example, ids 3 and 7 build
        // "3,7," and the trailing comma is then removed to give "3,7".
        StringBuffer idsBuffer = new StringBuffer();
        for (SetMealOrderModel.SetMeal setMeal : commodityOrder.getSetMealList()) {
            for (SetMealOrderModel.SetMeal.Commodity commodity : setMeal.getCommodityList()) {
                idsBuffer.append(commodity.getProductId());
                idsBuffer.append(",");
            }
        }
        // With no commodities the buffer is empty and an empty string is returned.
        if (idsBuffer.length() > 0 && idsBuffer.toString().contains(",")) {
            idsBuffer.deleteCharAt(idsBuffer.lastIndexOf(","));
        }
        return idsBuffer.toString();
    }

    /**
     * The parameter shadows the field; every caller in this class passes the field itself.
     */
    private void refreshUserInfoView(OrderUserModel orderUser) {
        if (orderUser == null) {
            selectAddressTv.setVisibility(View.VISIBLE);
            addressLl.setVisibility(View.GONE);
        } else {
            nameTv.setText(orderUser.getName());
            phoneTv.setText(orderUser.getPhone());

            selectAddressTv.setVisibility(View.GONE);
            addressLl.setVisibility(View.VISIBLE);
        }
    }

    private void hideStoreInfoView() {
        selectStoreTv.setVisibility(View.VISIBLE);
        storeRl.setVisibility(View.GONE);
    }

    /**
     * The distance is formatted by DistanceUtil and placed into the kilometre format string.
     */
    private void showStoreInfoView(StoreDto.PageBean.ListBean store) {
        storeRl.setVisibility(View.VISIBLE);
        selectStoreTv.setVisibility(View.GONE);

        storeNameTv.setText(store.getShopName());
        storeAddressTv.setText(store.getShopAddress());
        storeDistanceTv.setText(getString(R.string.format_km, DistanceUtil.convertFormat(store.getDistance())));
    }

    /**
     * Redraws every price line from fresh totals. It is called at start-up, after a voucher is
     * chosen, and after any commodity count changes.
     */
    private void refreshMoneyView() {
        totalCommodityPriceTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(calAllPureCommodityMoney())));
        serviceChargeTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(calAllCommodityServiceMoney())));
        discountTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(calAllValidActivityMoney())));
        // When no voucher has been chosen, the voucher texts are not touched and keep whatever
        // they showed before.
        if (promotionalVoucher != null) {
            promotionalVoucherTv.setText(String.valueOf(promotionalVoucher.getExtendVoucherName()));
            promotionalVoucherPriceTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(promotionalVoucher.getExtendVoucherSum())));
        }

        // Builds one styled line: the label in dark grey, the currency sign and the payable amount
        // in orange-red (the amount larger), then the undiscounted total in grey with a
        // strikethrough.
        SpannableStringBuilder spannableStringBuilder = SpannableStringUtils
                .getBuilder("")
                .append(getString(R.string.text_real_payment_colon))
                .setForegroundColor(getResources().getColor(R.color.colorDarkGrey))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                .append(getString(R.string.text_money))
                .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                .append(String.valueOf(calOrderMoney()))
                .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.ninth_text_size))
                .append(getString(R.string.format_space_money, String.valueOf(calAllCommodityMoney())))
                .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                .setStrikethrough()
                .create();
        realPaymentTv.setText(spannableStringBuilder);


    }

    /**
     * Payable amount equals commodities plus service charge, minus the voucher sum, minus the
     * activity reductions. For example, 100.00 + 20.00 - 10.00 - 5.00 = 105.00.
     */
    private float calOrderMoney() {
        // Floats pass through String.valueOf before reaching BigDecimal, so 0.1f becomes exactly
        // "0.1" rather than its long binary expansion.
        BigDecimal oI = new BigDecimal(String.valueOf(calAllCommodityMoney()));
        BigDecimal oII = new BigDecimal(String.valueOf(getPromotionalVoucherMoney()));
        BigDecimal oIII = new BigDecimal(String.valueOf(calAllValidActivityMoney()));

        return oI.subtract(oII).subtract(oIII).setScale(2).floatValue();
    }

    /**
     * 获取代金券的抵扣金额
     *
     * @return 代金券的抵扣金额
     */
    private float getPromotionalVoucherMoney() {
        if (promotionalVoucher == null) {
            return 0;
        } else {
            return promotionalVoucher.getExtendVoucherSum();
        }
    }

    /**
     * 获取代金券ID
     */
    private String getPromotionalVoucherId() {
        if (promotionalVoucher == null) {
            return "";
        } else {
            return String.valueOf(promotionalVoucher.getUserVoucherId());
        }
    }

    /**
     * 计算所有商品金额（不包含该类商品的服务费）
     */
    private float calAllPureCommodityMoney() {
        // Sums price times count for every commodity in every meal held by the adapter. For
        // example, 30 x 2 + 15 x 1 = 75.00, with no service charge included.
        BigDecimal bCommodityMoney = new BigDecimal("0");
        for (SetMealOrderModel.SetMeal setMeal : setMealAdapter.getData()) {
            for (SetMealOrderModel.SetMeal.Commodity commodity : setMeal.getCommodityList()) {
                bCommodityMoney = bCommodityMoney
                        .add(new BigDecimal(String.valueOf(commodity.getPrice()))
                                .multiply(new BigDecimal(String.valueOf(commodity.getCount()))));
            }
        }

        return bCommodityMoney.setScale(2).floatValue();
    }

    /**
     * 计算所有商品金额（包含服务费）
     */
    private float calAllCommodityMoney() {
        // Adds the commodity sum and the service charge. For example, 75.00 + 20.00 = 95.00, which
        // is the struck-through figure and the amount sent to the voucher picker.
        float allPureCommodityMoney = calAllPureCommodityMoney();
        float allCommodityServiceMoney = calAllCommodityServiceMoney();
        return new BigDecimal(String.valueOf(allPureCommodityMoney))
                .add(new BigDecimal(String.valueOf(allCommodityServiceMoney)))
                .setScale(2).floatValue();
    }

    /**
     * 计算所有商品的服务费
     */
    private float calAllCommodityServiceMoney() {
        // Adds each meal's sell price once, no matter how many commodities the meal holds or what
        // their counts are.
        BigDecimal bCommodityServiceMoney = new BigDecimal("0");
        for (SetMealOrderModel.SetMeal setMeal : setMealAdapter.getData()) {
            bCommodityServiceMoney = bCommodityServiceMoney
                    .add(new BigDecimal(String.valueOf(setMeal.getSellPrice())));
        }

        return bCommodityServiceMoney.setScale(2).floatValue();
    }

    /**
     * 计算所有活动所减金额
     */
    private float calAllValidActivityMoney() {
        // Sums the reduction of every commodity whose activity threshold is met. Commodities with
        // no activity add nothing.
        BigDecimal sum = new BigDecimal("0");
        for (SetMealOrderModel.SetMeal setMeal : setMealAdapter.getData()) {
            for (SetMealOrderModel.SetMeal.Commodity commodity : setMeal.getCommodityList()) {
                SetMealOrderModel.SetMeal.Commodity.Activity activity = commodity.getActivity();
                if (activity == null) {
                    continue;
                }

                float money = commodity.getPrice() * commodity.getCount();
                // A reduction applies only when the commodity's price times count reaches the
                // minimum. For example, price 30 and count 2 give 60, which meets a minimum of 50,
                // so the activity money is added. pushOrder applies the same test when it picks
                // activity ids, so the two must change together.
                if (activity.getMinimumMoney() <= money) {
                    sum = sum.add(new BigDecimal(String.valueOf(activity.getActivityMoney())));
                }
            }
        }

        return sum.setScale(2).floatValue();
    }

    /**
     * 计算服务（套餐）数量
     *
     * @return 套餐数量
     */
    private int calServiceCount() {
        // The service count is the number of set meals, taken from commodityOrder rather than from
        // the adapter.
        return commodityOrder.getSetMealList().size();
    }

    /**
     * 计算选中商品数量
     *
     * @return 选中商品数量
     */
    private int calCommodityCount() {
        // Adds up the counts of all commodities across all meals, so a commodity with count 3
        // contributes 3.
        int commodityCount = 0;
        for (SetMealOrderModel.SetMeal setMeal : commodityOrder.getSetMealList()) {
            for (SetMealOrderModel.SetMeal.Commodity commodity : setMeal.getCommodityList()) {
                commodityCount += commodity.getCount();
            }
        }
        return commodityCount;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they are RESULT_OK and carry data, so backing out of a picker
        // keeps the previous choice.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_STORE) {
                store = data.getParcelableExtra("intent_object");
                showStoreInfoView(store);
            } else if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
                orderUser = data.getParcelableExtra("intent_object");
                refreshUserInfoView(orderUser);
            } else if (requestCode == REQUEST_CODE_SELECT_PROMOTIONAL_VOUCHER) {
                promotionalVoucher = data.getParcelableExtra("intent_object");

                refreshMoneyView();
            } else if (requestCode == REQUEST_CODE_INVOICE) {
                invoiceInfo = data.getParcelableExtra("intent_object");

                refreshInvoiceInfoView();
            }
        }
    }

    private void refreshInvoiceInfoView() {
        if (invoiceInfo == null) {
            invoicesTv.setText(R.string.text_no_invoices);
            return;
        }

        // Type 1 shows the personal-invoice text and type 2 shows the company-invoice text. Any
        // other type leaves the label unchanged.
        switch (invoiceInfo.getInvoiceType()) {
            case 1:
                invoicesTv.setText(getString(R.string.text_personal_invoices));
                break;
            case 2:
                invoicesTv.setText(getString(R.string.text_company_invoices));
                break;
            default:
                break;
        }
    }

    /**
     * Both address entry points open the same picker under REQUEST_CODE_SELECT_ADDRESS.
     */
    public void onSelectContactsClick(View view) {
        goToEditAddress();
    }

    public void onSelectAddressClick(View view) {
        goToEditAddress();
    }

    private void goToEditAddress() {
        gotoActivityForResult(REQUEST_CODE_SELECT_ADDRESS, SelectAddressActivity.class, null);
    }

    public void onUpdateStoreClick(View view) {
        goToSelectStore();
    }

    public void onSelectStoreClick(View view) {
        goToSelectStore();
    }

    /**
     * The product ids travel to the picker as "intent_ids". If no city is chosen yet, the city
     * picker opens under the same request code, and whatever it returns under "intent_object" is
     * read by onActivityResult as a store.
     */
    private void goToSelectStore() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_ids", getProductIds());
        if (UserUtil.isSelectCity()) {
            gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectStoreActivity.class, bundle);
        } else {
            gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectCityActivity.class, bundle);
        }
    }

    public void onSelectPromotionalVoucherClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the total including the service charge as "intent_MONEY".
        bundle.putFloat("intent_MONEY", calAllCommodityMoney());
        gotoActivityForResult(REQUEST_CODE_SELECT_PROMOTIONAL_VOUCHER,
                SelectPromotionalVoucherActivity.class,
                bundle);
    }

    public void onSelectInvoicesClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 2);
        gotoActivityForResult(REQUEST_CODE_INVOICE, InvoiceInfoActivity.class, bundle);
    }

    /**
     * Checks the address first, then the store, and shows a toast for the first one missing. The
     * order is sent only after the confirm dialog's onConfirm.
     */
    public void onSubmitOrderClick(View view) {
        // 检测地址
        if (orderUser == null) {
            ToastUtil.show(R.string.text_please_select_address);
            return;
        }

        // 检测门店
        if (store == null) {
            ToastUtil.show(R.string.text_please_select_store);
            return;
        }

        // The dialog lets the user go back to the address picker or the store picker, or confirm,
        // which calls pushOrder.
        AddressConfirmDialog dialog = new AddressConfirmDialog(this, store);
        dialog.setOnConfirmListener(new AddressConfirmDialog.OnConfirmListener() {
            @Override
            public void onModification() {
                goToEditAddress();
            }

            @Override
            public void onModificationShop() {
                goToSelectStore();
            }

            @Override
            public void onConfirm() {
                pushOrder();
            }
        });
        dialog.show();

    }

    /**
     * Sends the order in one worker call. The region ids and the address text come from the chosen
     * store, while only the name and phone come from orderUser. The money values are recomputed
     * here with the same methods the screen uses. It is only reached after onSubmitOrderClick has
     * checked that orderUser and store are set.
     */
    private void pushOrder() {
        String shopProvince = store.getProvince();
        String shopCity = store.getCity();
        String shopDistrict = store.getDistrict();
        String shopAddress = store.getShopAddress();

        int provinceId = store.getProvinceId();
        int cityId = store.getCityId();
        int districtId = store.getDistrictId();

        // The note is trimmed, so a note of only spaces is sent as an empty string.
        String note = mEtNote.getText().toString().trim();

        String jsonInvoice = "";
        int isInvoice = 0;
        if (invoiceInfo != null) {
            isInvoice = 1;
            jsonInvoice = JsonUtil.toJson(invoiceInfo);
        }

        // 设置套餐列表
        List<SetMealCommodityModel> setMealConfirmList = new ArrayList<>();
        for (SetMealOrderModel.SetMeal setMeal : commodityOrder.getSetMealList()) {
            List<SetMealCommodityModel.ProductListBean> commodities = new ArrayList<>();
            for (SetMealOrderModel.SetMeal.Commodity commodity : setMeal.getCommodityList()) {
                // The activity id stays 0 unless the commodity has an activity and its price times
                // count reaches the activity minimum, the same rule used in
                // calAllValidActivityMoney.
                int activityId = 0;
                if (commodity.getActivity() != null) {
                    BigDecimal commodityPrice = new BigDecimal(String.valueOf(commodity.getPrice()))
                            .multiply(new BigDecimal(String.valueOf(commodity.getCount())));
                    BigDecimal activityPrice = new BigDecimal(String.valueOf(commodity.getActivity().getMinimumMoney()));
                    if (activityPrice.compareTo(commodityPrice) <= 0) {
                        activityId = commodity.getActivity().getId();
                    } else {
                        activityId = 0;
                    }
                }
                commodities.add(new SetMealCommodityModel.ProductListBean(activityId,
                        commodity.getProductId(),
                        commodity.getCount(),
                        commodity.getProductPriceId()));
            }
            // Each meal becomes one entry carrying its meal id, its price id, the store's shop id
            // and its commodities. The whole list is sent as JSON.
            setMealConfirmList.add(new SetMealCommodityModel(setMeal.getSetMealId(), setMeal.getMealPriceId(), store.getShopId(), commodities));
        }

        // 提交订单
        worker.submitOrder(UserUtil.getIntDefaultVehicleTypeId(),
                orderUser.getName(),
                orderUser.getPhone(),
                provinceId,
                cityId,
                districtId,
                shopProvince,
                shopCity,
                shopDistrict,
                shopAddress,
                note,
                calAllValidActivityMoney(),
                getPromotionalVoucherId(),
                getPromotionalVoucherMoney(),
                calAllPureCommodityMoney(),
                calAllCommodityServiceMoney(),
                calOrderMoney(),
                isInvoice,
                jsonInvoice,
                JsonUtil.toJson(setMealConfirmList));
    }

    /**
     * Each meal row shows its name and installation fee. It then gets a fresh nested adapter over
     * that meal's commodity list, built again on every bind.
     */
    private QuickAdapter<SetMealOrderModel.SetMeal> setMealAdapter = new QuickAdapter<SetMealOrderModel.SetMeal>(this, R.layout.item_set_meal_order_confirm) {
        @Override
        protected void convert(BaseAdapterHelper helper, SetMealOrderModel.SetMeal setMeal) {
            helper.setText(R.id.tv_set_meal, setMeal.getName());
            helper.setText(R.id.tv_service_price, getString(R.string.format_installation_fee, PriceUtil.convertFormat(setMeal.getSellPrice())));
            RecyclerView recyclerViewWrapper = (RecyclerView) helper.getView(R.id.recycler_view);
            recyclerViewWrapper.setLayoutManager(new LinearLayoutManager(SetMealOrderConfirmActivity.this));
            recyclerViewWrapper.setAdapter(new QuickAdapter<SetMealOrderModel.SetMeal.Commodity>
                    (SetMealOrderConfirmActivity.this,
                            R.layout.item_set_meal_order_confirm_commodity, setMeal.getCommodityList()) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final SetMealOrderModel.SetMeal.Commodity commodity) {
                    GlideUtil.loadPicture(JituAppUtil.convertImageUrl(commodity.getImage()),
                            helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);

                    helper.setText(R.id.tv_name, commodity.getName());

                    // The activity label is shown only for commodities that have an activity.
                    final SetMealOrderModel.SetMeal.Commodity.Activity activity = commodity.getActivity();
                    if (activity == null) {
                        helper.setVisible(R.id.tv_activity, View.GONE);
                    } else {
                        helper.setVisible(R.id.tv_activity, View.VISIBLE);
                        helper.setText(R.id.tv_activity, activity.getName());
                    }

                    // Shows the currency sign and the unit price in orange-red (the price larger),
                    // followed by the count in dark grey.
                    SpannableStringBuilder spannableStringBuilder = SpannableStringUtils
                            .getBuilder("")
                            .append(getString(R.string.text_money))
                            .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                            .append(PriceUtil.convertFormat(commodity.getPrice()))
                            .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                            .append(getString(R.string.format_star, String.valueOf(commodity.getCount())))
                            .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                            .create();
                    helper.getTextView(R.id.tv_price_number).setText(spannableStringBuilder);

                    OperateNumberView operateNumberView = ((OperateNumberView) helper.getView(R.id.operate_number_view));
                    operateNumberView.setNumber(String.valueOf(commodity.getCount()));
                    // The listener is replaced on each bind, so it always acts on the commodity
                    // and row currently bound. A count change sets the new count, redraws the row,
                    // rewrites the count summary and reprices the whole order.
                    operateNumberView.setOperateNumberListener(new OperateNumberView.OnOperateNumberListener() {
                        @Override
                        public void onOperateNumber(int number) {
                            commodity.setCount(number);
                            // The row's layout position is read when the count changes, so the
                            // right row is redrawn even if rows have moved since binding.
                            int layoutPosition = helper.getLayoutPosition();
                            notifyItemChanged(layoutPosition);

                            commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity_service,
                                    String.valueOf(calCommodityCount()),
                                    String.valueOf(calServiceCount())));

                            refreshMoneyView();
                        }
                    });
                }
            });
        }
    };

    @Override
    public void getMatchingStoreSuccess(StoreDto result) {
        List<StoreDto.PageBean.ListBean> list = result.getPage().getList();

        // An empty reply hides the store block and leaves the store field unchanged.
        if (list.size() == 0) {
            hideStoreInfoView();
        } else {
            // Only the first store in the reply is used. The local variable shadows the field, so
            // it is copied into this.store for submit to use.
            StoreDto.PageBean.ListBean store = list.get(0);
            this.store = store;
            showStoreInfoView(store);
        }
    }

    @Override
    public void getMatchingStoreFailed(String code, String msg) {
        // On failure the store block is hidden and the store field is left as it was.
        hideStoreInfoView();
    }

    @Override
    public void submitOrderSuccess(SubmitOrderResultDto result, float orderMoney) {
        ToastUtil.show(getString(R.string.text_submit_order_success));

        // 进入订单支付界面
        Bundle bundle = new Bundle();
        // Opens the payment screen with the new order's id and the money amount passed back by the
        // worker.
        bundle.putInt("intent_id", result.getData().getId());
        bundle.putFloat("intent_price", orderMoney);
        gotoActivity(PaymentActivity.class, bundle);
    }

    @Override
    public void submitOrderCommodityFailed(String code, String msg) {
        ToastUtil.show(msg);

        // Every failure shows the message. When the code is the string "-4", it also opens
        // LoginActivity through gotoActivityNotClose.
        if ("-4".equals(code)) {
            // 跳转登录界面
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }
}
