/*
 * Binds product records to the commodity item layout: image, name, star rating, score and review
 * count, remaining stock, optional paid count, the first promotion name and a two-size price. Each
 * visibility branch sets its view either way, so a recycled row never keeps a previous product's
 * paid count or promotion label. The paid-count line is controlled by a flag that starts on and is
 * read at bind time, so a change shows only on rows bound afterwards.
 */
package com.gallero.jituuserandroid.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.BaseQuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.StarBar;

public class CommodityAdapter extends BaseQuickAdapter<CommodityDto, BaseAdapterHelper> {

    /**
     * 默认打开，显示销量、，传false则关闭，不显示销量
     */
    private boolean sellSwitch = true;

    public boolean isSellSwitch() {
        return sellSwitch;
    }

    public void setSellSwitch(boolean sellSwitch) {
        this.sellSwitch = sellSwitch;
    }

    public CommodityAdapter(Context context) {
        super(context, R.layout.item_commodity);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommodityDto item) {
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
        helper.setText(R.id.tv_name, item.getProductName());
        StarBar starBar = helper.getView(R.id.star_bar);
        // The cast truncates, so a score of 3.9 shows three stars beside the text 3.9.
        starBar.setStar((int) item.getScore());
        helper.setText(R.id.tv_score, context.getString(R.string.format_score, String.valueOf(item.getScore())));
        helper.setText(R.id.tv_evaluate, context.getString(R.string.format_evaluate, String.valueOf(item.getJudgeCount())));
        helper.setText(R.id.tv_balance, String.format("剩余库存:%d", item.getProductVmi()));
        if (sellSwitch) {
            helper.setText(R.id.tv_sale_number, String.format("%d人付款", item.getRealSale())).setVisible(R.id.tv_sale_number, View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_sale_number, View.INVISIBLE);
        }

        // A null or empty promotion list hides the label; only the first promotion's name is shown
        // when there are several.
        if (item.getActivityList() != null && item.getActivityList().size() >= 1) {
            helper.setText(R.id.tv_activity_name, item.getActivityList().get(0).getActivityName())
                    .setVisible(R.id.tv_activity_name, View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space, so row heights match whether or not a promotion
            // exists.
            helper.setVisible(R.id.tv_activity_name, View.INVISIBLE);
        }
        helper.setText(R.id.tv_spec, item.getProductModels());
        TextView textView = helper.getTextView(R.id.tv_price);
        // The currency text and the formatted price are appended as separate segments, each with
        // its own absolute size.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("")
                .append(context.getString(R.string.text_money))
                .setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.fourth_text_size))
                .append(PriceUtil.convertFormat(item.getProductSellPrice()))
                .setAbsoluteSize(context.getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                .create();
        textView.setText(builder);
    }

}
