/*
 * Carries a single optional string, mAppLibraryId, between a launching screen and
 * ApkLibraryDetailActivity through Intent extras. Builder holds the value plus launch settings and
 * turns them into a Bundle, then an Intent, and then a started activity. Parser reads the same
 * Bundle back and copies the value into the activity's field. The two sides meet only through the
 * string in Keys, so a value written by Builder.bundle() is read under the same key by
 * Parser.mAppLibraryId().
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ApkLibraryDetailActivityBundler {

    public static final String TAG = "ApkLibraryDetailActivityBundler";

    /**
     * No field is written to the state here, so the result is the caller's bundle unchanged, or a
     * new empty Bundle when state is null.
     */
    public static Bundle saveState(ApkLibraryDetailActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ApkLibraryDetailActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * A null intent, or one whose getExtras() returns null, gives a Parser whose isNull() is true,
     * so every getter returns null and into() changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return ApkLibraryDetailActivityBundler.parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppLibraryId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_LIBRARY_ID);
        }

        public String mAppLibraryId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_LIBRARY_ID);
        }


        /**
         * The field is assigned only when the key is present, so an intent without the extra
         * leaves whatever value the activity already holds.
         */
        public void into(ApkLibraryDetailActivity target) {
            if (hasMAppLibraryId()) {
                target.mAppLibraryId = mAppLibraryId();
            }
        }

    }

    public static class Builder {
        private String mAppLibraryId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mAppLibraryId(String mAppLibraryId) {
            this.mAppLibraryId = mAppLibraryId;
            return this;
        }
        /**
         * Flags accumulate by bitwise OR, for example addFlag(1).addFlag(4) leaves flags at 5, and
         * intent() then replaces the Intent's flags with this whole value.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppLibraryId != null) {
                bundle.putString(Keys.M_APP_LIBRARY_ID, mAppLibraryId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ApkLibraryDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle is passed only when one was set. The transition override runs only
         * for an Activity context, and with the default values of 0 it requests no animation for
         * either direction.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    /**
     * Builder and Parser share this key, so renaming it breaks reading intents built with the old
     * name.
     */
    public interface Keys {

        String M_APP_LIBRARY_ID = "m_app_library_id";
    }

}
