/*
 * Binds the user's own posted evaluations, each aimed at a product, a shop, a package, or none of
 * them. The first if-chain picks which header block is visible, fills it, sets its click route,
 * and chooses the string resources used later as reply prefixes: shopkeeper prefixes for shops and
 * platform prefixes otherwise. The rest of convert fills the shared part for every entry:
 * reviewer, stars, date, text, car-type line, photo grids that open PictureSelector's preview, and
 * the reply, follow-up and follow-up-reply blocks, each hidden when empty.
 */
package com.gallero.jituuserandroid.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.library.base.frame.FrameActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.library.base.view.StarBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.bean.EvaluateBean;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.page.store.StoreDetailsActivity;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;

public class HaveEvaluateAdapter extends QuickAdapter<EvaluateBean> {

    /**
     * Used only to open the detail screens from the header click listeners.
     */
    private FrameActivity activity = null;

    public HaveEvaluateAdapter(FrameActivity activity) {
        super(activity, R.layout.item_have_evaluate);
        this.activity = activity;
    }

    /**
     * 转换布局数据
     * @param helper
     * @param evaluateBean
     */
    @Override
    protected void convert(BaseAdapterHelper helper, final EvaluateBean evaluateBean) {
        // Every branch below assigns both prefixes, as Java's definite-assignment rule requires
        // before the reply sections read them.
        int tag_reply, tag_add_reply;
        // The checks run in the order product, shop, package. An entry that reports more than one
        // type is shown as the first that matches.
        if (evaluateBean.isProduct()) {
            tag_reply = R.string.text_platformkeeper_reply_colon;
            tag_add_reply = R.string.text_platformkeeper_reply_colon_1;
            // Every branch sets both header blocks. This way a recycled row never shows both
            // blocks, or the wrong one.
            helper.setVisible(R.id.layout_product, View.VISIBLE).setVisible(R.id.layout_shop, View.GONE);
            helper.setText(R.id.tv_product_name, evaluateBean.getProductName());// 商品名称
            // The car-type line and the details label are set to visible again here, because the
            // package branch hides them on shared views.
            helper.setText(R.id.tv_product_type, evaluateBean.getProductModels()).setVisible(R.id.tv_product_type, View.VISIBLE); //  车型：
            helper.setVisible(R.id.tv_details_1, View.VISIBLE);// 详情
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(evaluateBean.getProductImgOne()), helper.getImageView(R.id.iv_product_img), R.color.colorDefaultImage);
            // Copied into final locals so the anonymous listener keeps this entry's values after
            // the row is bound to another one.
            final int productId = evaluateBean.getProductId();
            final int isProvideService = evaluateBean.getIsProvideService();
            helper.setOnClickListener(R.id.layout_product, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_id", productId);
                    // The same mapping the favorites list uses: 1 sends intent_type 1, 0 sends 2,
                    // and any other value leaves the key out.
                    if (isProvideService == 1) bundle.putInt("intent_type", 1);
                    else if (isProvideService == 0) bundle.putInt("intent_type", 2);
                    activity.gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
                }
            });
        } else if (evaluateBean.isShop()) {
            tag_reply = R.string.text_shopkeeper_reply_colon;
            tag_add_reply = R.string.text_shopkeeper_reply_colon_1;
            // The shop block takes over, and the product block is hidden.
            helper.setVisible(R.id.layout_shop, View.VISIBLE).setVisible(R.id.layout_product, View.GONE);
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(evaluateBean.getShopImgOne()), helper.getImageView(R.id.iv_shop_img), R.color.colorDefaultImage);
            helper.setText(R.id.tv_shop_name, evaluateBean.getShopName());//店铺名称
            helper.setText(R.id.tv_address, evaluateBean.getAddress());//地址
            // Only the shop id travels to the store detail page. No type flag is sent.
            final int shopId = evaluateBean.getShopId();
            helper.setOnClickListener(R.id.layout_shop, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_id", shopId);
                    activity.gotoActivityNotClose(StoreDetailsActivity.class, bundle);
                }
            });
        } else if (evaluateBean.isPackage()) {//套餐
            // Packages use the platform prefixes, as products do.
            tag_reply = R.string.text_platformkeeper_reply_colon;
            tag_add_reply = R.string.text_platformkeeper_reply_colon_1;
            helper.setVisible(R.id.layout_product, View.VISIBLE).setVisible(R.id.layout_shop, View.GONE);
            // The package reuses the product block, with the meal name in the product-name field.
            helper.setText(R.id.tv_product_name, evaluateBean.getMealName());// 名称
            helper.setVisible(R.id.tv_product_type, View.GONE);//  车型：
            helper.setVisible(R.id.tv_details_1, View.GONE);// 详情
            // Clears a click listener that a recycled row may carry from a product entry, so a
            // package header does nothing when tapped.
            helper.getView(R.id.layout_product).setOnClickListener(null);
            // The image still comes from getProductImgOne, even for a package.
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(evaluateBean.getProductImgOne()), helper.getImageView(R.id.iv_product_img), R.color.colorDefaultImage);
        } else {
            tag_reply = R.string.text_platformkeeper_reply_colon;
            tag_add_reply = R.string.text_platformkeeper_reply_colon_1;
            // Neither block is shown. The platform prefixes are still assigned for the reply
            // sections.
            helper.setVisible(R.id.layout_product, View.GONE).setVisible(R.id.layout_shop, View.GONE);
        }
        // From here on, every entry is filled the same way, whatever its type.
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(evaluateBean.getCarUserImg()), helper.getImageView(R.id.iv_user_photo), R.mipmap.icon_head);
        helper.setText(R.id.tv_uesr_name, evaluateBean.getNickName()); // 用户名

        //评分
        ((StarBar) helper.getView(R.id.star_bar)).setStar((int) evaluateBean.getJudgeScore());
        //评价时间
        helper.setText(R.id.tv_date, DateUtil.convertDate(evaluateBean.getJudgeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

        // Built like the product-list row. With both parts null only "\t\t" is left, which trims
        // to empty.
        String commodity = (evaluateBean.getCarUserCarType() == null ? "" : evaluateBean.getCarUserCarType()) + "\t\t" + (evaluateBean.getProductName() == null ? "" : evaluateBean.getProductName());
        //规格
        TextView tv_commodity_explain = helper.getTextView(R.id.tv_commodity_explain);
        // An empty trimmed line hides the view instead of leaving blank tabs.
        if (StringUtil.isEmpty(commodity.trim())) tv_commodity_explain.setVisibility(View.GONE);
        else {
            tv_commodity_explain.setVisibility(View.VISIBLE);
            tv_commodity_explain.setText(commodity);// 车型 \t\t 商品名称
        }
        //评价
        helper.setText(R.id.tv_evaluate, evaluateBean.getJudgeDetail());
        //评论图片
        final QuickAdapter<LocalMedia> adapter = new QuickAdapter<LocalMedia>(context, R.layout.item_evaluation_img, evaluateBean.getShowMediaList()) {
            // Thumbnails load each media path as it is, with the default-image color as the
            // placeholder.
            @Override
            protected void convert(BaseAdapterHelper helper, LocalMedia item) {
                GlideUtil.loadPicture(item.getPath(), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
            }
        };

        // A new listener per bind captures this entry's media lists.
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The context is cast to Activity. The index from the shown grid is applied to
                // getAllMediaList, so the two lists are expected to line up by position.
                PictureSelector.create((Activity) context).themeStyle(R.style.style_default_picture).openExternalPreview(position, evaluateBean.getAllMediaList());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };

        // A four-column grid. An entry with no photos hides it entirely.
        RecyclerView rv_img = (RecyclerView) helper.getView(R.id.rv_img);
        rv_img.setLayoutManager(new GridLayoutManager(context, 4));
        rv_img.setAdapter(adapter);
        // The listener is attached after setAdapter. Taps are only possible once the grid is laid
        // out, so the order does not matter here.
        adapter.setOnItemClickListener(itemClickListener);
        rv_img.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        //回复
        TextView tv_reply = helper.getTextView(R.id.tv_reply);
        String reply = evaluateBean.getJudgeReply();
        // An empty reply hides its line, so a recycled row does not show the previous entry's
        // reply.
        if (StringUtil.isEmpty(reply)) tv_reply.setVisibility(View.GONE);
        else {
            tv_reply.setVisibility(View.VISIBLE);
            // tag_reply was chosen by entry type above: the shopkeeper prefix for shops, the
            // platform prefix otherwise.
            tv_reply.setText(getSpannableStringBuilder(context.getString(tag_reply), reply));
        }
        //追加评论
        TextView tv_judge = helper.getTextView(R.id.tv_judge);
        RecyclerView rv_add_img = (RecyclerView) helper.getView(R.id.rv_add_img);
        String addJudge = evaluateBean.getJudgeAddDetail();
        // The follow-up text and its photo grid hide together. The grid keeps its old adapter but
        // stays out of view.
        if (StringUtil.isEmpty(addJudge)) {//追加评论
            tv_judge.setVisibility(View.GONE);
            rv_add_img.setVisibility(View.GONE);
        } else {
            tv_judge.setVisibility(View.VISIBLE);
            // The follow-up prefix is the same for all entry types, unlike the reply prefixes.
            tv_judge.setText(getSpannableStringBuilder(context.getString(R.string.text_reply_shopkeeper_colon), addJudge));// 回复店主：
            // Follow-up thumbnails come from getAddShowMediaList, kept apart from the first
            // review's photos.
            final QuickAdapter<LocalMedia> addAdapter = new QuickAdapter<LocalMedia>(context, R.layout.item_evaluation_img, evaluateBean.getAddShowMediaList()) {
                @Override
                protected void convert(BaseAdapterHelper helper, LocalMedia item) {
                    GlideUtil.loadPicture(item.getPath(), helper.getImageView(R.id.iv_img), R.color.colorDefaultImage);
                }
            };
            OnItemClickListener addItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The preview runs over getAddAllMediaList, indexed by the position tapped in
                    // the follow-up grid.
                    PictureSelector.create((Activity) context).themeStyle(R.style.style_default_picture).openExternalPreview(position, evaluateBean.getAddAllMediaList());
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            };


            rv_add_img.setLayoutManager(new GridLayoutManager(context, 4));
            rv_add_img.setAdapter(addAdapter);
            addAdapter.setOnItemClickListener(addItemClickListener);
            // Follow-up text can still appear without photos, in which case only the grid hides.
            rv_add_img.setVisibility(addAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
        //追评回复
        TextView tv_add_reply = helper.getTextView(R.id.tv_add_reply);
        String addReply = evaluateBean.getJudgeAddReply();
        // An empty follow-up reply hides its line.
        if (StringUtil.isEmpty(addReply)) tv_add_reply.setVisibility(View.GONE);
        else {
            tv_add_reply.setVisibility(View.VISIBLE);
            // tag_add_reply is the "_1" prefix variant picked for this entry's type, which keeps
            // this line apart from the first reply.
            tv_add_reply.setText(getSpannableStringBuilder(context.getString(tag_add_reply), addReply));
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
