/*
 * Binds one product evaluation per row. Each row shows the avatar, nickname, star score, date,
 * review text, a car-type and product-name line, and a four-column grid of review photos. Below
 * that come an optional reply, an optional follow-up review with its own photo grid, and an
 * optional follow-up reply. Each optional block is set to GONE when its text is empty or its photo
 * list has no items, and set to VISIBLE otherwise, so a recycled row never keeps a block from an
 * earlier entry. Tapping a photo opens PictureSelector's preview over a separate full media list.
 * Reply lines get an orange-red prefix and dark-grey content from getSpannableStringBuilder.
 */
package com.gallero.jituuserandroid.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.library.base.util.StringUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.BaseQuickAdapter;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.library.base.view.StarBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;

/**
 * The row layout id given to the constructor is the view that every convert call fills.
 */
public class EvaluateAdapter extends BaseQuickAdapter<CommodityEvaluationDto.DataBean.PageBean.ListBean, BaseAdapterHelper> {

    public EvaluateAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * 转换布局数据
     * @param helper
     * @param bean
     */
    @Override
    protected void convert(BaseAdapterHelper helper, final CommodityEvaluationDto.DataBean.PageBean.ListBean bean) {
        //头像
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(bean.getCarUserImg()),
                helper.getImageView(R.id.iv_user_photo), R.mipmap.icon_head);
        //用户名
        helper.setText(R.id.tv_uesr_name, bean.getCarUserNickName());
        //设置星星数量
        ((StarBar) helper.getView(R.id.star_bar)).setStar((int) bean.getJudgeScore());
        //评价时间
        helper.setText(R.id.tv_date, DateUtil.convertDate(bean.getProductJudgeTime(),
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));



        //评论详情
        helper.setText(R.id.tv_evaluate, bean.getJudgeDetail());

        // A null part becomes empty, so the text reads like "carType\t\tname". If both parts are
        // null, only the two tabs are left.
        String commdodity = (bean.getCarUserCarType() == null ? "" : bean.getCarUserCarType()) + "\t\t" + (bean.getProductName() == null ? "" : bean.getProductName());
        //规格
        TextView tv_commodity_explain = helper.getTextView(R.id.tv_commodity_explain);
        // trim() strips the tab separator, so an entry with neither car type nor product name
        // hides the view instead of showing blank space.
        if (StringUtil.isEmpty(commdodity.trim())) tv_commodity_explain.setVisibility(View.GONE);
        else {
            tv_commodity_explain.setVisibility(View.VISIBLE);
            tv_commodity_explain.setText(commdodity);// 车型 \t\t 商品名称
        }
        //评论图片
        final QuickAdapter<LocalMedia> adapter = new QuickAdapter<LocalMedia>(context, R.layout.item_evaluation_img, bean.getShowMediaList()) {
            // Each thumbnail loads the media's path as it is, with no URL conversion, and passes
            // the default-image color as the placeholder.
            @Override
            protected void convert(BaseAdapterHelper helper, LocalMedia localMedia) {
                GlideUtil.loadPicture(localMedia.getPath(), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            }
        };
        // A new image adapter and listener are built on every bind, so the grid always reflects
        // the current bean even when the row view is recycled.
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The context is cast to Activity. The tapped index comes from getShowMediaList
                // but is applied to getAllMediaList, so the two lists are expected to line up by
                // position.
                PictureSelector.create((Activity) context).themeStyle(R.style.style_default_picture).openExternalPreview(position, bean.getAllMediaList());
            }

            // Long presses on a review photo do nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        };

        RecyclerView rv_img = (RecyclerView) helper.getView(R.id.rv_img);
        // Four thumbnails per grid row. Five photos, for example, take two rows of four and one.
        rv_img.setLayoutManager(new GridLayoutManager(context, 4));
        rv_img.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        // The item count comes from getShowMediaList, so an entry without photos takes no space.
        rv_img.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        //回复
        TextView tv_reply = helper.getTextView(R.id.tv_reply);
        String reply = bean.getJudgeReply();
        // An empty reply hides the line. This keeps a recycled row from showing the previous
        // entry's reply.
        if (StringUtil.isEmpty(reply)) tv_reply.setVisibility(View.GONE);// 平台管理员回复：
        else {
            tv_reply.setVisibility(View.VISIBLE);
            // The prefix comes from a string resource and is joined directly to the reply text.
            tv_reply.setText(getSpannableStringBuilder(context.getString(R.string.text_platformkeeper_reply_colon), reply));
        }
        //追加评论
        TextView tv_judge = helper.getTextView(R.id.tv_judge);
        RecyclerView rv_add_img = (RecyclerView) helper.getView(R.id.rv_add_img);
        String addJudge = bean.getJudgeAddDetail();
        // The follow-up text and its photo grid are hidden together. The grid keeps whatever
        // adapter it had, but stays out of view.
        if (StringUtil.isEmpty(addJudge)) {//追加评论
            tv_judge.setVisibility(View.GONE);
            rv_add_img.setVisibility(View.GONE);
        } else {
            tv_judge.setVisibility(View.VISIBLE);
            // The follow-up review uses a different prefix from the reply lines above and below
            // it.
            tv_judge.setText(getSpannableStringBuilder(context.getString(R.string.text_reply_shopkeeper_colon), addJudge));// 回复店主：
            // This adapter reads getAddShowMediaList, so follow-up photos are kept apart from the
            // first review's photos.
            final QuickAdapter<LocalMedia> addAdapter = new QuickAdapter<LocalMedia>(context, R.layout.item_evaluation_img, bean.getAddShowMediaList()) {
                @Override
                protected void convert(BaseAdapterHelper helper, LocalMedia localMedia) {
                    GlideUtil.loadPicture(localMedia.getPath(), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
                }
            };
            OnItemClickListener addItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The preview runs over getAddAllMediaList, indexed by the position tapped in
                    // the follow-up grid.
                    PictureSelector.create((Activity) context).themeStyle(R.style.style_default_picture).openExternalPreview(position, bean.getAddAllMediaList());
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            };

            rv_add_img.setLayoutManager(new GridLayoutManager(context, 4));
            rv_add_img.setAdapter(addAdapter);
            addAdapter.setOnItemClickListener(addItemClickListener);
            // Even with follow-up text present, the grid is hidden when there are no follow-up
            // photos.
            rv_add_img.setVisibility(addAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
        //追评回复
        TextView tv_add_reply = helper.getTextView(R.id.tv_add_reply);
        String addReply = bean.getJudgeAddReply();
        // An empty follow-up reply hides its line, as the first reply does.
        if (StringUtil.isEmpty(addReply)) tv_add_reply.setVisibility(View.GONE);// 平台管理员回复：
        else {
            tv_add_reply.setVisibility(View.VISIBLE);
            // Uses the "_1" variant of the platform prefix, which keeps this line apart from the
            // first reply.
            tv_add_reply.setText(getSpannableStringBuilder(context.getString(R.string.text_platformkeeper_reply_colon_1), addReply));
        }
    }

    /**
     * 前缀橙色，内容深灰色
     * @param head 橙色部分
     * @param content 深灰色部分
     * @return
     */
    private SpannableStringBuilder getSpannableStringBuilder(String head, String content) {
        // Starts from an empty builder, so the result is exactly head followed by content with no
        // separator. Each setForegroundColor follows the append it styles.
        return SpannableStringUtils.getBuilder("")
                .append(head).setForegroundColor(context.getResources().getColor(R.color.colorOrangeRed))
                .append(content).setForegroundColor(context.getResources().getColor(R.color.colorDarkGrey))
                .create();
    }
}
