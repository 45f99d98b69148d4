/*
 * Shows favorite commodities in the item_guess_you_like row layout: image, name, the first
 * activity's name if there is one, the paid-buyer count when sellSwitch is on, and the sell price
 * with a small currency sign and a larger number. One listener, attached in the constructor,
 * handles row taps. It sends the user to login when nobody is logged in, to adding a vehicle type
 * when there is no default one, and otherwise to the commodity detail page with the product id and
 * a service flag.
 */
package com.gallero.jituuserandroid.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.library.base.frame.FrameActivity;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.store.AddVehicleTypeActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PriceUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.util.UserUtil;

public class FavoriteCommodityAdapter extends QuickAdapter<CommodityDto> {

    /**
     * Supplies strings, dimensions and the gotoActivityNotClose navigation used by both convert
     * and the click listener.
     */
    private FrameActivity activity = null;

    /**
     * When false, the paid-count view becomes INVISIBLE rather than GONE, so it keeps its space.
     * The setter does not refresh the list, so rows already bound keep their old state until they
     * are bound again.
     */
    private boolean sellSwitch = true;

    public FavoriteCommodityAdapter(FrameActivity activity) {
        super(activity, R.layout.item_guess_you_like);
        this.activity = activity;
        // Field initializers run after super() and before the rest of this body, so
        // onItemClickListener is already set here.
        setOnItemClickListener(onItemClickListener);
    }

    public boolean isSellSwitch() {
        return sellSwitch;
    }

    public void setSellSwitch(boolean sellSwitch) {
        this.sellSwitch = sellSwitch;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CommodityDto commodityDto) {
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(commodityDto.getProductImgOne()), helper.getImageView(R.id.iv_img), R.color.colorWhite);// 图片
        helper.setText(R.id.tv_name, commodityDto.getProductName());// 名称
        // Expects getActivityList to be non-null. Only the first activity's name is shown; an
        // empty list hides the label.
        if (commodityDto.getActivityList().size() >= 1) {
            helper.setText(R.id.tv_activity_name, commodityDto.getActivityList().get(0).getActivityName()).setVisible(R.id.tv_activity_name, View.VISIBLE);// 活动名称
        } else helper.setVisible(R.id.tv_activity_name, View.GONE);
        // The count is turned into a string and put into the format_person_payment resource.
        if (sellSwitch) helper.setText(R.id.tv_person, activity.getString(R.string.format_person_payment, String.valueOf(commodityDto.getIsPayCount()))).setVisible(R.id.tv_person, View.VISIBLE);// 支付人数
        else helper.setVisible(R.id.tv_person, View.INVISIBLE);
        TextView tv_now_price = helper.getTextView(R.id.tv_now_price);// 当前价格
        // The currency sign is drawn at second_text_size and the formatted price at
        // sixth_text_size, both as absolute pixel sizes.
        tv_now_price.setText(SpannableStringUtils.getBuilder("")
                .append(activity.getString(R.string.text_money)).setAbsoluteSize(activity.getResources().getDimensionPixelSize(R.dimen.second_text_size))
                .append(String.valueOf(PriceUtil.convertFormat(commodityDto.getProductSellPrice()))).setAbsoluteSize(activity.getResources().getDimensionPixelSize(R.dimen.sixth_text_size))
                .create());
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (UserUtil.isLogin()) {//判断用户是否登录
                if (UserUtil.isAddDefaultVehicleType()) {
                    Bundle bundle = new Bundle();
                    CommodityDto commodityDto = getItem(position);
                    bundle.putInt("intent_id", commodityDto.getProductId());
                    // A service flag of 1 sends intent_type 1 and 0 sends 2. Any other value
                    // leaves intent_type out of the bundle.
                    if (commodityDto.getIsProvideService() == 1) bundle.putInt("intent_type", 1);
                    else if (commodityDto.getIsProvideService() == 0) bundle.putInt("intent_type", 2);
                    activity.gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
                } else activity.gotoActivityNotClose(AddVehicleTypeActivity.class, null);
            } else activity.gotoActivityNotClose(LoginActivity.class, null);
        }

        // Long presses on a favorite do nothing.
        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
}
