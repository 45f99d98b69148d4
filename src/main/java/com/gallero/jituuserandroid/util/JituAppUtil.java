/*
 * Reads and writes two app-level values in Hawk storage, a first-run flag and a cached
 * advertisement object, and turns relative paths into absolute URLs by prefixing a base address
 * from JituConstant.
 */
package com.gallero.jituuserandroid.util;

import com.library.base.util.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.configuration.JituConstant;
import com.gallero.jituuserandroid.dto.base.AdvDto;

/**
 * description: 集图app工具类
 */

public class JituAppUtil {

    /**
     * 参数key
     */
    private static final String FIRST_RUN_APP = "first_run_app";
    private static final String ADVERTISEMENT = "advertisement";

    /**
     * 是否第一次运行app
     *
     * @return 是否第一次运行app
     */
    public static boolean isFirstRunApp() {
        // Defaults to true until setFirstRunApp stores a value, so a fresh install reports a first
        // run.
        return Hawk.get(FIRST_RUN_APP, true);
    }

    /**
     * 设置是否第一次运行app
     *
     * @param first 是否第一次运行app
     */
    public static void setFirstRunApp(boolean first) {
        Hawk.put(FIRST_RUN_APP, first);
    }

    /**
     * 设置广告信息
     *
     * @param advertisement 广告
     */
    public static void setAdvertisement(AdvDto advertisement) {
        Hawk.put(ADVERTISEMENT, advertisement);
    }

    /**
     * 获取广告信息
     *
     * @return 广告信息
     */
    public static AdvDto getAdvertisement() {
        // Returns null when no advertisement has been stored.
        return Hawk.get(ADVERTISEMENT, null);
    }

    /**
     * 拼接图片url,如果需要，需要在图片url前拼上服务器图片地址
     *
     * @param url 网络图片
     * @return 拼接后的图片
     */
    public static String convertImageUrl(String url) {
        // Null or empty input gives an empty string rather than the bare base address.
        if (StringUtil.isEmpty(url)) {
            return "";
        }

        // Any value starting with "http" is treated as absolute and returned unchanged; otherwise,
        // for example, "img/a.png" becomes HTTP_BASE_IMG_URL followed by "img/a.png".
        if (url.startsWith("http") || url.startsWith("https")) {
            //url已经拼接过服务器地址
            return url;
        } else {
            //url还没拼接服务器地址
            return JituConstant.HTTP_BASE_IMG_URL + url;
        }
    }

    /**
     * 拼接图服务器url,如果需要，需要在图片url前拼上服务器地址
     *
     * @param url server url
     * @return 拼接后的server url
     */
    public static String convertServerUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }

        if (url.startsWith("http") || url.startsWith("https")) {
            //url已经拼接过服务器地址
            return url;
        } else {
            //url还没拼接服务器地址
            return JituConstant.HTTP_BASE_IMG_URL + url;
        }
    }
}
