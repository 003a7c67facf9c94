/*
 * Resolves which locale the app should use and applies it to contexts and to the application
 * resources. The chosen language type is an int stored under "key_language" (0 system, 1
 * simplified Chinese, 2 traditional Chinese, 3 English). SPUtil reads that key for the type
 * helpers, while getSetLanguageLocale reads it through LanguagePreferenceManagerImpl. When the
 * type is system, the locale recorded by saveSystemLocal is used, so onConfigurationChanged
 * records the device locale before applying the chosen one again. Other helpers map the country of
 * the current resources configuration to language codes or types.
 */
package com.lorbedor.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.lorbedor.R;
import com.lorbedor.presentation.util.preference.LanguagePreferenceManagerImpl;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Values stored under "key_language"; they also index R.array.languages in getSetLanguageStr
     * and match the cases in getSetLanguageLocale.
     */
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_SIMPLIFIED_CHINESE = 1;
    public static final int TYPE_TRADITIONAL_CHINESE = 2;
    public static final int TYPE_ENGLISH = 3;

    /**
     * Reads ResUtil's current resources configuration; from API 24 it holds a locale list and the
     * first entry is taken, while older versions expose a single locale field.
     */
    public static Locale getSystemLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = ResUtil.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = ResUtil.getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * For the system type only the country decides, so only CN or TW give a Chinese type; for
     * example, country HK gives TYPE_ENGLISH. A stored value outside 0 to 3 falls through to
     * simplified Chinese.
     */
    public static int getTimeZoneShowLanguage() {
        switch (getSetLanguageType()) {
            case TYPE_SYSTEM:
                String country = getSystemLocale().getCountry();
                switch (country) {
                    case "CN":
                        return TYPE_SIMPLIFIED_CHINESE;
                    case "TW":
                        return TYPE_TRADITIONAL_CHINESE;
                    default:
                        return TYPE_ENGLISH;
                }
            case TYPE_SIMPLIFIED_CHINESE:
                return TYPE_SIMPLIFIED_CHINESE;
            case TYPE_ENGLISH:
                return TYPE_ENGLISH;
            case TYPE_TRADITIONAL_CHINESE:
                return TYPE_TRADITIONAL_CHINESE;
        }
        return TYPE_SIMPLIFIED_CHINESE;
    }

    /**
     * Unlike the overload without arguments, this returns the locale recorded by saveSystemLocal,
     * not the live resources configuration.
     */
    public static Locale getSystemLocale(Context context) {
        return LanguagePreferenceManagerImpl.getInstance(context).getSystemCurrentLocal();
    }


    /**
     * Only the language part is compared, so both en_GB and en_US count as English.
     */
    public static boolean isSystemEnglish() {
        Locale local = getSystemLocale();
        return local != null && "en".equals(local.getLanguage());
    }

    public static boolean isSystemChinese() {
        Locale local = getSystemLocale();
        return local != null && "zh".equals(local.getLanguage());
    }

    /**
     * Returns 0, the system type, when nothing has been stored.
     */
    public static int getSetLanguageType() {
        return SPUtil.getInt("key_language", 0);
    }

    public static String getSetLanguageStr() {
        // The stored type is used directly as the array index, so the array order must follow the
        // TYPE_ constants; an index past the array's end throws ArrayIndexOutOfBoundsException.
        return ResUtil.getStringArrayRes(R.array.languages)[getSetLanguageType()];
    }

    /**
     * The result depends on the country alone; for example, US gives "en" and TW gives "zh-Hant".
     */
    public static String getRnSystemLanguageLang() {
        // This default uses an underscore while the branches use hyphens, so any country other
        // than CN, TW, GB, UK or US returns "zh_Hans".
        String rnLang = "zh_Hans";
        String country = getSystemLocale().getCountry();
        switch (country) {
            case "CN":
                rnLang = "zh-Hans";
                break;
            case "TW":
                rnLang = "zh-Hant";
                break;
            case "GB":
            case "UK":
            case "US":
                rnLang = "en";
                break;
        }
        return rnLang;
    }

    /**
     * Returns 0 for CN or TW and 1 for any other country, including an empty one.
     */
    public static int getCountryCodeLanguage() {
        String country = getSystemLocale().getCountry();
        switch (country) {
            case "CN":
                return 0;
            case "TW":
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Type 3 and any unknown value both map to Locale.ENGLISH, which carries no country.
     */
    public static Locale getSetLanguageLocale(Context context) {
        Locale locale;
        switch (LanguagePreferenceManagerImpl.getInstance(context).get("key_language", 0)) {
            case 0:
                locale = getSystemLocale(context);
                break;
            case 1:
                locale = Locale.CHINA;
                break;
            case 2:
                locale = Locale.TAIWAN;
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }
        return locale;
    }

    /**
     * On API 17 and later the passed context is left unchanged, so the caller must use the
     * returned context for the chosen locale to take effect.
     */
    public static Context setLocal(Context context) {
        return updateResources(context, getSetLanguageLocale(context));
    }

    private static Context updateResources(Context context, Locale locale) {
        // Sets the JVM default first so that formatting through Locale.getDefault matches the
        // resources.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // Works on a copy, so on API 17 and later the shared resources stay untouched; below that,
        // updateConfiguration changes the context's resources in place.
        Configuration config = new Configuration(res.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }

    /**
     * 记录系统语言
     */
    public static void saveSystemLocal(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the top entry of the device locale list is recorded.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        LanguagePreferenceManagerImpl.getInstance(context).saveSystemLocal(locale);
    }

    /**
     * The system locale is saved first so that a system setting resolves to the new device locale
     * in both of the following calls.
     */
    public static void onConfigurationChanged(Context context) {
        saveSystemLocal(context);
        setLocal(context);
        setApplicationLanguage(context);
    }

    /**
     * Changes the application resources' configuration in place, so later lookups through the
     * application context use the chosen locale.
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale locale = getSetLanguageLocale(context);
        config.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later the default LocaleList is also replaced, so later
            // LocaleList.getDefault calls return the chosen locale.
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(locale);
        }
        resources.updateConfiguration(config, dm);
    }
}
