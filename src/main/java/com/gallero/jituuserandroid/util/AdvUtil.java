/*
 * Rotates a list of ads through one ImageView, showing each for its own number of seconds, and
 * opens the matching page when the banner is tapped. start stores the list, resets the index and
 * posts advRunnable to a new Handler; each run advances the shared index, loads that ad's picture
 * and reposts itself. The click listener reads the same index, so a tap acts on the ad currently
 * shown. clear sets a flag and removes pending callbacks, which ends the rotation.
 */
package com.gallero.jituuserandroid.util;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.library.base.frame.FrameActivity;
import com.library.base.util.StringUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.AdvDto;
import com.gallero.jituuserandroid.page.common.WebViewActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;

import java.util.List;

/**
 * 广告工具类
 */
public class AdvUtil {

    private FrameActivity frameActivity = null;
    //广告控件
    private ImageView bannerIv = null;
    private List<AdvDto> mAllAdv = null;
    //当前广告的数组位置
    private int currentAdvPosition = -1;
    //轮播控制类
    private Handler advHandler = null;

    /**
     * Once set by clear it is never reset, so a later start posts the runnable but the runnable
     * returns at once.
     */
    private boolean isKill = false;



    //广告轮播
    public AdvUtil(FrameActivity frameActivity, ImageView bannerIv) {
        this.frameActivity = frameActivity;
        this.bannerIv = bannerIv;
    }

    public void start(List<AdvDto> mAllAdv){
        this.mAllAdv = mAllAdv;

        //广告轮播
        currentAdvPosition = -1;
        // The Handler binds to the calling thread's Looper, so start must be called on a thread
        // that has one, such as the main thread.
        advHandler = new Handler();
        // Runs the first step as soon as possible, moving the index from -1 to 0.
        advHandler.post(advRunnable);

        //广告点击事件
        bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvDto advDto = mAllAdv.get(currentAdvPosition);
                if (advDto == null) {
                    return;
                }
                if (advDto.getJumpType() == 1) {
                    //1:跳转自定义链接,2:跳商品详情
                    if (!StringUtil.isEmpty(advDto.getTitle()) && !StringUtil.isEmpty(advDto.getUrl())) {
                        WebViewActivity.browseByUrl(frameActivity, advDto.getTitle(), advDto.getUrl());
                    }
                }
                else if (advDto.getJumpType() == 2) {
                    //轮播广告跳转商品详情
                    Bundle bundle = new Bundle();
                    // isProvideService 1 maps to intent_type 1 and 0 maps to 2; any other value
                    // leaves intent_type unset.
                    bundle.putInt("intent_id", advDto.getProductId());
                    if (advDto.getIsProvideService() == 1) {
                        //1：商户服务
                        bundle.putInt("intent_type", 1);
                    }
                    else if (advDto.getIsProvideService() == 0) {
                        //0：商家商品
                        bundle.putInt("intent_type", 2);
                    }
                    frameActivity.gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
                }
            }
        });
    }

    //广告轮播线程
    private Runnable advRunnable = new Runnable() {
        @Override
        public void run() {
            if(isKill){
                return;
            }
            currentAdvPosition ++;
            // Wraps to the start: with 3 ads, index 2 becomes 3, which exceeds 2, so it resets to
            // 0.
            if (currentAdvPosition > mAllAdv.size() - 1) {
                currentAdvPosition = 0;
            }

            AdvDto advDto = mAllAdv.get(currentAdvPosition);
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(advDto.getPicture()), bannerIv, R.color.colorDefaultImage);

            // The delay in milliseconds comes from the ad's seconds, e.g. 5 gives 5000; 0 reposts
            // without any delay.
            advHandler.postDelayed(advRunnable, advDto.getSeconds() * 1000);
        }
    };

    public void clear(){
        isKill = true;
        if(advHandler != null){
            advHandler.removeCallbacks(advRunnable);
        }
    }
}
