/*
 * Binds browse-history entries to the shared commodity item layout, turning taps into navigation
 * and long presses into deletions. Each row is filled from the entry's nested product, and convert
 * binds only entries that still have one. A tap on an entry without a product shows a "no longer
 * exists" toast; otherwise the product id and a service flag go to the details screen. A long
 * press asks for confirmation and then hands the position and record id to the worker, which
 * performs the removal. The sales flag is read on every bind, so changing it affects only rows
 * bound afterwards or after a refresh.
 */
package com.gallero.jituuserandroid.adapter;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.library.base.frame.FrameActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.BrowseRecordsDto;
import com.gallero.jituuserandroid.function.me.browserecords.BrowseRecordsWorker;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.home.ConfirmDialog;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.StarBar;

public class BrowseRecordsAdapter extends QuickAdapter<BrowseRecordsDto.PageBean.ListBean> {

    /**
     * Supplies strings, the confirmation dialog's context and navigation to the details screen.
     */
    private FrameActivity activity;
    /**
     * Receives removal requests; the adapter never removes rows from its own data.
     */
    private BrowseRecordsWorker worker;
    /**
     * Defaults to false, so the paid-count line stays hidden until a caller enables it, unlike
     * CommodityAdapter where it starts on.
     */
    private boolean sellSwitch;

    public boolean isSellSwitch() {
        return sellSwitch;
    }

    public void setSellSwitch(boolean sellSwitch) {
        this.sellSwitch = sellSwitch;
    }

    public BrowseRecordsAdapter(FrameActivity activity, BrowseRecordsWorker worker) {
        super(activity, R.layout.item_commodity);
        this.activity = activity;
        this.worker = worker;
        // Field initializers run after super() and before this body, so the listener field is
        // already built when it is registered here.
        setOnItemClickListener(onItemClickListener);
    }
    //实现点击监听事件
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
            Bundle bundle = new Bundle();
            final BrowseRecordsDto.PageBean.ListBean item = getItem(position);
            BrowseRecordsDto.PageBean.ListBean.ProductBean productBean = item.getProduct();
            if (productBean == null) {
                ToastUtil.show(activity.getString(R.string.text_this_commodity_no_longer_exists));
            } else {
                bundle.putInt("intent_id", item.getProductId());
                //判断是否是服务商品
                if (productBean.getIsProvideService() == 1) {
                    bundle.putInt("intent_type", 1);
                } else if (productBean.getIsProvideService() == 0) {
                    bundle.putInt("intent_type", 2);
                }
                activity.gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(View view, final int position) {
            new ConfirmDialog(activity,activity.getString(R.string.text_confirm_delect_record_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The item is looked up again when the user confirms, using the position
                    // captured at the long press.
                    worker.removeBrowseRecord(position,getItem(position).getBrowseRecordId());
                }
            }).show();
        }
    };


    @Override
    protected void convert(BaseAdapterHelper helper, BrowseRecordsDto.PageBean.ListBean item) {
        BrowseRecordsDto.PageBean.ListBean.ProductBean productBean = item.getProduct();
        if (productBean != null) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(productBean.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_name, productBean.getProductName());
            StarBar starBar = helper.getView(R.id.star_bar);
            // The cast truncates, so a score of 4.7 lights four stars while the score text still
            // shows 4.7.
            starBar.setStar((int) productBean.getScore());
            helper.setText(R.id.tv_score, context.getString(R.string.format_score, String.valueOf(productBean.getScore())))
                    .setText(R.id.tv_evaluate, context.getString(R.string.format_evaluate, String.valueOf(productBean.getJudgeCount())))
                    .setText(R.id.tv_balance, String.format("剩余库存:%d", productBean.getProductVmi()))
                    .setText(R.id.tv_spec, productBean.getProductModels());
            // A null activity list is treated as empty, and only the first activity's name is
            // shown.
            if (productBean.getActivityList() != null && productBean.getActivityList().size() >= 1) {
                // INVISIBLE rather than GONE in the else branch keeps the label's space, so rows
                // with and without a promotion keep the same layout.
                helper.setText(R.id.tv_activity_name, productBean.getActivityList().get(0).getActivityName())
                        .setVisible(R.id.tv_activity_name, View.VISIBLE);
            } else {
                helper.setVisible(R.id.tv_activity_name, View.INVISIBLE);
            }
            if (sellSwitch) {
                helper.setText(R.id.tv_sale_number, String.format("%d人付款", productBean.getRealSale()))
                        .setVisible(R.id.tv_sale_number, View.VISIBLE);
            } else {
                helper.setVisible(R.id.tv_sale_number, View.INVISIBLE);
            }

            TextView textView = helper.getTextView(R.id.tv_price);
            // The currency text and the formatted price are appended as separate segments, each
            // followed by its own absolute text size, so the symbol and the amount render at
            // different sizes.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder("")
                    .append(context.getString(R.string.text_money))
                    .setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                    .append(PriceUtil.convertFormat(productBean.getProductSellPrice()))
                    .setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                    .create();
            textView.setText(builder);
        }
    }
}
