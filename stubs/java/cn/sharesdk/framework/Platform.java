/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (Mob's SDK, not served). A plain
 * sign-in/share stand-in: no platform is reachable, so showUser and share report onError to the
 * listener (on the main thread) with a PlatformNotAvailableException.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    /** 分享纯文本 */
    public static final int SHARE_TEXT = 1;

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** 获取用户资料（三方登录） */
    public void showUser(String account) {
        reportNotAvailable(ACTION_USER_INFOR);
    }

    /** 分享 */
    public void share(ShareParams params) {
        reportNotAvailable(ACTION_SHARE);
    }

    private void reportNotAvailable(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new PlatformNotAvailableException(getName()));
            }
        });
    }

    /** 分享参数 */
    public static class ShareParams {
        private int shareType;
        private String text;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /** 平台不可用 */
    private static class PlatformNotAvailableException extends Exception {
        PlatformNotAvailableException(String platformName) {
            super(platformName + " is not available");
        }
    }
}
