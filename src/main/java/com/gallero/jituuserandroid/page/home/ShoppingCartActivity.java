/*
 * Shows the user's shopping cart list with a grid of favorite commodities below it. From this page
 * the user can select rows, change quantities, delete or collect the selected rows, and go to
 * checkout. Requests go out through the ShoppingCartWorker presenter, and its results come back
 * through the ShoppingCartV2P.View callbacks in this class, which hide the loading indicator,
 * refill the adapters and switch between the list and the empty or error view. The manage flag and
 * the adapter's selection are shared state: selection clicks and quantity updates both end in
 * refreshBottomView, which recomputes the bottom bar from the selected rows. worker is assigned in
 * initData and is then used by initComponent, onResume and every click handler.
 */
package com.gallero.jituuserandroid.page.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.AppManager;
import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.FavoriteCommodityAdapter;
import com.gallero.jituuserandroid.adapter.SelectQuickAdapter;
import com.gallero.jituuserandroid.dto.home.FavoriteCommodityDto;
import com.gallero.jituuserandroid.dto.me.PurchasedCommodityDto;
import com.gallero.jituuserandroid.function.me.shoppingcart.ShoppingCartV2P;
import com.gallero.jituuserandroid.function.me.shoppingcart.ShoppingCartWorker;
import com.gallero.jituuserandroid.model.CommodityOrderModel;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.OperateNumberView;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */
public class ShoppingCartActivity extends MvpActivity implements ShoppingCartV2P.View {

    @InjectView(R.id.tv_manage) TextView manageTv;
    @InjectView(R.id.null_data_view) NullDataView nullDataView;
    @InjectView(R.id.rv_purchased_commodity) RecyclerView purchasedCommodityRv;
    @InjectView(R.id.rv_favorite_commodity) RecyclerView favoriteCommodityRv;
    @InjectView(R.id.tv_money) TextView moneyTv;
    @InjectView(R.id.tv_add_favorites) TextView addFavoritesTv;
    @InjectView(R.id.tv_delete) TextView deleteTv;
    @InjectView(R.id.tv_settlement) TextView settlementTv;
    @InjectView(R.id.ll_bottom_bar) LinearLayout bottomBarLl;

    /**
     * Operation type handled by onOtherOperate; it equals the last argument of the empty-cart
     * nullDataView.show calls below, which ties that empty view's action to this branch.
     */
    private final int OPERATE_TYPE_SHOPPING_CART = 0;
    /**
     * True while in manage mode. In that mode rows show the quantity stepper instead of the count
     * text, and the bottom bar shows add-to-favorites and delete in place of settlement.
     */
    private boolean manage = false;
    private OnOperateListener operateListener = new OnOperateListener(this) {

        @Override
        public void onOtherOperate(int opType) {
            super.onOtherOperate(opType);
            if (opType == OPERATE_TYPE_SHOPPING_CART) {
                // Switches the MainActivity instance that AppManager holds to fragment index 1,
                // then brings MainActivity up without finishing this page.
                AppManager.getInstance().getActivity(MainActivity.class).switchFragment(1);
                gotoActivityNotClose(MainActivity.class, null);
            }
        }

        @Override
        protected void onRefreshOperate() {
            // A retry from the empty or error view reloads only the cart list; the favorites are
            // not requested again.
            worker.getPurchasedCommodity();
        }
    };

    /**
     * Row adapter for cart items. Selection is toggled through select(position) and read back
     * through getSelectList and getSelectCount, which the bottom bar, settlement and batch actions
     * all depend on.
     */
    public SelectQuickAdapter<PurchasedCommodityDto.ListBean> purchasedAdapter = new SelectQuickAdapter<PurchasedCommodityDto.ListBean>(this, R.layout.item_shopping_cart_commodity) {

        @Override
        protected void convert(final BaseAdapterHelper helper, final PurchasedCommodityDto.ListBean item) {

            // 选中
            helper.getImageView(R.id.iv_select).setSelected(item.isSelect());
            helper.setOnClickListener(R.id.iv_select, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound,
                    // because a recycled holder may now show a different item. The totals are
                    // recomputed right after every toggle.
                    purchasedAdapter.select(helper.getLayoutPosition());
                    refreshBottomView();
                }
            });

            PurchasedCommodityDto.ListBean.ProductBean product = item.getProduct();
            if (product != null) {
                // 图片
                GlideUtil.loadPicture(JituAppUtil.convertImageUrl(product.getProductImgOne()),
                        helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);

                // 名字
                helper.setText(R.id.tv_name, product.getProductName());

                // 单价
                helper.getTextView(R.id.tv_price).setText(SpannableStringUtils.getBuilder("")
                        .append(context.getString(R.string.text_money)).setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.third_text_size))
                        .append(PriceUtil.convertFormat(product.getProductSellPrice())).setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.seventh_text_size))
                        .create());
            }

            // 数量
            helper.setVisible(R.id.tv_amount, manage ? View.GONE : View.VISIBLE);
            // The count text is hidden in manage mode, where the stepper at operate_number_view
            // takes its place.
            helper.setText(R.id.tv_amount, getString(R.string.format_x, String.valueOf(item.getCount())));

            // 参加活动
            PurchasedCommodityDto.ListBean.ActivityBean activityBean = item.getActivity();
            // Both tag views are set back to GONE when there is no activity, because a recycled
            // row may still be showing the previous item's tag.
            if (activityBean == null) {
                helper.setVisible(R.id.tv_give_tag, View.GONE);
                helper.setVisible(R.id.tv_give, View.GONE);
            } else {
                helper.setVisible(R.id.tv_give_tag, View.VISIBLE);
                helper.setVisible(R.id.tv_give, View.VISIBLE);
                helper.setText(R.id.tv_give, activityBean.getActivityName());
            }

            // 数量加减
            OperateNumberView operateNumberView = ((OperateNumberView) helper.getView(R.id.operate_number_view));
            // The stepper's visibility is the opposite of tv_amount, so exactly one quantity
            // control shows per row.
            operateNumberView.setVisibility(manage ? View.VISIBLE : View.GONE);
            operateNumberView.setNumber(String.valueOf(item.getCount()));
            operateNumberView.setOperateNumberListener(new OperateNumberView.OnOperateNumberListener() {

                @Override
                public void onOperateNumber(int count) {
                    // The row position is stored so that updateShoppingCartCountSuccess knows
                    // which item to change. The local count is only written once the server call
                    // succeeds.
                    currentPosition = helper.getLayoutPosition();
                    worker.updateShoppingCartCount(item.getShoppingCartId(), count);
                }
            });
        }
    };
    private FavoriteCommodityAdapter favoriteAdapter = null;
    private ShoppingCartWorker worker;
    private int currentPosition;

    @Override
    protected int layoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData() {
        super.initData();
        // Creates the presenter, keeps it in worker and registers it with the base class in a
        // single expression.
        addPresenter(worker = new ShoppingCartWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        purchasedCommodityRv.setAdapter(purchasedAdapter);
        purchasedCommodityRv.setLayoutManager(new LinearLayoutManager(this));
        purchasedCommodityRv.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f),
                getResources().getColor(R.color.colorDivider), 2, 3));
        // With nested scrolling off, both lists move with their parent scroll container instead of
        // scrolling on their own.
        purchasedCommodityRv.setNestedScrollingEnabled(false);
        purchasedAdapter.setOnItemClickListener(purchasedItemClickListener);

        favoriteAdapter = new FavoriteCommodityAdapter(this);
        favoriteCommodityRv.setAdapter(favoriteAdapter);
        // Favorites are laid out three per row, and the spacing decoration is given the same span
        // count of 3 so its gaps line up with the columns.
        favoriteCommodityRv.setLayoutManager(new GridLayoutManager(this, 3));
        favoriteCommodityRv.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dp2px(0.5f), false));
        favoriteCommodityRv.setNestedScrollingEnabled(false);

        nullDataView.setOnOperateListener(operateListener);

        // Favorites load once, here. The cart list is loaded in onResume instead, so it is fetched
        // again every time the page returns to the front.
        worker.getFavoriteCommodity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every cart-list callback, success or failure, calls LoadingUtil.hidden, which balances
        // this show.
        LoadingUtil.show();
        worker.getPurchasedCommodity();
    }

    /**
     * 已选商品列表点击
     */
    private OnItemClickListener purchasedItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            PurchasedCommodityDto.ListBean listBean = purchasedAdapter.getItem(position);
            Bundle bundle = new Bundle();

            // Builds the detail page bundle. intent_id is the row's product id. intent_type is 1
            // when isProvideService is 1, 2 when it is 0, and left out for any other value.
            bundle.putInt("intent_id", listBean.getProductId());

            PurchasedCommodityDto.ListBean.ProductBean product = listBean.getProduct();
            // A row with no product opens nothing, even though intent_id has already been put into
            // the bundle.
            if (product == null) return;

            if (product.getIsProvideService() == 1) {
                bundle.putInt("intent_type", 1);
            } else if(product.getIsProvideService() == 0){
                bundle.putInt("intent_type", 2);
            }
            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View v, int position) {

        }
    };

    /**
     * 管理点击
     */
    public void onManageClick(View v) {
        // Each click flips the mode. The label switches between complete and manage,
        // add-to-favorites and delete appear only in manage mode, and settlement appears only
        // outside it.
        manage = !manage;
        manageTv.setText(getString(manage ? R.string.text_complete : R.string.text_manage));
        addFavoritesTv.setVisibility(manage ? View.VISIBLE : View.GONE);
        deleteTv.setVisibility(manage ? View.VISIBLE : View.GONE);
        settlementTv.setVisibility(manage ? View.GONE : View.VISIBLE);
        // Rebinds every row so each one switches between count text and stepper for the new mode.
        purchasedAdapter.notifyDataSetChanged();
    }

    /**
     * 加入收藏点击
     */
    public void onAddFavoritesClick(View v) {
        // The batch action is sent only when at least one row is selected; with none selected, a
        // prompt is shown and no request is made.
        if (purchasedAdapter.getSelectCount() == 0) {
            ToastUtil.show(getString(R.string.text_please_select_commodtiy));
        } else {
            worker.collectCommodityList(purchasedAdapter.getSelectList());
        }
    }

    /**
     * 删除点击
     */
    public void onDeleteClick(View v) {
        if (purchasedAdapter.getSelectCount() == 0) {
            ToastUtil.show(getString(R.string.text_please_select_commodtiy));
        } else {
            worker.deleteCommodityList(purchasedAdapter.getSelectList());
        }
    }

    /**
     * 结算
     */
    public void onSettlementClick(View v) {

        // With nothing selected, a prompt is shown and no order page opens.
        if (purchasedAdapter.getSelectCount() == 0) {
            ToastUtil.show(getString(R.string.text_please_select_commodtiy));
            return;
        }

        List<PurchasedCommodityDto.ListBean> selectList = purchasedAdapter.getSelectList();
        List<CommodityOrderModel.Commodity> commodityList = new ArrayList<>();
        // Each selected row becomes one order line carrying its image, name, sell price, count,
        // product id and price id. The seventh argument is null, and the activity part is only
        // built when the row has one.
        for (PurchasedCommodityDto.ListBean listBean : selectList) {
            PurchasedCommodityDto.ListBean.ActivityBean activityBean = listBean.getActivity();
            CommodityOrderModel.Commodity.Activity activity = null;
            if (activityBean != null) {
                activity = new CommodityOrderModel.Commodity.Activity(activityBean.getActivityName(),
                        activityBean.getActivityId(), activityBean.getMinimumMoney(), activityBean.getActivityMoney());
            }
            PurchasedCommodityDto.ListBean.ProductBean productBean = listBean.getProduct();
            commodityList.add(new CommodityOrderModel.Commodity(productBean.getProductImgOne(),
                    productBean.getProductName(), productBean.getProductSellPrice(), listBean.getCount(), listBean.getProductId(), productBean.getProductPriceId(), null, activity));
        }

        Bundle bundle = new Bundle();
        bundle.putInt("intent_order_type", 1); // 1、购物车下单
        bundle.putInt("intent_order_type_id", 0); // 1有赠品订单的下单  0没有赠品订单的下单
        // The order model carries the comma-joined cart ids from getSelectShoppingCartIds together
        // with the order lines; its middle argument is null.
        bundle.putParcelable("intent_object", new CommodityOrderModel(getSelectShoppingCartIds(), null, commodityList)); // 订单model
        // This page stays open behind the confirm page, which finishes it after a successful
        // submit.
        gotoActivityNotClose(ShoppingCartOrderConfirmActivity.class, bundle);
    }

    /**
     * 获取已选的购物车id集合
     */
    private String getSelectShoppingCartIds() {
        // Joins the selected cart ids with commas and then drops the trailing comma. For example,
        // ids 7 and 9 give "7,9," and then "7,9". With nothing selected, the result is empty.
        List<PurchasedCommodityDto.ListBean> selectList = purchasedAdapter.getSelectList();
        StringBuilder builder = new StringBuilder();
        for (PurchasedCommodityDto.ListBean listBean : selectList) {
            if (listBean.isSelect())
                builder.append(listBean.getShoppingCartId()).append(",");
        }
        if (!StringUtil.isEmpty(builder.toString())) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 计算已选商品总金额
     */
    private float calSelectedTotalMoey() {
        // Sums price times count over the selected rows. For example, 12.5 × 2 plus 3.0 × 1 gives
        // 28.0. Rows without a product add nothing, and the sum is a float.
        List<PurchasedCommodityDto.ListBean> selectList = purchasedAdapter.getSelectList();
        float totalMoey = 0;
        for (PurchasedCommodityDto.ListBean listBean : selectList) {
            PurchasedCommodityDto.ListBean.ProductBean product = listBean.getProduct();
            if (product != null)
                totalMoey += product.getProductSellPrice() * Float.valueOf(listBean.getCount());
        }
        return totalMoey;
    }

    /**
     * 已选商品数量
     */
    private int getSelectCount() {
        // Adds up quantities, not rows. One selected row with count 3 plus another with count 1
        // gives 4.
        List<PurchasedCommodityDto.ListBean> selectList = purchasedAdapter.getSelectList();
        int selectCount = 0;
        for (PurchasedCommodityDto.ListBean listBean : selectList) {
            selectCount += listBean.getCount();
        }
        return selectCount;
    }

    /**
     * 刷新底部数据
     */
    private void refreshBottomView() {
        int selectCount = getSelectCount();
        // Three styled spans: the payment label in dark grey, then the currency sign and the
        // formatted total in orange-red, with the amount in the larger ninth text size.
        moneyTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_real_payment_colon)).setForegroundColor(getResources().getColor(R.color.colorDarkGrey)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.seventh_text_size))
                .append(getString(R.string.text_money)).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.seventh_text_size))
                .append(PriceUtil.convertFormat(calSelectedTotalMoey())).setForegroundColor(getResources().getColor(R.color.colorOrangeRed)).setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.ninth_text_size))
                .create());
        // Settlement and delete both show the same summed quantity from getSelectCount.
        settlementTv.setText(getString(R.string.format_go_to_settlement, String.valueOf(selectCount)));
        deleteTv.setText(getString(R.string.format_delete, String.valueOf(selectCount)));
    }

    @Override
    public void getPurchasedCommoditySuccess(PurchasedCommodityDto purchasedCommodityDto) {
        LoadingUtil.hidden();
        // Replaces the whole list with the server's. An empty result shows the empty-cart view,
        // whose final 0 equals OPERATE_TYPE_SHOPPING_CART, and hides the list, bottom bar and
        // manage button.
        purchasedAdapter.replaceAll(purchasedCommodityDto.getList());
        if (purchasedAdapter.getItemCount() == 0) {
            nullDataView.show(R.mipmap.icon_null_shopping_cart, getString(R.string.text_your_shopping_cart_is_empty),
                    getString(R.string.text_go_for_a_stroll), 0);
            purchasedCommodityRv.setVisibility(View.GONE);
            bottomBarLl.setVisibility(View.GONE);
            manageTv.setVisibility(View.GONE);
        } else {
            nullDataView.hide();
            purchasedCommodityRv.setVisibility(View.VISIBLE);
            bottomBarLl.setVisibility(View.VISIBLE);
            manageTv.setVisibility(View.VISIBLE);
            // Totals are refreshed only when rows exist; in the empty branch the hidden bottom bar
            // keeps its old text.
            refreshBottomView();
        }
    }

    @Override
    public void getFavoriteCommoditySuccess(FavoriteCommodityDto favoriteCommodityDto) {
        // The sell switch is set before replaceAll, so the rows bound by that call already see the
        // new flag.
        favoriteAdapter.setSellSwitch(favoriteCommodityDto.isSellSwitch());
        favoriteAdapter.replaceAll(favoriteCommodityDto.getList());
    }

    @Override
    public void getPurchasedCommodityFailed(final String code, final String msg) {
        LoadingUtil.hidden();
        // Codes -4 and -2 select empty-view states 0 and 1, and any other code gives state 2. code
        // must not be null, because a switch on a null String throws.
        switch (code) {
            case "-4":
                nullDataView.show(0);
                break;

            case "-2":
                nullDataView.show(1);
                break;

            default:
                nullDataView.show(2);
                break;
        }
        // On any failure, the list, bottom bar and manage button are hidden so that only the error
        // view remains.
        purchasedCommodityRv.setVisibility(View.GONE);
        bottomBarLl.setVisibility(View.GONE);
        manageTv.setVisibility(View.GONE);
    }

    @Override
    public void getFavoriteCommodityFailed(final String code, final String msg) {

    }

    @Override
    public void deleteCommodityListSuccess(List<PurchasedCommodityDto.ListBean> deleteList) {
        LoadingUtil.hidden();
        // Removes the rows that were sent for deletion, then applies the same empty or non-empty
        // layout as a fresh load.
        purchasedAdapter.removeList(deleteList);
        if (purchasedAdapter.getItemCount()== 0) {
            nullDataView.show(R.mipmap.icon_null_shopping_cart, getString(R.string.text_your_shopping_cart_is_empty),
                    getString(R.string.text_go_for_a_stroll), 0);
            purchasedCommodityRv.setVisibility(View.GONE);
            bottomBarLl.setVisibility(View.GONE);
            manageTv.setVisibility(View.GONE);
        } else {
            nullDataView.hide();
            purchasedCommodityRv.setVisibility(View.VISIBLE);
            bottomBarLl.setVisibility(View.VISIBLE);
            manageTv.setVisibility(View.VISIBLE);
            refreshBottomView();
        }
    }

    @Override
    public void deleteCommodityListFailed(String code, String msg) {
        LoadingUtil.hidden();
        ToastUtil.show(msg);
    }

    @Override
    public void collectCommodityListSuccess() {
        LoadingUtil.hidden();
        // Collecting leaves the cart list and the selection untouched; only a message is shown.
        ToastUtil.show(getString(R.string.text_add_favorites_success));
    }

    @Override
    public void collectCommodityListFailed(String code, String msg) {
        LoadingUtil.hidden();
        ToastUtil.show(msg);
    }

    @Override
    public void updateShoppingCartCountSuccess(int number) {
        LoadingUtil.hidden();

        // Uses the position saved when the stepper fired. The count becomes the server-confirmed
        // number, and only that row is rebound before the totals refresh.
        PurchasedCommodityDto.ListBean listBean = purchasedAdapter.getItem(currentPosition);
        listBean.setCount(number);

        purchasedAdapter.notifyItemChanged(currentPosition);
        refreshBottomView();
    }

    @Override
    public void updateShoppingCartCountFailed(String code, String msg) {
        LoadingUtil.hidden();
        // On failure, the item's stored count is not changed.
        ToastUtil.show(msg);
    }
}
