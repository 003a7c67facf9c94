/*
 * Reads the display cutout of a window on Android P and later, logs its safe insets and bounding
 * rectangles, and hands the cutout to a caller-supplied callback. The work is posted to the decor
 * view, so it runs later on the UI thread, once root window insets can be queried. The callback
 * therefore fires asynchronously, and only when a cutout exists.
 */
package com.lorbedor.presentation.util.system;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;

import com.dalteza.assist.L;

import java.util.List;

public class NotchScreenUtil {
    //读取刘海屏的安全区域并回调给调用方
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void getNotchParams(Window window, DisplayCutoutCallBack callback) {
        // The runtime check is still needed because @RequiresApi only informs lint; on older
        // versions the method returns without doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final  View decorView = window.getDecorView();
            decorView.post(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout cutout = decorView.getRootWindowInsets().getDisplayCutout();
                        // A null cutout means the window has none; then nothing is logged and the
                        // callback is not called.
                        if (cutout != null) {
                            L.e("安全区域距离屏幕左边的距离 SafeInsetLeft:" + cutout.getSafeInsetLeft());
                            L.e("安全区域距离屏幕右部的距离 SafeInsetRight:" + cutout.getSafeInsetRight());
                            L.e("安全区域距离屏幕顶部的距离 SafeInsetTop:" + cutout.getSafeInsetTop());
                            L.e("安全区域距离屏幕底部的距离 SafeInsetBottom:" + cutout.getSafeInsetBottom());

                            //获取刘海屏 矩形区域
                            List<Rect> rects = cutout.getBoundingRects();
                            // An empty rectangle list is only logged; the callback below still
                            // receives the cutout.
                            if (rects == null || rects.size() == 0) {
                                //不是刘海屏
                                L.e("不是刘海屏");
                            } else {
                                L.e("刘海屏数量:" + rects.size());
                                for (Rect rect : rects) {
                                    L.e("刘海屏区域：" + rect);
                                }
                            }
                            // callback may be null when the caller only wants the log output.
                            if (callback != null) {
                                callback.setDisplayCutout(cutout);
                            }
                        }
                    }
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public interface DisplayCutoutCallBack {
        @RequiresApi(api = Build.VERSION_CODES.P)
        void setDisplayCutout(DisplayCutout cutout);
    }
}
