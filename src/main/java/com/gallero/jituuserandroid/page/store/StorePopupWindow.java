/*
 * Shows one store's summary in a full-width pop-up: image, name, score, order count, address and
 * distance, all read from the bean given to the constructor. The constructor sets the window
 * behaviour first and then fills the views. Tapping the content opens StoreDetailsActivity with
 * the shop id and closes the pop-up.
 */
package com.gallero.jituuserandroid.page.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.base.util.glide.GlideUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.store.MapStoreDto;
import com.gallero.jituuserandroid.util.DistanceUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.flowlayout.TagFlowLayout;

public class StorePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Must be an Activity, because setBackgroundAlpha casts it to reach the host window; any other
     * Context throws ClassCastException in the constructor.
     */
    private Context context;
    private MapStoreDto.ListBean bean;

    public StorePopupWindow(Context context, MapStoreDto.ListBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;

        initPopupWindow();
        initView();
        initData();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_store, null);
        this.setContentView(contentView);

        RelativeLayout containerLayout = (RelativeLayout) contentView.findViewById(R.id.rl_container);
        ImageView iconIv = (ImageView) contentView.findViewById(R.id.iv_img);
        TextView nameTv = (TextView) contentView.findViewById(R.id.tv_name);
        TextView scoreTv = (TextView) contentView.findViewById(R.id.tv_score);
        TextView totalOrderTv = (TextView) contentView.findViewById(R.id.tv_total_order);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.tag_flow_layout);
        TextView addressTv = (TextView) contentView.findViewById(R.id.tv_address);
        TextView distanceTv = (TextView) contentView.findViewById(R.id.tv_distance);

        containerLayout.setOnClickListener(this);

        // The first shop image path is converted by convertImageUrl before loading.
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getShopImgOne()), iconIv, R.color.colorDefaultImage);
        nameTv.setText(bean.getShopName());

        // Label and value are appended as two pieces in two colours, dark grey and orange-red; the
        // score becomes text through String.valueOf.
        scoreTv.setText(SpannableStringUtils.getBuilder("")
                .append(context.getString(R.string.text_score))
                .setForegroundColor(context.getResources().getColor(R.color.colorDarkGrey))
                .append(String.valueOf(bean.getShopScore()))
                .setForegroundColor(context.getResources().getColor(R.color.colorOrangeRed)).create());

        totalOrderTv.setText(SpannableStringUtils.getBuilder("")
                .append(context.getString(R.string.text_total_order))
                .setForegroundColor(context.getResources().getColor(R.color.colorDarkGrey))
                .append(String.valueOf(bean.getOrderCount()))
                .setForegroundColor(context.getResources().getColor(R.color.colorOrangeRed)).create());

        // The four address parts are joined with no separator, in province, city, district, shop
        // address order.
        addressTv.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getShopAddress());
        // 距离添加
        distanceTv.setText(context.getString(R.string.format_km, DistanceUtil.convertFormat(bean.getDistance())));
    }

    private void initData() {

    }

    private void initPopupWindow() {
        // Focusable plus outside-touchable lets a touch outside the window or the back key dismiss
        // it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // 设置背景色
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Alpha 1 leaves the host window fully opaque, so the screen behind is not dimmed.
        this.setBackgroundAlpha(1f);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Writes alpha into the host window's attributes; it returns this for chaining, though the
     * constructor ignores the result.
     */
    private StorePopupWindow setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_container:
                Bundle bundle = new Bundle();
                // The details screen receives the shop id under intent_id.
                bundle.putInt("intent_id", bean.getShopId());
                gotoActivityNotClose(StoreDetailsActivity.class, bundle);
                // The pop-up closes after startActivity is called, and the host activity stays
                // open.
                dismiss();
                break;
        }
    }

    /**
     * Extras are attached only for a non-null bundle, and the activity is started from the
     * pop-up's context without finishing anything.
     */
    public void gotoActivityNotClose(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
