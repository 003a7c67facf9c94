/*
 * Collects device and system details for an Android app: memory and storage sizes, OS release,
 * telephony identifiers, MAC, volume, camera presence and which vendor ROM is running. Sizes come
 * from /proc/meminfo, ActivityManager or StatFs and are divided by the ARRAY_BASE_DIVIDEND entry
 * picked by a Format index, so an index outside 0..3 throws. ROM detection reads system properties
 * through getValueByKey, which yields UNKNOWN when reflection fails, and getOS, isUniversalVersion
 * and getPushRomName combine those checks in different ways. Only getOS keeps state: it caches the
 * default SharedPreferences and stores its detected result so later calls skip detection. The
 * IMEI, IMSI and phone number reads are gated by hasPermission on READ_PHONE_STATE.
 */
package com.dalteza.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Desc:系统相关工具类
 */
public class SystemUtil {

    /**
     * Sentinel that getValueByKey returns when the lookup fails; every ROM check compares against
     * it, and it has the same text as OS.UNKNOWN.
     */
    public static final String UNKNOWN = "unknown";

    /**
     * Set from the context of the first getOS call and reused afterwards, so contexts passed in
     * later calls are ignored.
     */
    private static SharedPreferences mPreferenceManager;//配置管理储存

    /**
     * Divisors indexed by the Format constants; index 2 divides by 1048576, so 2147483648 bytes
     * becomes 2048.0 MB.
     */
    private static final float[] ARRAY_BASE_DIVIDEND = {1f, 1024f, 1024 * 1024f, 1024 * 1024 * 1024f};

    /**系统内存文件路径*/
    private static final String SYSTEM_RAM_INFO_FILE = "/proc/meminfo";
    /**CPU文件*/
    private static final String CPU_INFO = "/proc/cpuinfo";

    /**MIUI版本*/
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    /**华为*/
    private static final String KEY_HUAWEI_VERSIOIN_NAME = "ro.build.version.emui";
    private static final String KEY_HUAWEI_VERSIOIN_CODE = "ro.build.hw_emui_api_level";
    /** 魅族 */
    private static final String KEY_FLYME_SETUP_WIZARD = "ro.meizu.setupwizard.flyme";
    /**魅族*/
    private static final String KEY_FLYME_PUBLISHED = "ro.flyme.published";
    /**魅族*/
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";
    /**魅族*/
    private static final String VALUE_FLYAME_DISPLAY_ID_PREFIX = "Flyme";
    /** SMARTISAN OS */
    private static final String KEY_SMARTISAN_VERSION_CODE = "ro.smartisan.version";
    /**VIVO*/
    private static final String KEY_VIVO_VERSION_CODE = "ro.vivo.os.version";
    /**OPPO*/
    private static final String KEY_OPPO_VERSION_CODE = "ro.build.version.opporom";
    /**定制名称*/
    private static final String KEY_OPERATING_SYSTEM = "operation_system";

    /**
     * Source-retained holder of the strings that getOS and getPushRomName return; getOS writes the
     * literal "flyme", which equals FLYME.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OS {
        String MIUI = "miui";
        String EMUI = "emui";
        String FLYME = "flyme";
        String SMARTISAN = "smartisan";
        String VIVO = "vivo";
        String OPPO = "oppo";
        String UNKNOWN = "unknown";
    }

    /**
     * These ints are indexes into ARRAY_BASE_DIVIDEND, not unit sizes, and only 0 to 3 are valid.
     */
    public final static class Format {
        public final static int B = 0;
        public final static int KB = 1;
        public final static int MB = 2;
        public final static int GB = 3;
    }

    /**
     * RAM的单位：
     * Format.B
     * Format.KB
     * Format.MB
     * Format.GB
     * */
    public static float getTotalMemory(int divisionValueIndex/*对应Format的格式*/) {
        // Stays 0 if the read fails, so the method then returns 0 in any unit.
        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader(SYSTEM_RAM_INFO_FILE);
            BufferedReader localBufferedReader = new BufferedReader(fileReader, 8192);

            //读取meminfo第一行，系统总内存大小
            String content = localBufferedReader.readLine();
            // Only the first line of /proc/meminfo is read; "MemTotal:  3882124 kB" splits into
            // MemTotal:, 3882124 and kB, and the second token is taken as kilobytes.
            String[] arrayOfString = content.split("\\s+");
            //获得系统总内存，单位是B
            int n = Integer.valueOf(arrayOfString[1]).intValue();
            // The long literal makes the multiply run in long, so 3882124 kB gives 3975294976
            // bytes without int overflow.
            initial_memory = n * 1024L;
            localBufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Float division by the chosen unit; 3975294976 with index 3 gives about 3.70 GB.
        return initial_memory / ARRAY_BASE_DIVIDEND[divisionValueIndex];
    }

    /**
     * 系统的可用内存
     * */
    public static float getAvailableMemory(Context context, int divisionValueIndex) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);//mi.availMem; 当前系统的可用内存
        // availMem is in bytes and reflects free memory at the moment of the call, so repeated
        // calls can differ.
        return mi.availMem / ARRAY_BASE_DIVIDEND[divisionValueIndex];
    }

    /**系统版本号*/
    public static String getAndroidVersion(){
        return Build.VERSION.RELEASE;
    }

    /**IMEI号*/
    public static String getIMEI(Context context){
        // "-1" is returned when READ_PHONE_STATE is not granted; otherwise the TelephonyManager
        // value is passed back unchanged.
        String IMEI="-1";
        //如果有权限
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI= mTelephonyMgr.getDeviceId();
        }
        return IMEI;
    }

    /**
     * 通过反射读取Build中指定key的系统属性
     */
    public static String getValueByKey(String key) {
        // Starting from UNKNOWN lets callers test every result against that one sentinel.
        String keyValue = UNKNOWN;
        try {
            // Build.getString is private, so it is looked up by reflection and made accessible
            // before it is invoked. On a reflection failure, keyValue stays UNKNOWN.
            Method method = Build.class.getDeclaredMethod("getString", String.class);
            method.setAccessible(true);
            keyValue = (String) method.invoke(new Build(), key);

        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return keyValue;
    }

    /**IMSI号*/
    public static String getIMSI(Context context) {
        // Same contract as getIMEI: "-1" without the permission, otherwise the subscriber id as
        // returned.
        String IMSI="-1";
        //如果有权限
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMSI = telephonyManager.getSubscriberId();
        }
        return IMSI;
    }

    /**获取设备的MAC*/
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A null MAC is turned into an empty string, so callers never receive null from this
        // method.
        return wifiInfo.getMacAddress() != null ? wifiInfo.getMacAddress() : "";
    }

    /**获取设备的外部可用存储内存*/
    public static float getAvailableExternalStorageSize(int divisionValueIndex/*Format的格式*/){
        long blockCount, blockSize;
        float availableSize = 0;
        // When external storage is not mounted the method returns 0 rather than failing.
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The long getters exist from API 18 (JELLY_BEAN_MR2); older devices fall back to the
            // int getters, whose results are widened into the long locals.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                blockCount = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                blockCount = stat.getAvailableBlocks();
            }
            // The product is taken in long before dividing; 4096-byte blocks times 2621440
            // available blocks is 10737418240 bytes, which index 3 turns into 10.0 GB.
            availableSize = (blockSize * blockCount) / ARRAY_BASE_DIVIDEND[divisionValueIndex];



        }
        return availableSize;
    }

    /**获取指定路径所在分区的可用大小，单位byte*/
    public static long getAvailableSizeInCurrentPath(String currentPath) {
        // Any exception here, such as from StatFs on a path it cannot stat, makes the method
        // return 0L, which looks the same as a full partition.
        try {
            long blockCount, blockSize;
            long availableSize;
            File path = new File(currentPath);
            StatFs stat = new StatFs(path.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                blockCount = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                blockCount = stat.getAvailableBlocks();
            }
            // Result is in bytes with no unit conversion, unlike the Format-taking storage
            // methods.
            availableSize = blockSize * blockCount;
            return availableSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 取机器的总外部存储内存
     * @return long 内存的byte数，不可用时为-1
     */
    public static long getTotalExternalStorageSize() {
        long blockCount, blockSize;
        // -1 marks unmounted storage, distinguishing it from a real size; the float overload
        // returns 0 instead.
        long totalSize = -1;
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The int getters are used on every API level; assigning to long locals makes the
            // multiply run in long.
            blockSize = stat.getBlockSize();
            blockCount = stat.getBlockCount();
            totalSize = blockSize * blockCount;
        }
        return totalSize;
    }

    /**获取机器的总外部存储内存*/
    public static float getTotalExternalStorageSize(int divisionValueIndex/*Format的格式*/) {
        long blockCount, blockSize;
        float totalSize = 0;
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            blockSize = stat.getBlockSize();
            blockCount = stat.getBlockCount();
            // Counts all blocks, not only free ones, then converts to the unit picked by the
            // Format index.
            totalSize = (blockSize * blockCount) / ARRAY_BASE_DIVIDEND[divisionValueIndex];
        }
        return totalSize;
    }

    /**外部存储是否可用*/
    public static boolean externalMemoryAvailable() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only is reported as unavailable.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**获取CPU的名称*/
    public static String getCPUName() {
        BufferedReader reader = null;
        try {
            FileReader fileReader = new FileReader(CPU_INFO);
            reader = new BufferedReader(fileReader);
            // The limit of 2 splits once at the first colon and its following whitespace, so
            // "Processor\t: AArch64 Processor rev 4" yields "AArch64 Processor rev 4" and later
            // colons stay in the value.
            return reader.readLine().split(":\\s+", 2)[1];
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException; the reader is closed in the finally block on both
        // paths.
        return null;
    }

    /**获取设备的品牌*/
    public static String getDeviceBrand(){
        return Build.BRAND;
    }

    /**获取设备的型号*/
    public static String getDeviceModel(){
        return Build.MODEL;
    }

    /**获取当前音量*/
    public static int getCurrentSystemVolume(Context context) {
        AudioManager mAudiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 当前的系统音量
        return mAudiomanage.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    
    /**获取设备的音量范围*/
    public static int getMaxSystemVolume(Context context) {
        AudioManager mAudiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //获取系统音量的最大值
        return mAudiomanage.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    /**获取设备手机号*/
    public static String getPhoneNumber(Context context) {
        // "-1" means no permission, while "" means permission was granted but the line number was
        // null or empty.
        String phoneNumber="-1";
        //如果有权限
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumber = TextUtils.isEmpty(phoneMgr.getLine1Number()) ? "" : phoneMgr.getLine1Number();
        }

        return phoneNumber;
    }

    /**
     * @return 运营商名称
     */
    public static String getCarriers(Context context) {
        // Default label for any IMSI that matches none of the listed prefixes, including the "-1"
        // getIMSI returns without permission.
        String mobile = "其他";
        // 获取设备imsi
        String imsi = getIMSI(context);
        // Guards against a null subscriber id before prefix matching; two prefixes map to the same
        // label.
        if (imsi != null) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                mobile = "中国移动";
            } else if (imsi.startsWith("46001")) {
                mobile = "中国联通";
            } else if (imsi.startsWith("46003")) {
                mobile = "中国电信";
            }
        }
        return mobile;
    }

    /**查看权限*/
    public static boolean hasPermission(Context context, String permission) {
        int permissionStatus = ContextCompat.checkSelfPermission(context, permission);
        // Any status other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
        return permissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    /**是否有摄像头*/
    public static boolean hasDeviceCamera(Context context){
        PackageManager pm=context.getPackageManager();
        // FEATURE_CAMERA refers to a back-facing camera, so a device with only a front camera
        // reports false.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**获取系统*/
    @SuppressLint("CommitPrefEdits")
    public static String getOS(Context context) {
        // Initialised here rather than at class load because a Context is needed.
        if (mPreferenceManager == null) {
            mPreferenceManager = PreferenceManager.getDefaultSharedPreferences(context);
        }
        String OS;
        // Once a value is stored, it is returned from preferences on every later call, so
        // detection runs only until the first successful commit.
        if(mPreferenceManager.contains(KEY_OPERATING_SYSTEM)){
            OS=mPreferenceManager.getString(KEY_OPERATING_SYSTEM, SystemUtil.OS.UNKNOWN);
        }else {
            String miuiVersionCode = getValueByKey(KEY_MIUI_VERSION_CODE);
            String miuiVersionName = getValueByKey(KEY_MIUI_VERSION_NAME);
            // Checks run in order MIUI, EMUI, Flyme and a later match overwrites an earlier one,
            // so a device exposing both MIUI and EMUI properties ends up EMUI; the vivo, Smartisan
            // and OPPO keys are not consulted here.
            OS = SystemUtil.OS.UNKNOWN;
            if (!SystemUtil.UNKNOWN.equals(miuiVersionCode) || !SystemUtil.UNKNOWN.equals(miuiVersionName)) {
                OS = SystemUtil.OS.MIUI;
            }
            String emuiVersionCode = getValueByKey(KEY_HUAWEI_VERSIOIN_CODE);
            String emuiVersionName = getValueByKey(KEY_HUAWEI_VERSIOIN_NAME);
            if (!SystemUtil.UNKNOWN.equals(emuiVersionCode) || !SystemUtil.UNKNOWN.equals(emuiVersionName)) {
                OS = SystemUtil.OS.EMUI;
            }

            String settings_flyme = getValueByKey(KEY_FLYME_SETUP_WIZARD);
            String flyme_pub = getValueByKey(KEY_FLYME_PUBLISHED);
            String display_id = getValueByKey(KEY_DISPLAY_ID);
            if ((!SystemUtil.UNKNOWN.equals(settings_flyme) || !SystemUtil.UNKNOWN.equals(flyme_pub))) {
                OS = "flyme";
            } else if (!SystemUtil.UNKNOWN.equals(display_id) && display_id.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())) {
                OS = "flyme";
            }

            // UNKNOWN is stored too, so an undetected ROM is also cached; commit writes
            // synchronously before returning.
            mPreferenceManager.edit().putString(KEY_OPERATING_SYSTEM, OS).commit();
        }
        return OS;
    }

    /**
     * 是否是通用版（相对于定制系统）
     */
    public static boolean isUniversalVersion() {
        // Stays true when any MIUI or Flyme property is found, or when the vivo or Smartisan key
        // has a value; EMUI and OPPO keys are never read here.
        boolean isUniversal=true;
        String miuiVersionCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiVersionName = getValueByKey(KEY_MIUI_VERSION_NAME);

        if (SystemUtil.UNKNOWN.equals(miuiVersionCode) && SystemUtil.UNKNOWN.equals(miuiVersionName)) {
            String settings_flyme = getValueByKey(KEY_FLYME_SETUP_WIZARD);
            String flyme_pub = getValueByKey(KEY_FLYME_PUBLISHED);
            String display_id = getValueByKey(KEY_DISPLAY_ID);
            if (SystemUtil.UNKNOWN.equals(settings_flyme) && SystemUtil.UNKNOWN.equals(flyme_pub)
                    && (SystemUtil.UNKNOWN.equals(display_id) || !display_id.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase()))) {
                //vivo
                String keyValue = getValueByKey(KEY_VIVO_VERSION_CODE);
                // Empty and UNKNOWN both count as absent, so false results only when every checked
                // key is missing.
                if (TextUtils.isEmpty(keyValue) || SystemUtil.UNKNOWN.equals(keyValue)) {
                    //smart
                    keyValue = getValueByKey(KEY_SMARTISAN_VERSION_CODE);
                    if (TextUtils.isEmpty(keyValue) || SystemUtil.UNKNOWN.equals(keyValue)) {
                        isUniversal=false;
                    }
                }
            }
        }

        return isUniversal;
    }

    /**
     * 获取推送使用的rom名称
     */
    public static String getPushRomName(){
        // Unlike getOS this is recomputed on every call, with no caching.
        String pushRomName=SystemUtil.OS.UNKNOWN;
        String miuiVersionCode = getValueByKey(KEY_MIUI_VERSION_CODE);
        String miuiVersionName = getValueByKey(KEY_MIUI_VERSION_NAME);

        // Same MIUI, EMUI, Flyme order as getOS, followed by vivo, Smartisan and OPPO; the last
        // match wins, so a device exposing both EMUI and OPPO keys returns OPPO.
        if (!SystemUtil.UNKNOWN.equals(miuiVersionCode) || !SystemUtil.UNKNOWN.equals(miuiVersionName)) {
            pushRomName=SystemUtil.OS.MIUI;
        }

        String emuiVersionCode = getValueByKey(KEY_HUAWEI_VERSIOIN_CODE);
        String emuiVersionName = getValueByKey(KEY_HUAWEI_VERSIOIN_NAME);
        if (!SystemUtil.UNKNOWN.equals(emuiVersionCode) || !SystemUtil.UNKNOWN.equals(emuiVersionName)) {
            pushRomName=SystemUtil.OS.EMUI;
        }

        String settings_flyme = getValueByKey(KEY_FLYME_SETUP_WIZARD);
        String flyme_pub = getValueByKey(KEY_FLYME_PUBLISHED);
        String display_id = getValueByKey(KEY_DISPLAY_ID);
        if ((!SystemUtil.UNKNOWN.equals(settings_flyme) || !SystemUtil.UNKNOWN.equals(flyme_pub))) {
            pushRomName = SystemUtil.OS.FLYME;
        } else if (!SystemUtil.UNKNOWN.equals(display_id) && display_id.toLowerCase().contains(VALUE_FLYAME_DISPLAY_ID_PREFIX.toLowerCase())) {
            pushRomName = SystemUtil.OS.FLYME;
        }

        //vivo
        String keyValue = getValueByKey(KEY_VIVO_VERSION_CODE);
        // For these three keys an empty string is treated like UNKNOWN, so only a non-empty value
        // sets the name.
        if(!TextUtils.isEmpty(keyValue) && !SystemUtil.UNKNOWN.equals(keyValue)){
            pushRomName=SystemUtil.OS.VIVO;
        }
        //smart
        keyValue = getValueByKey(KEY_SMARTISAN_VERSION_CODE);
        if(!TextUtils.isEmpty(keyValue) && !SystemUtil.UNKNOWN.equals(keyValue)){
            pushRomName=SystemUtil.OS.SMARTISAN;
        }
        //oppo
        keyValue = getValueByKey(KEY_OPPO_VERSION_CODE);
        if(!TextUtils.isEmpty(keyValue) && !SystemUtil.UNKNOWN.equals(keyValue)){
            pushRomName=SystemUtil.OS.OPPO;
        }

        return pushRomName;
    }

}
