/*
 * A popup base class with default settings: focusable, dismissed by an outside touch, full width
 * and content height. It reports each show and dismiss to one optional OnPopupWindowListener.
 * Every show overload calls the platform method first and then onShow. Dismissal reaches onDismiss
 * because the window registers itself as its own dismiss listener. The setters return this so
 * calls can be chained, and the context must be an Activity because the background alpha is
 * written to that activity's window.
 */
package com.gallero.jituuserandroid.page.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Description 业务弹窗基类
 */
public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Must be an Activity, or the cast in setBackgroundAlpha throws ClassCastException while the
     * constructor is still running.
     */
    protected Context context;

    private OnPopupWindowListener onPopupWindowListener;

    public interface OnPopupWindowListener {
        void onShow();

        void onDismiss();
    }

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;

        initPopupWindow();
    }

    private void initPopupWindow() {
        // If a caller later calls setOnDismissListener, that listener replaces this one and
        // OnPopupWindowListener.onDismiss stops firing.
        setOnDismissListener(this);

        // 设置popuwindow
        setFocusable(true);
        setOutsideTouchable(true);
        PaintDrawable paintDrawable = new PaintDrawable();
        setBackgroundDrawable(paintDrawable);
        setPopupWindowWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setPopupWindowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Resets the host window to fully opaque when the popup is created; a caller that dims it,
        // for example with 0.5, has to restore 1.0 itself.
        setBackgroundAlpha(1.0F);
    }

    /**
     * Changes the alpha of the host Activity's whole window, not the popup's own, with 0.0 fully
     * transparent and 1.0 opaque.
     */
    public BasePopupWindow setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
        return this;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        if (onPopupWindowListener != null) {
            onPopupWindowListener.onShow();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);

        if (onPopupWindowListener != null) {
            onPopupWindowListener.onShow();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);

        if (onPopupWindowListener != null) {
            onPopupWindowListener.onShow();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        if (onPopupWindowListener != null) {
            onPopupWindowListener.onShow();
        }
    }

    @Override
    public void onDismiss() {
        if (onPopupWindowListener != null) {
            onPopupWindowListener.onDismiss();
        }
    }

    public BasePopupWindow setOnPopupWindowListener(OnPopupWindowListener listener) {
        onPopupWindowListener = listener;
        return this;
    }

    public BasePopupWindow setPopupWindowWidth(int width) {
        setWidth(width);
        return this;
    }

    public BasePopupWindow setPopupWindowHeight(int height) {
        setHeight(height);
        return this;
    }
}
