/*
 * Shows a checkout screen for goods passed in through the intent. The user picks a delivery
 * contact, an installation store, a promotional voucher and an invoice, and the displayed amounts
 * are kept in step with those choices before the order goes to a worker presenter. initData reads
 * the order model and a default contact, initComponent fills the list and the summary views, and
 * each picker result returns through onActivityResult, which updates one field and redraws its
 * view. Amounts are recomputed from the adapter's items on each call, so any change to quantity,
 * service selection or voucher is followed by refreshMoneyView. Submission passes a service
 * warning, validation and an address dialog before pushOrder builds the payload, and the worker
 * answers through submitOrderSuccess or submitOrderCommodityFailed.
 */
package com.gallero.jituuserandroid.page.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.json.JsonUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.LinearItemDecoration;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.SelectQuickAdapter;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;
import com.gallero.jituuserandroid.dto.me.PromotionalVoucherDto;
import com.gallero.jituuserandroid.function.home.commodityorderconfirm.CommodityOrderConfirmV2P;
import com.gallero.jituuserandroid.function.home.commodityorderconfirm.CommodityOrderConfirmWorker;
import com.gallero.jituuserandroid.model.CommodityOrderModel;
import com.gallero.jituuserandroid.model.OrderCommodityModel;
import com.gallero.jituuserandroid.model.OrderUserModel;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单
 */
public class CommodityOrderConfirmActivity extends MvpActivity implements CommodityOrderConfirmV2P.View {
    
    /**
     * Request codes that onActivityResult uses to tell picker results apart, so they must stay
     * distinct. Both address entry points and the dialog's modify-address action share the address
     * code.
     */
    private final int REQUEST_CODE_SELECT_STORE = 1;
    private final int REQUEST_CODE_SELECT_ADDRESS = 2;
    private final int REQUEST_CODE_SELECT_PROMOTIONAL_VOUCHER = 3;
    private final int REQUEST_CODE_INVOICE = 4;
    
    /**
     * Presenter that performs the submission. It is registered with addPresenter in initData, and
     * its results come back through the two View callbacks at the end of this class.
     */
    private CommodityOrderConfirmWorker worker;
    
    /**
     * Order received under the "intent_object" extra. The count, service and payload helpers read
     * its commodity list, while the money helpers read the adapter's data, which initComponent
     * fills from that same list. Its store is replaced when a store is picked.
     */
    private CommodityOrderModel commodityOrder;
    
    
    //----------- 电话号码、地址
    @InjectView(R.id.tv_select_address)                      TextView selectAddressTv;
    @InjectView(R.id.ll_address)                             LinearLayout addressLl;
    @InjectView(R.id.tv_name)                                TextView nameTv;
    @InjectView(R.id.tv_phone)                               TextView phoneTv;
    /**
     * Delivery contact. It stays null until the user has a saved address or picks one, and
     * submitOrder stops with a prompt while it is null.
     */
    private OrderUserModel orderUser;
    
    //----------- 门店
    @InjectView(R.id.rl_store)                               RelativeLayout storeRl;
    @InjectView(R.id.tv_store_name)                          TextView storeNameTv;
    @InjectView(R.id.tv_store_address)                       TextView storeAddressTv;
    @InjectView(R.id.tv_store_distance)                      TextView storeDistanceTv;
    @InjectView(R.id.tv_select_store)                        TextView selectStoreTv;
    
    //----------- 商品条目
    @InjectView(R.id.recycler_view)                          RecyclerView recyclerView;
    @InjectView(R.id.tv_commodity_service_number)            TextView commodityServiceNumberTv;
    
    //----------- 订单金额
    @InjectView(R.id.tv_payment_way)                         TextView paymentWayTv;//支付方式
    @InjectView(R.id.tv_promotional_voucher)                 TextView promotionalVoucherTv;//促销券
    @InjectView(R.id.tv_invoices)                            TextView invoicesTv;//发票
    @InjectView(R.id.tv_total_commodity_price)               TextView totalCommodityPriceTv;
    @InjectView(R.id.tv_service_charge)                      TextView serviceChargeTv;
    @InjectView(R.id.tv_promotional_voucher_price)           TextView promotionalVoucherPriceTv;//促销券
    @InjectView(R.id.tv_discount)                            TextView discountTv;
    @InjectView(R.id.tv_real_payment)                        TextView realPaymentTv;
    /**
     * Set only from the voucher picker. It is reset to null whenever a quantity or a service
     * selection changes, because the picker was given the previous total.
     */
    private PromotionalVoucherDto.ListBean promotionalVoucher;//选择的促销券
    /**
     * Null means no invoice; in that case pushOrder sends invoice flag 0 and an empty invoice
     * string.
     */
    private InvoiceInfo invoiceInfo;//发票信息
    
    @InjectView(R.id.et_note)                                EditText mEtNote;
    
    
    @Override
    protected int layoutId() {
        return R.layout.activity_order_confirm;
    }
    
    
    @Override
    protected void initData() {
        super.initData();
        // The worker is assigned in the same expression that registers it, so pushOrder can use it
        // once initData has run.
        addPresenter(worker = new CommodityOrderConfirmWorker(this));
        // The caller must supply this extra, because initComponent reads its commodity list
        // without a null check.
        commodityOrder = getIntent().getParcelableExtra("intent_object");
        // With a saved address, the contact is built from the logged-in user's profile. The full
        // address joins province, city, district and street with no separators; for example, "A",
        // "B", "C" and "1 Road" give "ABC1 Road".
        if (UserUtil.hasUserAddress()) {
            PhoneLoginDto.DataBean userInfo = UserUtil.getUserInfo();
            String province = userInfo.getProvince();
            String city = userInfo.getCity();
            String district = userInfo.getDistrict();
            orderUser = new OrderUserModel(userInfo.getRealName(), userInfo.getTakePhone(),
                    province, city, district, province + city + district + userInfo.getCarUserAddress(),
                    userInfo.getProvinceId(), userInfo.getCityId(), userInfo.getDistrictId());
        }
    }
    
    
    @Override
    protected void initComponent() {
        super.initComponent();
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colorDivider), DisplayUtil.dp2px(0.5f)));
        recyclerView.setNestedScrollingEnabled(false);
        
        // The adapter must hold the items before refreshMoneyView runs, because every money helper
        // reads adapter.getData().
        adapter.replaceAll(commodityOrder.getCommodityList());
        refreshCommodityNumberView(commodityOrder.getCommodityList().size(), calServiceCount());
        refreshUserInfoView(orderUser);
        refreshStoreInfoView(commodityOrder.getStore());
        
        refreshMoneyView();
    }
    
    
    /**
     * 刷新商品数量和服务数量
     */
    private void refreshCommodityNumberView(int commodityCount, int serviceCount) {
        // With no installation services, only the goods count is shown. For example, 3 items and 0
        // services use the goods-only format, while 3 items and 2 services fill the two-number
        // format.
        if (serviceCount == 0) {
            commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity, String.valueOf(commodityCount)));
        } else {
            commodityServiceNumberTv.setText(getString(R.string.format_total_of_commodity_service, String.valueOf(commodityCount),
                    String.valueOf(serviceCount)));
        }
    }
    
    
    /**
     * 刷新电话号码和地址
     */
    private void refreshUserInfoView(OrderUserModel orderUser) {
        // Null shows the pick-address prompt and hides the contact block. Otherwise only the name
        // and phone are filled in; the address text is not shown here.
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
    
    
    /**
     * 刷新门店信息
     */
    private void refreshStoreInfoView(CommodityOrderModel.Store store) {
        // Without a store, the store block is hidden, and the pick-store prompt appears only if at
        // least one item offers an installation service.
        if (store == null) {
            storeRl.setVisibility(View.GONE);
            if (hasService()) {
                selectStoreTv.setVisibility(View.VISIBLE);
            } else {
                selectStoreTv.setVisibility(View.GONE);
            }
        } else {
            storeRl.setVisibility(View.VISIBLE);
            selectStoreTv.setVisibility(View.GONE);
            storeNameTv.setText(store.getName());
            storeAddressTv.setText(store.getAddress());
            // Distance is formatted by DistanceUtil and placed into the kilometre format string.
            storeDistanceTv.setText(getString(R.string.format_km, DistanceUtil.convertFormat(store.getDistance())));
        }
    }
    
    
    /**
     * 刷新价格view
     */
    private void refreshMoneyView() {
        // Each amount is computed again from the adapter items every time this method is called.
        totalCommodityPriceTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(calAllPureCommodityMoney())));
        serviceChargeTv.setText(getString(R.string.format_money, PriceUtil.convertFormat(calAllCommodityServiceMoney())));
        discountTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(calAllValidActivityMoney())));
        
        // With a voucher, its name and its full sum are shown. Without one, the label reads as not
        // used and the reduction shows zero.
        if (promotionalVoucher != null) {
            promotionalVoucherTv.setText(String.valueOf(promotionalVoucher.getExtendVoucherName()));
            promotionalVoucherPriceTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(promotionalVoucher.getExtendVoucherSum())));
        } else {
            promotionalVoucherTv.setText("不使用");
            promotionalVoucherPriceTv.setText(getString(R.string.format_reduce_money, PriceUtil.convertFormat(0.0f)));
        }
        
        // The payable line is built from four styled spans. First comes a grey label, then the
        // currency symbol and the order total in orange-red, with the total in a larger size. Last
        // is the total of goods plus selected services, before any reduction, in grey with a
        // strikethrough.
        realPaymentTv.setText(SpannableStringUtils.getBuilder("").append(getString(R.string.text_real_payment_colon))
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
                .setStrikethrough().create());
    }
    
    
    /**
     * Counts the items that offer an installation service, whether or not it is selected; for
     * example, three items of which two have a service give 2.
     */
    private int calServiceCount() {
        int count = 0;
        List<CommodityOrderModel.Commodity> commodityList = commodityOrder.getCommodityList();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            if (commodity.getService() != null) {
                count += 1;
            }
        }
        return count;
    }
    
    
    /**
     * 初始化adapter
     */
    private SelectQuickAdapter<CommodityOrderModel.Commodity> adapter = new SelectQuickAdapter<CommodityOrderModel.Commodity>(this, R.layout.item_order_confirm, false) {
        @Override
        protected void convert(BaseAdapterHelper helper, final CommodityOrderModel.Commodity commodity) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(commodity.getImage()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_name, commodity.getName());
            
            CommodityOrderModel.Commodity.Activity activity = commodity.getActivity();
            // The activity label is shown only when the item belongs to an activity.
            if (activity == null) {
                helper.setVisible(R.id.tv_activity, View.GONE);
            } else {
                helper.setVisible(R.id.tv_activity, View.VISIBLE);
                helper.setText(R.id.tv_activity, activity.getName());
            }
            TextView installationServiceTv = helper.getTextView(R.id.tv_installation_service);
            TextView installationFeeTv = helper.getTextView(R.id.tv_installation_fee);
            CommodityOrderModel.Commodity.Service service = commodity.getService();//安装服务
            if (service == null) {//没安装服务
                installationServiceTv.setVisibility(View.GONE);
                installationFeeTv.setVisibility(View.GONE);
            } else {//有安装服务
                installationServiceTv.setVisibility(View.VISIBLE);
                installationFeeTv.setVisibility(View.VISIBLE);
                // The toggle shows the item's isSelect flag, the same flag the money helpers and
                // pushOrder read.
                installationServiceTv.setSelected(commodity.isSelect());
                // The fee text fills the format with the formatted unit service price and the item
                // count; for example, a fee of 20 and a count of 2 fill in the formatted 20 and
                // "2".
                installationFeeTv.setText(getString(R.string.format_installation_fee_number, PriceUtil.convertFormat(service.getPrice()), String.valueOf(commodity.getCount())));
            }
            TextView priceNumberTv = helper.getTextView(R.id.tv_price_number);
            priceNumberTv.setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_money)).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))//symbol
                    .append(PriceUtil.convertFormat(commodity.getPrice())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size)) //price
                    .append(getString(R.string.format_star, String.valueOf(commodity.getCount()))).setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))//number
                    .create());
            
            final OperateNumberView operateNumberView = (OperateNumberView) helper.getView(R.id.operate_number_view);
            operateNumberView.setNumber(String.valueOf(commodity.getCount()));
            operateNumberView.setOperateNumberListener(new OperateNumberView.OnOperateNumberListener() {
                @Override
                public void onOperateNumber(int number) {
                    // The new quantity is written into the item object itself, so the money
                    // helpers see it. The row is then rebound to update its price and fee text,
                    // and the totals are redrawn.
                    commodity.setCount(number);
                    promotionalVoucher = null;//数量改变，促销券清除掉
                    
                    // The holder's position is read when the event fires, not when the row was
                    // bound, so it matches the row's current place in the list.
                    int layoutPosition = helper.getLayoutPosition();
                    notifyItemChanged(layoutPosition);
                    refreshMoneyView();
                }
            });
            
            installationServiceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the service clears the voucher for the same reason as a quantity
                    // change. Then the adapter's select handles the row at this position before
                    // the totals are redrawn.
                    promotionalVoucher = null;//服务选择改变，促销券清除掉
                    
                    int layoutPosition = helper.getLayoutPosition();
                    select(layoutPosition);
                    refreshMoneyView();
                }
            });
        }
        
        
    };
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, leaves all state unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_STORE) {//选择店铺
                // The picked store is copied into the order's own Store model: name, distance,
                // region ids and names, shop address and shop id.
                StoreDto.PageBean.ListBean store = data.getParcelableExtra("intent_object");
                
                String province = store.getProvince();
                String city = store.getCity();
                String district = store.getDistrict();
                commodityOrder.setStore(new CommodityOrderModel.Store(store.getShopName(), store.getDistance(), store.getProvinceId(),
                        store.getCityId(), store.getDistrictId(), province, city, district,
                        store.getShopAddress(), store.getShopId()));
                refreshStoreInfoView(commodityOrder.getStore());
            } else if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {//选择地址
                // The address picker returns a complete OrderUserModel, which replaces the current
                // contact.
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
        } else {
            // Type 1 shows the personal-invoice label and type 2 the company label. Any other type
            // leaves the previous text in place.
            switch (invoiceInfo.getInvoiceType()) {
                case 1: {//personal
                    invoicesTv.setText(getString(R.string.text_personal_invoices));
                }
                break;
                case 2: {//company
                    invoicesTv.setText(getString(R.string.text_company_invoices));
                }
                break;
            }
        }
    }
    
    
    //----------- 选择地址 -----------
    
    /**
     * 选择联系人
     */
    public void onSelectContactsClick(View view) {
        // The contact tap and the address tap open the same address picker with the same request
        // code.
        gotoActivityForResult(REQUEST_CODE_SELECT_ADDRESS, SelectAddressActivity.class, null);
    }
    
    
    /**
     * 选择送货地址
     */
    public void onSelectAddressClick(View view) {
        gotoActivityForResult(REQUEST_CODE_SELECT_ADDRESS, SelectAddressActivity.class, null);
    }
    
    
    //----------- 选择门店 -----------
    
    /**
     * 选择门店
     * 修改门店
     */
    public void onUpdateStoreClick(View view) {
        // Both store entry points pass the ids of items that offer a service. They open the city
        // picker instead when no city has been chosen yet, and they use the store request code for
        // either target.
        Bundle bundle = new Bundle();
        bundle.putString("intent_ids", getProductIds());
        if (UserUtil.isSelectCity()) {
            gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectStoreActivity.class, bundle);
        } else {
            gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectCityActivity.class, bundle);
        }
    }
    
    
    
    /**
     * 选择门店
     */
    public void onSelectStoreClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_ids", getProductIds());
        if (UserUtil.isSelectCity()) {
            gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectStoreActivity.class, bundle);
        } else {
            gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectCityActivity.class, bundle);
        }
    }
    
    
    /**
     * 获取带安装的商品的id
     */
    private String getProductIds() {
        // Joins the product ids of items that offer a service with commas, then removes the
        // trailing comma; for example, ids 5 and 9 give "5,9".
        StringBuffer buffer = new StringBuffer();
        List<CommodityOrderModel.Commodity> commodityList = commodityOrder.getCommodityList();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            if (commodity.getService() != null) {
                buffer.append(commodity.getProductId());
                buffer.append(",");
            }
        }
        buffer.deleteCharAt(buffer.lastIndexOf(","));
        return buffer.toString();
    }
    
    
    //----------- 金额 -----------
    
    /**
     * 选择促销券
     */
    public void onSelectPromotionalVoucherClick(View view) {
        Bundle bundle = new Bundle();
        // The voucher picker receives the total of goods plus selected services, before activity
        // reductions and any voucher.
        bundle.putFloat("intent_MONEY", calAllCommodityMoney());
        gotoActivityForResult(REQUEST_CODE_SELECT_PROMOTIONAL_VOUCHER, SelectPromotionalVoucherActivity.class, bundle);
    }
    
    
    /**
     * 发票
     */
    public void onSelectInvoicesClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 2);
        gotoActivityForResult(REQUEST_CODE_INVOICE, InvoiceInfoActivity.class, bundle);
    }
    
    
    /**
     * 计算所有的商品条目正常价格金额，包括配送服务费
     */
    private float calAllCommodityMoney() {
        
        // Each float becomes a BigDecimal through its string form, so the printed decimals are
        // added exactly; for example, 10.1 plus 5.2 gives 15.3 rather than a binary float
        // artifact. The sum is then scaled to two decimals.
        BigDecimal allPriceBigDecimal = new BigDecimal(String.valueOf(calAllPureCommodityMoney()));
        
        BigDecimal allServiceMoneyBigDecimal = new BigDecimal(String.valueOf(calAllCommodityServiceMoney()));
        
        BigDecimal resultBigDecimal = allPriceBigDecimal.add(allServiceMoneyBigDecimal);
        
        return resultBigDecimal.setScale(2).floatValue();
    }
    
    
    /**
     * 计算所有的商品金额，包括数量
     * 纯商品金额
     */
    private float calAllPureCommodityMoney() {
        // Adds price times count for every adapter item, whether or not it has a service; for
        // example, 12.5 × 2 plus 3.0 × 1 gives 28.00.
        BigDecimal money = new BigDecimal("0");
        List<CommodityOrderModel.Commodity> commodityList = adapter.getData();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            BigDecimal commodityBigDecimal = new BigDecimal(String.valueOf(commodity.getPrice()));
            BigDecimal countBigDecimal = new BigDecimal(String.valueOf(commodity.getCount()));
            money = money.add(commodityBigDecimal.multiply(countBigDecimal));
        }
        return money.setScale(2).floatValue();
    }
    
    
    /**
     * 计算所有的选中的配送服务费，包括数量
     */
    private float calAllCommodityServiceMoney() {
        BigDecimal money = new BigDecimal("0");
        List<CommodityOrderModel.Commodity> commodityList = adapter.getData();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            // Only items whose service is both selected and present are counted, each adding the
            // service price times the quantity; for example, a fee of 20 with a count of 2 adds
            // 40.
            if (commodity.isSelect()) {//选中配送服务
                CommodityOrderModel.Commodity.Service service = commodity.getService();
                if (service != null) {
                    BigDecimal commodityBigDecimal = new BigDecimal(String.valueOf(service.getPrice()));
                    BigDecimal countBigDecimal = new BigDecimal(String.valueOf(commodity.getCount()));
                    money = money.add(commodityBigDecimal.multiply(countBigDecimal));
                }
            }
        }
        return money.setScale(2).floatValue();
    }
    
    
    /**
     * 计算开了商品满减的总额
     */
    private float calAllValidActivityMoney() {
        BigDecimal money = new BigDecimal("0");
        List<CommodityOrderModel.Commodity> commodityList = adapter.getData();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            CommodityOrderModel.Commodity.Activity activity = commodity.getActivity();
            if (activity != null) {//有满减,判断金额
                // An activity applies per item once that item's subtotal reaches its minimum, and
                // then adds its fixed reduction once, whatever the count. For example, price 60 ×
                // 2 = 120 against a minimum of 100 adds the activity money, while a count of 1
                // gives 60 and adds nothing.
                float money1 = commodity.getPrice() * commodity.getCount();
                if (activity.getMinimumMoney() <= money1) {//大于满减的最小金额
                    money = money.add(new BigDecimal(String.valueOf(activity.getActivityMoney())));
                }
            }
        }
        return money.setScale(2).floatValue();
    }
    
    
    /**
     * 订单金额
     * 减去促销券，满减
     */
    private float calOrderMoney() {
        BigDecimal allMoney = new BigDecimal(String.valueOf(calAllCommodityMoney()));
        BigDecimal voucherMoney = new BigDecimal(String.valueOf(getPromotionalVoucherMoney()));
        BigDecimal reduceMoney = new BigDecimal(String.valueOf(calAllValidActivityMoney()));
        // Payable amount = goods plus selected services, minus the voucher sum, minus the activity
        // reductions; for example, 150 − 20 − 10 gives 130.00.
        return allMoney.subtract(voucherMoney).subtract(reduceMoney).setScale(2).floatValue();
    }
    
    
    /**
     * 促销券，举例：满100减50
     * 不用判断是否满，直接相减
     */
    private float getPromotionalVoucherMoney() {
        // No voucher counts as zero. Otherwise the full voucher sum is taken, without checking the
        // voucher's threshold against the total.
        if (promotionalVoucher == null) {
            return 0;
        }
        return promotionalVoucher.getExtendVoucherSum();
    }
    
    
    /**
     * 促销券id
     */
    private String getPromotionalVoucherId() {
        // An empty id string is sent when no voucher is chosen.
        if (promotionalVoucher == null) {
            return "";
        }
        return String.valueOf(promotionalVoucher.getUserVoucherId());
    }
    
    
    /**
     * 是否选择了安装服务
     */
    private boolean isSelectService() {
        // Returns true as soon as any item has its service selected. hasService below asks instead
        // whether any item offers a service.
        List<CommodityOrderModel.Commodity> commodityList = commodityOrder.getCommodityList();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            if (commodity.isSelect()) {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * 是否有安装服务
     */
    private boolean hasService() {
        List<CommodityOrderModel.Commodity> commodityList = commodityOrder.getCommodityList();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            if (commodity.getService() != null) {
                return true;
            }
        }
        return false;
    }
    
    
    //----------- 提交订单 -----------
    
    /**
     * 提交订单
     * 弹框
     */
    public void onSubmitOrderClick(View view) {
        // If some item offers a service but none is selected, the user is warned first, and
        // submitOrder runs only after they confirm. Otherwise submitOrder runs at once.
        if (hasService() && adapter.getSelectCount() == 0) {
            new ConfirmDialog(this, getString(R.string.text_unselect_service_hint))
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            submitOrder();
                        }
                    }).show();
        } else {
            submitOrder();
        }
        
    }
    
    
    /**
     * 提交订单
     */
    private void submitOrder() {
        
        // A contact is always required, and a store is required only when some service is
        // selected.
        if (orderUser == null) {
            ToastUtil.show(R.string.text_please_select_address);
            return;
        }
        
        if (isSelectService() && commodityOrder.getStore() == null) {
            ToastUtil.show(R.string.text_please_select_store);
            return;
        }
        
        AddressConfirmDialog confirmDialog;
        // The final dialog shows the store address when a service is selected, and the delivery
        // contact otherwise. Its modify actions reopen the matching pickers, and its confirm
        // action sends the order.
        if (isSelectService()) {
            confirmDialog = new AddressConfirmDialog(this, commodityOrder.getStore());
        } else {
            confirmDialog = new AddressConfirmDialog(this, orderUser);
        }
        confirmDialog.setOnConfirmListener(new AddressConfirmDialog.OnConfirmListener() {
            @Override
            public void onModification() {//修改地址
                gotoActivityForResult(REQUEST_CODE_SELECT_ADDRESS, SelectAddressActivity.class, null);
            }
            
            
            @Override
            public void onModificationShop() {//修改门店
                Bundle bundle = new Bundle();
                bundle.putString("intent_ids", getProductIds());
                if (UserUtil.isSelectCity()) {
                    gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectStoreActivity.class, bundle);
                } else {
                    gotoActivityForResult(REQUEST_CODE_SELECT_STORE, SelectCityActivity.class, bundle);
                }
            }
            
            
            @Override
            public void onConfirm() {//确认提交
                pushOrder();
            }
        });
        confirmDialog.show();
    }
    
    
    /**
     * 提交订单
     */
    private void pushOrder() {
        // The note is trimmed before sending. pushOrder runs only from the address dialog's
        // confirm action.
        String note = mEtNote.getText().toString().trim();
        
        int invoice = 0; // 1 需要发票  0 不需要发票
        String invoiceInfoString = "";
        if (invoiceInfo != null) {
            invoice = 1;
            invoiceInfoString = JsonUtil.toJson(invoiceInfo);
        }
        
        List<OrderCommodityModel> orderCommodityList = new ArrayList<>();
        List<CommodityOrderModel.Commodity> commodityList = commodityOrder.getCommodityList();
        for (CommodityOrderModel.Commodity commodity : commodityList) {
            
            // An activity id is sent only when the item's subtotal meets the activity minimum, the
            // same test as in calAllValidActivityMoney, so the sent ids agree with the reduction
            // total.
            CommodityOrderModel.Commodity.Activity activity = commodity.getActivity();
            int activityId;
            if (activity == null) {//未参加活动
                activityId = 0;
            } else {
                float activityNeedMoney = commodity.getPrice() * commodity.getCount();
                if (activity.getMinimumMoney() <= activityNeedMoney) {//满足条件
                    activityId = commodity.getActivity().getId();
                } else {
                    activityId = 0;
                }
            }
            
            // A per-item store id is set only for items with a selected service. Other items send
            // 0 even when a store is chosen.
            CommodityOrderModel.Store store = commodityOrder.getStore();
            int shopId;
            if (store == null) {
                shopId = 0;
            } else {
                shopId = commodity.isSelect() ? store.getId() : 0;
            }
            
            // For a selected item, this reads its service without a null check, so isSelect is
            // expected only on items that have a service.
            int priceId = commodity.isSelect() ? commodity.getService().getPriceId() : 0;
            
            // The line total uses plain float multiplication, unlike the BigDecimal totals sent
            // alongside it.
            float sumPrice = commodity.getPrice() * commodity.getCount();
            orderCommodityList.add(new OrderCommodityModel(commodity.getProductId(), commodity.getPrice(),
                    commodity.getProductPriceId(), commodity.getCount(), activityId, shopId, sumPrice, priceId));
        }
        
        // Sends the order-level store id (0 when none is chosen), each amount recomputed at this
        // moment, the cart ids from the incoming order, the invoice flag and JSON, and the
        // per-item list as JSON.
        worker.submitOrder(UserUtil.getIntDefaultVehicleTypeId(),
                commodityOrder.getStore() == null ? 0 : commodityOrder.getStore().getId()
                , note
                , calAllValidActivityMoney(), getPromotionalVoucherId(), getPromotionalVoucherMoney()
                , calAllPureCommodityMoney(), calAllCommodityServiceMoney(), calOrderMoney()
                , commodityOrder.getShoppingCartIds(), invoice, invoiceInfoString
                , JsonUtil.toJson(orderCommodityList));
    }
    
    
    @Override
    public void submitOrderSuccess(SubmitOrderResultDto dto, float price) {
        // On success, the payment screen opens with the new order id and the price the worker
        // reports.
        ToastUtil.show(getString(R.string.text_submit_order_success));
        Bundle bundle = new Bundle();
        bundle.putInt("intent_id", dto.getData().getId());
        bundle.putFloat("intent_price", price);
        gotoActivity(PaymentActivity.class, bundle);
    }
    
    
    @Override
    public void submitOrderCommodityFailed(String state, String message) {
        ToastUtil.show(message);
        // After the message is shown, state "-4" also opens the login screen through
        // gotoActivityNotClose.
        if ("-4".equals(state)) {
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }
    
}
