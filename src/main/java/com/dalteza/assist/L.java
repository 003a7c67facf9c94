/*
 * Wraps android.util.Log so that every logging call prints only when the host is debuggable or the
 * developer switch set through setIsDev is on. Single-argument overloads use the fixed TAG and
 * delegate to the tag-taking ones, and json pretty-prints JSON text before logging it at debug
 * level.
 */
package com.dalteza.assist;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:日志工具，调试构建或开发模式下才输出
 */
public class L {

    private static final String TAG = "Lorbedor";
    private static final int JSON_INDENT = 4;

    /** 开发模式（设置里切换），打开后正式构建也输出日志 */
    private static boolean sIsDev = false;

    public static void setIsDev(boolean isDev) {
        sIsDev = isDev;
    }

    /**
     * Checked on every call, so toggling setIsDev takes effect at once.
     */
    private static boolean isEnable() {
        return BuildConfigHelper.DEBUG || sIsDev;
    }

    public static void v(String msg) {
        if (isEnable()) Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // String.valueOf lets a null or non-string message print as text, e.g. null becomes
        // "null".
        if (isEnable()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isEnable()) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (isEnable()) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isEnable()) Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        e(TAG, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        // The message line is the throwable's toString, and passing the throwable as well appends
        // its stack trace.
        if (isEnable()) Log.e(tag, String.valueOf(throwable), throwable);
    }

    /**
     * 格式化输出 json，不是 json 时原样输出
     */
    public static void json(String json) {
        if (!isEnable()) return;
        if (TextUtils.isEmpty(json)) {
            Log.d(TAG, "Empty/Null json content");
            return;
        }
        // Trimming lets the brace check see the first real character; text starting with neither {
        // nor [ is logged unchanged.
        String message = json.trim();
        try {
            if (message.startsWith("{")) {
                message = new JSONObject(message).toString(JSON_INDENT);
            } else if (message.startsWith("[")) {
                message = new JSONArray(message).toString(JSON_INDENT);
            }
        } catch (JSONException e) {
            // On a parse error the reason is logged, and the raw trimmed text is still logged
            // below it.
            Log.e(TAG, "Invalid json: " + e.getMessage());
        }
        Log.d(TAG, message);
    }
}
