/*
 * Shows one order's set meals, each with its products, and lets the user evaluate each set meal.
 * initData creates the worker and reads the order id from the intent, and initComponent wires the
 * list and requests the order details. The worker answers through getOrderDetailsSuccess, which
 * fills the contact and meal list, or through getOrderDetailsCommodityFailed, which shows the
 * null-data view. A meal's evaluate button records currentPosition and opens the publish screen.
 * onActivityResult later uses that position to mark the row as evaluated, and it closes the screen
 * once no meal is left unevaluated.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.library.base.util.recyclerview.LinearItemDecoration;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.SetMealOrderDetailsDto;
import com.gallero.jituuserandroid.event.EvaluationEvent;
import com.gallero.jituuserandroid.function.me.setmealevaluation.SetMealEvaluationV2P;
import com.gallero.jituuserandroid.function.me.setmealevaluation.SetMealEvaluationWorker;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 套餐评价
 *
 */

public class SetMealEvaluationActivity extends MvpActivity implements SetMealEvaluationV2P.View {

    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;

    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.tv_phone)
    TextView phoneTv;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Matched in onActivityResult to recognise a result coming back from the publish-evaluation
     * screen.
     */
    private final int REQUEST_CODE_EVALUATION = 1;

    private SetMealEvaluationWorker worker;

    /**
     * Retrying from the null-data view asks the worker for the same order again, using the orderId
     * read in initData.
     */
    private OnOperateListener operateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            worker.getOrderDetails(orderId);
        }
    };

    /**
     * Outer list with one row per set meal. Each row also builds its own inner list of that meal's
     * products.
     */
    private QuickAdapter<SetMealOrderDetailsDto.OrderBean.MealListBean> setMealAdapter =
            new QuickAdapter<SetMealOrderDetailsDto.OrderBean.MealListBean>(this, R.layout.item_evaluatioin_setmeal) {
        @Override
        protected void convert(final BaseAdapterHelper helper, final SetMealOrderDetailsDto.OrderBean.MealListBean bean) {
            helper.setText(R.id.tv_set_meal, bean.getMealName());
            helper.getTextView(R.id.tv_commodity_service_number).setText(getString(R.string.format_total_of_commodity_service,
                    String.valueOf(bean.getCommodityCount()), String.valueOf(bean.getServiceCount())));
            TextView textView = helper.getTextView(R.id.tv_evaluation);
            // A judge sign of 0 enables the button as "evaluate", and 1 disables it as "already
            // evaluated". Any other value leaves the text and the enabled state as they were on
            // the recycled view.
            switch (bean.getJudgeSign()) {
                case 0:
                    textView.setEnabled(true);
                    textView.setText(getString(R.string.text_evaluate));
                    break;
                case 1:
                    textView.setEnabled(false);
                    textView.setText(getString(R.string.text_already_evaluated));
                    break;
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored so that onActivityResult knows which row to mark
                    // after the evaluation is published. The first product's image is read, so a
                    // meal's product list must have at least one entry.
                    currentPosition = helper.getAdapterPosition();
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_order_id", orderId);
                    bundle.putInt("intent_set_meal_id", bean.getColumnSetMealId());
                    bundle.putString("intent_image", bean.getOcList().get(0).getProductImgOne());
                    gotoActivityForResult(REQUEST_CODE_EVALUATION, PublishSetMealEvaluationActivity.class, bundle);
                }
            });

            // The inner layout manager and adapter are created again on every bind, so a recycled
            // row never keeps the products of a different meal.
            RecyclerView view = helper.getView(R.id.recycler_view);
            view.setLayoutManager(new LinearLayoutManager(SetMealEvaluationActivity.this));
            final QuickAdapter commodityAdapter = new QuickAdapter<SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean>(SetMealEvaluationActivity.this, R.layout.item_set_meal_evaluation) {
                @Override
                protected void convert(BaseAdapterHelper helper, SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean commodityBean) {
                    GlideUtil.loadPicture(JituAppUtil.convertImageUrl(commodityBean.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
                    helper.setText(R.id.tv_name, commodityBean.getProductName());
                    // Builds one styled line: a currency sign in small orange-red, the unit price
                    // in larger orange-red, then the order count in dark grey at the small size.
                    helper.getTextView(R.id.tv_price_number).setText(SpannableStringUtils.getBuilder("")
                            .append(getString(R.string.text_money))
                            .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                            .append(PriceUtil.convertFormat(commodityBean.getProductUnitPrice()))
                            .setForegroundColor(getResources().getColor(R.color.colorOrangeRed))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                            .append(getString(R.string.format_star,
                                    String.valueOf(commodityBean.getOrderCount())))
                            .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                            .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                            .create());
                }
            };
            view.setAdapter(commodityAdapter);
            commodityAdapter.replaceAll(bean.getOcList());
            commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // An isProvideService value of 1 opens details with type 1, and 0 with type 2.
                    // Any other value puts no type into the bundle.
                    SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean item = (SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean) commodityAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_id", item.getProductId());
                    if (item.getIsProvideService() == 1) {
                        bundle.putInt("intent_type", 1);
                    } else
                    if (item.getIsProvideService() == 0) {
                        bundle.putInt("intent_type", 2);
                    }
                    gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    };

    /**
     * Stays null until the details arrive; onSelectContactsClick checks it before use.
     */
    private SetMealOrderDetailsDto.OrderBean orderBean;
    private int orderId;
    /**
     * Written by the evaluate click and read back in onActivityResult. It is shared state, so only
     * the last tapped row is updated.
     */
    private int currentPosition;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(worker = new SetMealEvaluationWorker(this));
        // Falls back to -1 when the extra is missing, and that value is still sent to the worker.
        orderId = getIntent().getIntExtra("intent_id", -1);
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(setMealAdapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colorDivider), DisplayUtil.dp2px(0.5f)));
        recyclerView.setNestedScrollingEnabled(false);

        nullDataView.setOnOperateListener(operateListener);

        // Depends on the worker created in initData already existing.
        worker.getOrderDetails(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only while the null-data view is in its login operate state. Otherwise a resume
        // does not fetch again.
        if (nullDataView.isLoginOperateType()) {
            worker.getOrderDetails(orderId);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_set_meal_evaluation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EVALUATION:
                    // The row is updated locally instead of reloading the order. An
                    // EvaluationEvent is then posted for this order with the value 2.
                    setMealAdapter.getItem(currentPosition).setJudgeSign(1);
                    setMealAdapter.notifyItemChanged(currentPosition);
                    EventBus.getDefault().post(new EvaluationEvent(orderId, 2));
                    // Finishing on the last evaluation means the screen never stays open showing
                    // only disabled buttons.
                    if (isAllEvaluated()) {
                        ToastUtil.show(getString(R.string.text_all_evaluated));
                        finish();
                    }
                    break;
            }
        }
    }

    private boolean isAllEvaluated() {
        // Returns false at the first meal whose judge sign is 0. Any other sign counts as
        // evaluated, and an empty list returns true.
        for (SetMealOrderDetailsDto.OrderBean.MealListBean bean : setMealAdapter.getData()) {
            if (bean.getJudgeSign() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 联系人点击
     */
    public void onSelectContactsClick(View view) {
        if (orderBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("intent_name", orderBean.getSendRealName());
        bundle.putString("intent_phone", orderBean.getSendPhone());
        gotoActivityNotClose(UserAddressDetailsActivity.class, bundle);
    }

    @Override
    public void getOrderDetailsSuccess(SetMealOrderDetailsDto setMealOrderDetailsDto) {
        // The whole meal list is replaced, and the null-data view is hidden only after the data is
        // set.
        orderBean = setMealOrderDetailsDto.getOrder();
        nameTv.setText(orderBean.getSendRealName());
        phoneTv.setText(orderBean.getSendPhone());
        setMealAdapter.replaceAll(orderBean.getMealList());

        nullDataView.hide();
    }

    @Override
    public void getOrderDetailsCommodityFailed(String messageId, String message) {
        // A message id of "-2" shows state 1, "-4" shows state 0, and anything else shows state 2.
        switch (messageId) {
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
    }

}
