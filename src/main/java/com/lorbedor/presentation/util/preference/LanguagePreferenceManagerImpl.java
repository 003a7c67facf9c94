package com.lorbedor.presentation.util.preference;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The preferences the language setting needs before the injector exists (the locale is applied in
 * attachBaseContext): the same preference file as PreferenceManagerImpl, without a user, plus the
 * system locale saved before the app's own language replaced it.
 */
public class LanguagePreferenceManagerImpl extends PreferenceManagerImpl {

    private static final String KEY_SYSTEM_LOCALE = "key_system_locale";

    private static volatile LanguagePreferenceManagerImpl sInstance;

    public static LanguagePreferenceManagerImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LanguagePreferenceManagerImpl.class) {
                if (sInstance == null) {
                    sInstance = new LanguagePreferenceManagerImpl(context);
                }
            }
        }
        return sInstance;
    }

    private LanguagePreferenceManagerImpl(Context context) {
        super(context, null);
    }

    public void saveSystemLocal(Locale locale) {
        put(KEY_SYSTEM_LOCALE, locale.toLanguageTag());
    }

    /**
     * The saved system locale; the current default when none was saved.
     */
    public Locale getSystemCurrentLocal() {
        String tag = get(KEY_SYSTEM_LOCALE, "");
        return TextUtils.isEmpty(tag) ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }
}
