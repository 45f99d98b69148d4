package com.library.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.library.base.frame.AppManager;

/**
 * One loading dialog over the activity on top. show() while it is already showing there does
 * nothing; hidden() with nothing showing does nothing.
 */
public class LoadingUtil {

    private static Dialog dialog;

    public static void show() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            if (dialog.getOwnerActivity() == activity && dialog.isShowing()) {
                return;
            }
            hidden();
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setOwnerActivity(activity);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void hidden() {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // its activity has already gone, and the window with it
        }
        dialog = null;
    }
}
