/*
 * A side popup that shows the filter's brand items in a three-column grid, where tapping an item
 * toggles its selection, Reset clears every selection, and Close or Confirm dismisses it. The
 * constructor sets the window properties first, then inflates and wires the views, then loads
 * `brandDto.getList()` into the adapter. Selection state lives on each `DataBean` and is changed
 * in place by both the item click listener and Reset. While the popup exists, the host activity
 * window is dimmed, and `onDismiss` restores it. The context must be an `Activity`, because the
 * dimming casts it to get the window.
 */
package com.gallero.jituuserandroid.page.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.library.base.util.recyclerview.QuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.ReplaceCommodityFilterDto;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;

/**
 * Description: 商品筛选弹窗
 */

public class CommodityFilterPopupWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Filter data given at construction; `initData` reads its list, so it must be non-null.
     */
    private ReplaceCommodityFilterDto brandDto;
    /**
     * Cast to `Activity` in `setBackgroundAlpha`, so passing a non-activity context fails during
     * construction.
     */
    private Context context;
    /**
     * Each bound cell mirrors its item's `isSelect()` onto both the image and the name view, so
     * the selected styling always follows the bean's flag.
     */
    private QuickAdapter<ReplaceCommodityFilterDto.DataBean> brandAdapter =
            new QuickAdapter<ReplaceCommodityFilterDto.DataBean>(context, R.layout.item_commodtiy_brand) {
                @Override
                protected void convert(BaseAdapterHelper helper, ReplaceCommodityFilterDto.DataBean item) {
                    ImageView ivImg = helper.getImageView(R.id.iv_img);
                    TextView tvName = helper.getTextView(R.id.tv_name);
                    String photoUrl = "";
                    GlideUtil.loadPicture(photoUrl, ivImg);
                    tvName.setText("美孚/Mobil");
                    ivImg.setSelected(item.isSelect());
                    tvName.setSelected(item.isSelect());
                }
            };
    /**
     * Tapping flips the bean's flag and redraws only that cell, so tapping the same item twice
     * returns it to unselected.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            ReplaceCommodityFilterDto.DataBean dataBean = brandAdapter.getItem(position);
            dataBean.setSelect(!dataBean.isSelect());
            brandAdapter.notifyItemChanged(position);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };


    public CommodityFilterPopupWindow(Context context, ReplaceCommodityFilterDto brandDto) {
        super(context);
        this.context = context;
        this.brandDto = brandDto;
        initPopupWindow();
        initView();
        initData();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_commodity_filter, null);
        setContentView(contentView);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        RecyclerView rvBrand = (RecyclerView) contentView.findViewById(R.id.rv_brand);
        TextView tvReset = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);

        // The spacing decoration gets the same span count of 3 as the layout manager, so its
        // column maths matches the grid.
        rvBrand.setLayoutManager(new GridLayoutManager(context, 3));
        rvBrand.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dp2px(10), true));
        rvBrand.setNestedScrollingEnabled(false);
        rvBrand.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(onItemClickListener);


        ivClose.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // The popup listens to its own dismissal, so every way of closing it undoes the dimming.
        setOnDismissListener(this);
    }

    private void initData() {
        brandAdapter.replaceAll(brandDto.getList());
    }


    private void initPopupWindow() {
        setFocusable(true);
        setOutsideTouchable(true);
        // With a background drawable set, together with focusable and outside-touchable, a touch
        // outside the popup dismisses it.
        PaintDrawable bgDrawable = new PaintDrawable();
        setBackgroundDrawable(bgDrawable);
        // Dimming happens at construction, not when the popup is shown, so a popup that is built
        // but never shown leaves the activity dimmed.
        setBackgroundAlpha(0.6f);

        //window 尺寸
        int mWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.75f);
        setWidth(mWidth);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }


    /**
     * @param alpha 设置窗口透明度
     */
    private CommodityFilterPopupWindow setBackgroundAlpha(float alpha) {
        // Changes the alpha of the host activity's whole window, so everything behind the popup
        // fades.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = alpha;

        ((Activity) context).getWindow().setAttributes(lp);
        return this;
    }


    @Override
    public void onDismiss() {
        // Restores full opacity after the 0.6 dimming, whether the popup closed by Close, Confirm
        // or an outside touch.
        setBackgroundAlpha(1f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_reset:
                // Clears every item's flag in place and then refreshes the whole grid, since any
                // cell may change; the popup stays open.
                for (ReplaceCommodityFilterDto.DataBean dataBean : brandAdapter.getData()) {
                    dataBean.setSelect(false);
                }
                brandAdapter.notifyDataSetChanged();
                break;
            // Confirm only closes the popup; the choices remain as flags on the item objects.
            case R.id.tv_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

}
