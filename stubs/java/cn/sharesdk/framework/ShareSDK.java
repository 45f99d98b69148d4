/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (Mob's SDK, not served): hands out the
 * stand-in platforms, which report that they are not available.
 */
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {

    private ShareSDK() {
    }

    /** 按名称取平台；未知名称返回 null */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }

    /** 授权界面所在的 activity；替身不打开任何界面 */
    public static void setActivity(Activity activity) {
    }
}
