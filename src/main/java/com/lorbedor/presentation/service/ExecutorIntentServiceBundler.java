/*
 * Writes and reads the intent extras that carry ExecutorIntentService's arguments. Builder
 * collects mFlag and mApkFilePath, puts only the values that were set into a Bundle under the Keys
 * names, and can wrap it in an Intent for the service or start it. Parser reads the same keys
 * back, and into copies them onto a service instance. The Keys strings are the contract between
 * both sides. saveState and restoreState keep no state; saveState only turns a null Bundle into an
 * empty one.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Inner bundler for com.lorbedor.presentation.service.ExecutorIntentService
 */
public class ExecutorIntentServiceBundler {
    public static final String TAG = "ExecutorIntentServiceBundler";

    public static Bundle saveState(ExecutorIntentService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ExecutorIntentService target, Bundle state) {
    }

    /**
     * Builder for com.lorbedor.presentation.service.ExecutorIntentService
     */
    public static class Builder {
        /**
         * A boxed Integer lets "never set" (null) differ from 0, so an unset flag is left out of
         * the bundle rather than written as 0.
         */
        private Integer mFlag;
        private String mApkFilePath;

        private Builder() {
        }

        public Builder mFlag(int value) {
            mFlag = value;
            return this;
        }

        public Builder mApkFilePath(String value) {
            mApkFilePath = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mFlag != null) {
                bundle.putInt(Keys.M_FLAG, mFlag);
            }

            if (mApkFilePath != null) {
                bundle.putString(Keys.M_APK_FILE_PATH, mApkFilePath);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ExecutorIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }

       public void start(Context context) {
            context.startService(intent(context));
        }
    }

    /**
     * Parser for com.lorbedor.presentation.service.ExecutorIntentService
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A Parser over a null bundle reports absence for every query: the has methods return
         * false and the getters return the default or null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFlag() {
            return !isNull() && bundle.containsKey(Keys.M_FLAG);
        }

        /**
         * defaultValue is returned both when the bundle is null and when the key is absent.
         */
        public int mFlag(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_FLAG, defaultValue);
        }

        public boolean hasMApkFilePath() {
            return !isNull() && bundle.containsKey(Keys.M_APK_FILE_PATH);
        }

        public String mApkFilePath() {
            return isNull() ? null : bundle.getString(Keys.M_APK_FILE_PATH);
        }

        public void into(ExecutorIntentService target) {
            if (hasMFlag()) {
                // The key is known to exist here. Passing the current field as the default
                // therefore only matters if the stored extra is not an int, in which case getInt
                // returns the default and the field stays unchanged.
                target.mFlag = mFlag(target.mFlag);
            }

            // mApkFilePath is overwritten only when the key is present, so a path from an earlier
            // intent survives an intent without one.
            if (hasMApkFilePath()) {
                target.mApkFilePath = mApkFilePath();
            }

        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null. An intent without extras does too, because
        // getExtras returns null then.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
        String M_FLAG = "m_flag";
        String M_APK_FILE_PATH = "m_apk_file_path";
    }
}
