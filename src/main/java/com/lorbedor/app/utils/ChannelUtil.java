/*
 * Resolves the app's distribution channel name. It checks an in-memory value first, then
 * SharedPreferences under a key tied to the version code, then the channel that WalleChannelReader
 * reads from the installed package. A channel found by Walle is saved to preferences, and the
 * caller's default is used when every source is empty.
 */
package com.lorbedor.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtil {
    /**
     * Process-wide cache; once it is non-empty, later calls return it without any lookup.
     */
    private static String mChannel;

    /**
     * The version code is appended to this key, so after an upgrade the stored value from an older
     * version is not read.
     */
    private static final String CHANNEL_KEY = "mdchannel";
    private static final String CHANNEL_DEFAULT = "wangzhan"; //网站默认
    public static final String CHANNEL_DEV = "dev"; //开发渠道
    private static final String CHANNEL_MARKET = "market";



    public static String getChannelDefault() {
        return CHANNEL_DEFAULT;
    }

    public static String getChannelMarket() {
        return CHANNEL_MARKET;
    }

    public static String getChannel(Context context) {
        // Falls back to "dev" when no channel can be found.
        return getChannel(context, CHANNEL_DEV);
    }

    public static String getChannel(Context context, String defaultChannel) {
        //1,获取内存channel
        if (!TextUtils.isEmpty(mChannel)) {
            return mChannel;
        }

        //2,获取SharedPreferences里的channel
        mChannel = getChannelBySharedPreferences(context);
        if (!TextUtils.isEmpty(mChannel)) {
            return mChannel;
        }

        //3 获取 美团渠道channel
        mChannel = WalleChannelReader.getChannel(context);
        // When Walle finds nothing, the default is returned without being cached, so the next call
        // repeats all the lookups.
        if (!TextUtils.isEmpty(mChannel)) {
            //保存  SharedPreferences
            saveChannelBySharedPreferences(context, mChannel);
            return mChannel;
        }

        //4 默认 defaultChannel
        return defaultChannel;
    }

    @SuppressLint("CommitPrefEdits")
    private static void saveChannelBySharedPreferences(Context context, String channel) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CHANNEL_KEY + getVersionCode(context), channel);
        // commit writes synchronously, so the value is stored before getChannel returns.
        editor.commit();
    }

    private static String getChannelBySharedPreferences(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(CHANNEL_KEY + getVersionCode(context), "");
    }

    private static int getVersionCode(Context context) {
        // Stays -1 when the package is not found, which makes the preferences key "mdchannel-1".
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
