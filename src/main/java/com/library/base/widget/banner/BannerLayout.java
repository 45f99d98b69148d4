/*
 * Holds a ViewPager filled by an inner PagerAdapter that reads the shared datas list. setViewDatas
 * copies a new list in, rebuilds every page, jumps to the first one and restarts the timer.
 * Rotation is a single Runnable posted on this view that reschedules itself after each step. It is
 * cancelled on detach and restarted on attach, and startRotate removes any pending post first, so
 * only one chain runs.
 */
package com.library.base.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.library.base.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages through the pictures, moving on by itself every few seconds while there is more
 * than one, and reports a tap on a picture with its position.
 */
public class BannerLayout extends RelativeLayout {

    /**
     * Milliseconds between automatic page steps.
     */
    private static final long ROTATE_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final List<BannerBean> datas = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;

    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                // The modulo wraps from the last page back to the first: with 3 pictures the order
                // is 0, 1, 2, 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                // Reposts itself, so rotation goes on until removeCallbacks cancels it or the list
                // shrinks to one picture.
                postDelayed(this, ROTATE_INTERVAL);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerAdapter());
    }

    public void setViewDatas(List<BannerBean> list) {
        // The entries are copied, so later changes to the caller's list do not reach the pager.
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // false jumps to the first page without the scroll animation.
        viewPager.setCurrentItem(0, false);
        startRotate();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    private void startRotate() {
        // Removing first keeps a single chain when setViewDatas and onAttachedToWindow both call
        // this.
        removeCallbacks(rotateTask);
        if (datas.size() > 1) {
            postDelayed(rotateTask, ROTATE_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain, so no page steps run while the banner is out of the window.
        removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position, BannerBean data);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt whenever the data is replaced
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadPicture(datas.get(position).getImageUrl(), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the page is built; every setViewDatas rebuilds the
                    // pages, so it indexes the current list.
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position, datas.get(position));
                    }
                }
            });
            // The page view is added to the container and returned as its key, which
            // isViewFromObject compares by identity.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
