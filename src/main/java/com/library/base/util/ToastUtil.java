package com.library.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts without a Context argument: the activity base (and Http.initHttp) hand it the
 * application context.
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(CharSequence text) {
        // Server messages are passed straight through and may be missing.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        if (context == null) {
            return;
        }
        show(context.getString(resId));
    }

    public static void show(int resId, Object... formatArgs) {
        if (context == null) {
            return;
        }
        show(context.getString(resId, formatArgs));
    }
}
