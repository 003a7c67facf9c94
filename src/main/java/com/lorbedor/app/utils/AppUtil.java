/*
 * Static helpers for clipboard access, reading the package version code, opening the store page,
 * saving a view as an image through PixelShot, comparing version strings, checking screen state
 * and night mode, and matching text by substring or pinyin. Clipboard access uses the application
 * context from LorbedorApp, so those methods need no caller context. compareVersionV2WithLine
 * builds on compareVersion for the numeric part before any "-" suffix.
 */
package com.lorbedor.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import java.io.File;

public class AppUtil {

    /**
     * Uses msg as both the clip label and its text, and replaces whatever the clipboard held
     * before.
     */
    public static void copy(String msg) {
        ClipboardManager cmb = (ClipboardManager) LorbedorApp.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText(msg, msg));
    }

    /**
     * Returns "" when the first item's text is null or empty, and null when there is no clip or it
     * has no items, so callers must handle both results.
     */
    public static String readClipboard() {
        ClipboardManager cmb = (ClipboardManager) LorbedorApp.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE);
        // 获取系统剪贴板
        ClipData cd = cmb.getPrimaryClip();
        if (cd != null && cd.getItemCount() != 0) {
            // 获取剪贴板第一个item的文本
            return TextUtils.isEmpty(cd.getItemAt(0).getText()) ? "" : cd.getItemAt(0).getText().toString();
        }
        // 若剪贴板中没有数据则返回null
        return null;
    }

    public static int getVersionCode(Context con) {
        // Stays 1 if the package lookup throws.
        int curVersionCode = 1;
        PackageManager manager = con.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(con.getPackageName(), 0);
            curVersionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curVersionCode;
    }

    public static void score(Context context) {
        try {
            // The market: scheme is handled by an installed store app. NEW_TASK lets a
            // non-Activity context start it. If nothing handles the intent, startActivity throws,
            // and the catch shows a "failed" toast.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.failed);
        }
    }

    public static void saveViewToBimapAndShre(final LinearLayout llViewContainer, final Context context) {
        try {
            // The file name is the current time in milliseconds, so each save writes a new image
            // under lorbedor/images.
            final String filename = "" + System.currentTimeMillis();
            final String path = "lorbedor" + File.separator + "images";
            // PixelShot renders the layout to an image. On success the callback gets the saved
            // file's path and passes it to AppOpenUtil for sharing; a failure is only logged.
            PixelShot.of(llViewContainer).setResultListener(new PixelShot.PixelShotListener() {
                @Override
                public void onPixelShotSuccess(String path) {
                    L.d("保存成功：" + path);
                    AppOpenUtil.shareFileDirectlyToLocalApp(context, path);
                }

                @Override
                public void onPixelShotFailed() {
                    L.d("保存失败：");
                }
            }).setFilename(filename).setPath(path).save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void saveViewToBimapCallBack(final ViewGroup llViewContainer, final Context context, PixelShot.PixelShotListener pixelShotListener) {
        try {
            final String filename = "" + System.currentTimeMillis();
            final String path = "lorbedor" + File.separator + "images";
            // Same save as above, but the result goes to the caller's listener instead of being
            // shared here.
            PixelShot.of(llViewContainer).setResultListener(pixelShotListener).setFilename(filename).setPath(path).save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用于自定义背景色
    public static void saveViewToBimapCallBack(final ViewGroup llViewContainer, final Context context, String bgColor, PixelShot.PixelShotListener pixelShotListener) {
        try {
            final String filename = "" + System.currentTimeMillis();
            final String path = "lorbedor" + File.separator + "images";
            // Passes bgColor to PixelShot as the background color of the saved image.
            PixelShot.of(llViewContainer).setResultListener(pixelShotListener).setFilename(filename).setPath(path).setBgColor(bgColor).save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     */
    public static int compareVersion(String version1, String version2) {
        // Identical strings return 0 without parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        // Both "." and "_" separate parts. Each part is parsed as a long, so a non-numeric part
        // throws NumberFormatException to the caller.
        String[] version1Array = version1.split("[._]");
        String[] version2Array = version2.split("[._]");
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        // The loop stops at the first part that differs, leaving that difference in diff. For
        // "1.10" vs "1.9", part 0 gives 0 and part 1 gives 10 - 9 = 1, so the result is 1.
        long diff = 0;
        // 循环判断每位的大小
        while (index < minLen
                && (diff = Long.parseLong(version1Array[index])
                - Long.parseLong(version2Array[index])) == 0) {
            index++;
        }
        // The shared parts are equal, so only a non-zero extra part decides the result. "1.2.0" vs
        // "1.2" gives 0, because the extra part is 0, while "1.2.1" vs "1.2" gives 1.
        if (diff == 0) {
            // 如果位数不一致，比较多余位数
            for (int i = index; i < version1Array.length; i++) {
                if (Long.parseLong(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Long.parseLong(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 版本号比较
     */
    public static int compareVersionV2WithLine(String version1, String version2) {
        try {
            // Returns -1 when either string is null or empty, when any step throws, and when the
            // suffix letter is none of a, b or r.
            if (version1 == null || version1.length() <= 0 || version2 == null || version2.length() <= 0)
                return -1;
            // 按连接符分割字符串
            String[] versions1 = version1.split("-");
            String[] versions2 = version2.split("-");
            if (versions1 == null || versions1.length <= 0 || versions2 == null
                    || versions2.length <= 0) {
                return -1;
            }
            // The part before the first "-" is compared numerically first, and any difference
            // there decides the result.
            if (compareVersion(versions1[0], versions2[0]) != 0) {
                return compareVersion(versions1[0], versions2[0]);
            }
            if (versions1.length == 1 && versions1.length == versions2.length)
                return 0;
            // With equal numeric parts, a version without a suffix ranks above one with a suffix:
            // "2.0" vs "2.0-beta.1" gives 1.
            if (versions1.length == 1)
                return 1;
            if (versions2.length == 1)
                return -1;
            String[] subVersions1 = versions1[1].split("\\.");
            String[] subVersions2 = versions2[1].split("\\.");
            // Compares the first character code of each suffix and returns the raw difference, not
            // ±1. For example, "rc" vs "beta" gives 'r' - 'b' = 16.
            if ((Integer.valueOf(subVersions1[0].charAt(0)) - Integer.valueOf(subVersions2[0].charAt(0))) != 0)
                return (Integer.valueOf(subVersions1[0].charAt(0)) - Integer.valueOf(subVersions2[0].charAt(0)));
            // The suffixes share a first letter here. A suffix with no ".n" part ranks below one
            // that has it, so "1.0-beta" vs "1.0-beta.1" gives -1.
            if (subVersions1[0].substring(0, 1).equals("a")) {
                if (subVersions1.length == 1 && subVersions2.length == 1)
                    return 0;
                if (subVersions1.length == 1)
                    return -1;
                if (subVersions2.length == 1)
                    return 1;
                // The build number is compared as a number, so "beta.10" is newer than "beta.2".
                return Long.compare(Long.parseLong(subVersions1[1]), Long.parseLong(subVersions2[1]));
            }
            if (subVersions1[0].substring(0, 1).equals("b")) {
                if (subVersions1.length == 1 && subVersions2.length == 1)
                    return 0;
                if (subVersions1.length == 1)
                    return -1;
                if (subVersions2.length == 1)
                    return 1;
                return Long.compare(Long.parseLong(subVersions1[1]), Long.parseLong(subVersions2[1]));
            }
            if (subVersions1[0].substring(0, 1).equals("r")) {
                if (subVersions1.length == 1 && subVersions2.length == 1)
                    return 0;
                if (subVersions1.length == 1)
                    return -1;
                if (subVersions2.length == 1)
                    return 1;
                return Long.compare(Long.parseLong(subVersions1[1]), Long.parseLong(subVersions2[1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the shared suffix letter is not a, b or r, or after any exception.
        return -1;
    }


    public static boolean isScreenOff(Context context) {
        boolean result = false;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists only from API 20, so on older devices this always reports the
        // screen as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            boolean isOpenScreen = pm.isInteractive();//true为打开，false为关闭
            L.d("屏幕亮否：" + isOpenScreen);
            if (!isOpenScreen) {
                result = true;
            }
        }
        return result;
    }

    //匹配英文和拼写
    public static boolean compareTextVague(String text1, String text2) {
        // pinyin starts as text1, so it is only converted when text1 is non-empty. text1 is
        // lowercased before conversion, and a match in either the lowercased text or its pinyin
        // form counts.
        String pinyin = text1;
        if (!TextUtils.isEmpty(text1)) {
            text1 = text1.toLowerCase();
            pinyin = PinYinUtil.getPingYin(text1);
        }
        if (!TextUtils.isEmpty(text2)) {
            text2 = text2.toLowerCase();
        }

        // An empty text2 matches any non-null text1, because every string contains "".
        boolean result = text1.contains(text2) ||//汉字匹配
                pinyin.contains(text2);//拼音匹配
        return result;
    }

    public static boolean isBlackTheme(Context context) {
        // Tests the night-yes bit of the configuration's uiMode flags.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
    }

}
