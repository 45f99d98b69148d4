/*
 * Two tabs, store service and DIY installation, switch which picture fills a shared image view.
 * init stores both picture addresses and selects the store tab. Each tab click then recolours the
 * two labels so the chosen one uses the darker colour, and loads that tab's picture through
 * GlideUtil.
 */
package com.gallero.jituuserandroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.base.util.glide.GlideUtil;
import com.gallero.jituuserandroid.R;

/**
 * 功能: 购买流程
 */
public class PurchaseProcessView extends LinearLayout implements View.OnClickListener {

    private TextView mTvStoreService;
    private TextView mTvDiyInstallation;
    private ImageView mIvShow;

    /**
     * The darker grey marks the selected tab and the lighter grey marks the other one.
     */
    private int selectedColor = Color.parseColor("#212121");
    private int unselectedColor = Color.parseColor("#666666");

    private String shopInstallPic;
    private String selfInstallPic;

    /**
     * The shorter constructors chain here, so every instance inflates the layout and wires both
     * tabs in one place.
     */
    public PurchaseProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_purchase_process, this);
        mTvStoreService = (TextView) view.findViewById(R.id.tv_store_service);
        mTvDiyInstallation = (TextView) view.findViewById(R.id.tv_diy_installation);
        mIvShow = (ImageView) view.findViewById(R.id.iv_show);

        mTvStoreService.setOnClickListener(this);
        mTvDiyInstallation.setOnClickListener(this);
    }

    public PurchaseProcessView(Context context) {
        this(context,null);
    }

    public PurchaseProcessView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both click cases read the addresses stored here, so this call supplies the pictures each tab
     * shows. Calling it again resets the selection to the store tab.
     */
    public void init(String shopInstallPic, String selfInstallPic) {
        this.shopInstallPic = shopInstallPic;
        this.selfInstallPic = selfInstallPic;

        mTvStoreService.setTextColor(selectedColor);
        mTvDiyInstallation.setTextColor(unselectedColor);
        GlideUtil.loadPicture(shopInstallPic, mIvShow);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store_service:
                mTvStoreService.setTextColor(selectedColor);
                mTvDiyInstallation.setTextColor(unselectedColor);
                GlideUtil.loadPicture(shopInstallPic, mIvShow);
                break;
            case R.id.tv_diy_installation:
                mTvStoreService.setTextColor(unselectedColor);
                mTvDiyInstallation.setTextColor(selectedColor);
                GlideUtil.loadPicture(selfInstallPic, mIvShow);
                break;
        }
    }
}
