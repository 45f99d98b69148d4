/*
 * Shows a filter sheet with a three-column grid of brands, a grid of kinds, and a minimum and
 * maximum price. The constructor sets the layout, stores both lists, then initView wires the views
 * and fills the adapters. A grid with more than six items starts collapsed to 80dp, and its arrow
 * icon toggles it open and closed. Reset clears the selections and prices. Confirm joins the
 * selected ids into comma-separated strings, checks the price range, calls the OnFilterListener
 * and dismisses.
 */
package com.gallero.jituuserandroid.page.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.SelectQuickAdapter;
import com.gallero.jituuserandroid.bean.BrandBean;
import com.gallero.jituuserandroid.bean.KindBean;

import java.util.List;

public class FilterDialog extends Dialog implements View.OnClickListener{

    private RecyclerView recyclerView;
    private EditText minPriceEt;
    private EditText maxPriceEt;

    private RecyclerView kindRecyclerView;

    private List<BrandBean> beanList;
    private List<KindBean> kindBeanList;

    /**
     * Field initializers run after Dialog's constructor but before the rest of this constructor,
     * so getContext() already works here; a selected item shows through the text view's selected
     * state.
     */
    private SelectQuickAdapter<BrandBean> brandAdapter = new SelectQuickAdapter<BrandBean>(getContext(), R.layout.item_brand){
        @Override
        protected void convert(BaseAdapterHelper helper, BrandBean item) {
            TextView textView = helper.getTextView(R.id.tv_brand);
            textView.setText(item.getProductBrandName());
            textView.setSelected(item.isSelect());
        }
    };

    /**
     * Reuses the brand item layout and its tv_brand view for kinds.
     */
    private SelectQuickAdapter<KindBean> kindAdapter = new SelectQuickAdapter<KindBean>(getContext(), R.layout.item_brand){
        @Override
        protected void convert(BaseAdapterHelper helper, KindBean item) {
            TextView textView = helper.getTextView(R.id.tv_brand);
            textView.setText(item.getProductKindName());
            textView.setSelected(item.isSelect());
        }
    };

    /**
     * The context given to the constructor, used for grid layout managers and string lookups.
     */
    private Context context;

    /**
     * Stays null until setOnFilterListener is called; while it is null, confirm does nothing and
     * the dialog stays open.
     */
    private OnFilterListener onFilterListener = null;

    public FilterDialog(@NonNull Context context, List<BrandBean> beanList, List<KindBean> chiledBean) {
        super(context, R.style.FilterDialog);
        setContentView(R.layout.dialog_filter);
        setCanceledOnTouchOutside(true);

        this.context = context;
        this.beanList = beanList;
        this.kindBeanList = chiledBean;
        // initView runs last because its findViewById calls need the layout set above and the two
        // lists just stored.
        initView();
    }

    private void initView() {
        minPriceEt = (EditText) findViewById(R.id.et_min_price);
        maxPriceEt = (EditText) findViewById(R.id.et_max_price);
        TextView reset = (TextView) findViewById(R.id.tv_reset);
        TextView confirm = (TextView) findViewById(R.id.tv_confirm);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_brand);
        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        // v_dismiss is a background area, and tapping it closes the dialog.
        findViewById(R.id.v_dismiss).setOnClickListener(this);

        //品牌
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A null or empty list hides the header and grid as INVISIBLE, so they still take up
        // space, and the close icon gets no click listener.
        if (beanList == null || beanList.size() == 0){
            relativeLayout.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }else{
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(brandAdapter);
            brandAdapter.addAll(beanList);
            // closeBrandList must follow addAll because it sizes the grid from the adapter's item
            // count; the icon starts unselected to match the collapsed state.
            closeBrandList();
            imageView.setSelected(false);
            imageView.setOnClickListener(this);
        }

        //种类
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.rl_kind);
        ImageView imageView2 = (ImageView) findViewById(R.id.iv_kind_close);
        kindRecyclerView = (RecyclerView) findViewById(R.id.kind_recycler_view);
        // Same handling as brands: no kinds hides the section and leaves its icon without a
        // listener.
        if (kindBeanList == null || kindBeanList.size() == 0){
            relativeLayout2.setVisibility(View.INVISIBLE);
            kindRecyclerView.setVisibility(View.INVISIBLE);
        }else{
            kindRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            kindRecyclerView.setNestedScrollingEnabled(false);
            kindRecyclerView.setAdapter(kindAdapter);
            kindAdapter.addAll(kindBeanList);
            closeKindList();
            imageView2.setSelected(false);
            imageView2.setOnClickListener(this);
        }

        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Expanding lets the grid take its full content height.
     */
    private void openBrandList(){
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void openKindList(){
        kindRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * With three columns, seven or more items make at least three rows, and the grid is capped at
     * 80dp so only part of it shows; six items or fewer keep content height, so nothing is hidden.
     */
    private void closeBrandList(){
        if (brandAdapter.getItemCount() > 6){
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(80)));
        }else{
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void closeKindList(){
        if (kindAdapter.getItemCount() > 6){
            kindRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(80)));
        }else{
            kindRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                // The icon's selected flag records whether the grid is expanded: false to true
                // expands it, true to false collapses it again.
                v.setSelected(!v.isSelected());
                //品牌
                if (v.isSelected()){
                    //打开品牌列表
                    openBrandList();
                }else{
                    //闭合品牌列表
                    closeBrandList();
                }
                break;
            case R.id.iv_kind_close:
                v.setSelected(!v.isSelected());
                //种类
                if (v.isSelected()){
                    //打开种类列表
                    openKindList();
                }else{
                    //闭合种类列表
                    closeKindList();
                }
                break;
            case R.id.tv_reset:
                //全部重置
                //重置品牌列表
                brandAdapter.reset();
                //重置种类列表
                kindAdapter.reset();
                // Empty prices count as "no price range" in isNormativeIntervalPrice, so a reset
                // followed by confirm passes the check.
                minPriceEt.setText("");
                maxPriceEt.setText("");
                break;
            case R.id.tv_confirm:
                //确定
                if (onFilterListener == null){
                    return;
                }
                String min = minPriceEt.getText().toString();
                String max = maxPriceEt.getText().toString();
                if (isNormativeIntervalPrice(min, max)){
                    // Hands over brand ids, kind ids and the raw min and max text, any of which
                    // may be empty.
                    onFilterListener.onFilter(concatenationSelectedData(), concatenationKindSelectedData(), min, max);
                    dismiss();
                }else{
                    // The dialog stays open so the user can correct the range.
                    ToastUtil.show(context.getString(R.string.text_please_normate_the_added_interval_price));
                }
                break;
            case R.id.v_dismiss:
                //背景
                dismiss();
                break;
        }
    }

    /**
     * 拼接选中的品牌id(例：12,13)
     */
    private String concatenationSelectedData(){
        // Each id is followed by the comma string, then the final character is dropped: ids 12 and
        // 13 build "12,13," and return "12,13"; with nothing selected the empty string is
        // returned.
        StringBuffer stringBuffer = new StringBuffer();
        for (BrandBean brandBean : brandAdapter.getSelectList()){
            stringBuffer.append(brandBean.getProductBrandId());
            stringBuffer.append(context.getString(R.string.text_comma));
        }
        if (stringBuffer.length() > 1){
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * 拼接选中的种类id(例：12,13)
     */
    private String concatenationKindSelectedData(){
        // Same joining as for brands, over the selected kind ids.
        StringBuffer stringBuffer = new StringBuffer();
        for (KindBean kindBean : kindAdapter.getSelectList()){
            stringBuffer.append(kindBean.getProductKindId());
            stringBuffer.append(context.getString(R.string.text_comma));
        }
        if (stringBuffer.length() > 1){
            return stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * 比较大小
     */
    private boolean isNormativeIntervalPrice(String min, String max){
        // Both filled: valid only when min is strictly below max, so 10 and 20 pass while 20 and
        // 20 fail. Both empty: valid, with no price filter. One filled: invalid. Text that is not
        // an integer makes parseInt throw NumberFormatException.
        if (!StringUtil.isEmpty(min) && !StringUtil.isEmpty(max)){
            return Integer.parseInt(min) < Integer.parseInt(max);
        }else if (StringUtil.isEmpty(min) && StringUtil.isEmpty(max)){
            return true;
        }
        return false;
    }

    public OnFilterListener getOnFilterListener() {
        return onFilterListener;
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * Called once per successful confirm, just before the dialog dismisses itself.
     */
    public interface OnFilterListener{
        void onFilter(String brandId, String kindIds, String min, String max);
    }
}
