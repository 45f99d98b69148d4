package com.gallero.jituuserandroid.widget.citypicker.util;

/**
 * 与品牌选择共用同一实现：getNavigationBarHeight(Context)
 */
public class ScreenUtil extends com.gallero.jituuserandroid.widget.brandpicker.util.ScreenUtil {
}
