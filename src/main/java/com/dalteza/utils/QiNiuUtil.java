/*
 * Builds image urls that ask the image server for a copy scaled to a fraction of the screen width
 * read in init, leaving urls it cannot or should not change untouched.
 */
package com.dalteza.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Desc:七牛图片处理地址。缩略图按屏宽的三分之一、中图按屏宽的三分之二等比缩放（imageView2 模式 2）
 */
public class QiNiuUtil {

    private static final int DEFAULT_SCREEN_WIDTH = 1080;
    /**
     * Stays at 1080 until init runs, so urls built earlier assume a 1080-pixel screen: thumb width
     * 360, middle width 720.
     */
    private static int sScreenWidth = DEFAULT_SCREEN_WIDTH;

    public static void init(Context context) {
        sScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getThumbUrl(String url) {
        return getScaledUrl(url, sScreenWidth / 3);
    }

    public static String getMiddleUrl(String url) {
        return getScaledUrl(url, sScreenWidth * 2 / 3);
    }

    /** 本地路径、空地址和已带处理参数的地址原样返回 */
    private static String getScaledUrl(String url, int width) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("imageView2")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView2/2/w/" + width;
    }
}
