/*
 * Shows a list of items as single-line text rows in a ViewFlipper that swaps rows every 3000 ms,
 * sliding the new row up from below while the old one leaves upward. startWithList rebuilds every
 * row from the given list, using whatever NoticeAdapter is set at that moment. Flipping starts
 * only with two or more rows. Click listeners are looked up when a row is clicked, so they may be
 * set before or after the list.
 */
package com.gallero.jituuserandroid.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gallero.jituuserandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯（上下滚动的头条）：每条一行文字，由 NoticeAdapter 填写，点击回调位置。
 */
public class MarqueeView<T> extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private List<T> notices = new ArrayList<>();
    private NoticeAdapter<T> noticeAdapter;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Y values are fractions of the view's own height: the incoming row moves from 1 (one
        // height below) to 0 and the outgoing row from 0 to -1, so both scroll together.
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    private Animation createAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Only affects rows built by later startWithList calls; existing rows keep their text.
     */
    public void setNoticeAdapter(NoticeAdapter<T> noticeAdapter) {
        this.noticeAdapter = noticeAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getNotices() {
        return notices;
    }

    /**
     * 显示这组内容并开始滚动（只有一条时不滚动）
     */
    public void startWithList(List<T> notices) {
        // The given list is kept as is, so getNotices returns the caller's own list object.
        this.notices = notices == null ? new ArrayList<T>() : notices;
        // Stopping first keeps the flipper from animating while rows are replaced; with 0 or 1
        // item it then stays stopped.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < this.notices.size(); i++) {
            addView(createItemView(i, this.notices.get(i)));
        }
        if (this.notices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createItemView(final int position, T item) {
        final TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.marquee_view_text_size));
        textView.setTextColor(getResources().getColor(R.color.marquee_view_text));
        if (noticeAdapter != null) {
            noticeAdapter.convert(item, textView);
        } else {
            // Without an adapter the row shows the item's toString, or the text "null" for a null
            // item.
            textView.setText(String.valueOf(item));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    @Override
    public void startFlipping() {
        // 少于两条时不滚动
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    public interface NoticeAdapter<T> {
        void convert(T item, TextView textView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
