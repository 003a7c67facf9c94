/*
 * Carries the AppCategory argument into AppLibraryListActivity through Intent extras. Builder
 * collects the category, intent flags, transition animations and optional start options, then
 * writes the category under Keys.M_APP_CATEGORY and starts the activity. Parser reads that key
 * back from an Intent or Bundle, and into copies it onto the activity's field. Neither saveState
 * nor restoreState touches the category.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppCategory;

public class AppLibraryListActivityBundler {

    public static final String TAG = "AppLibraryListActivityBundler";

    public interface Keys {
        String M_APP_CATEGORY = "m_app_category";
    }

    public static Bundle saveState(com.lorbedor.presentation.ui.app.AppLibraryListActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(com.lorbedor.presentation.ui.app.AppLibraryListActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser with no bundle, so isNull is true, hasMAppCategory is false
        // and mAppCategory returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppCategory() {
            return !isNull() && bundle.containsKey(Keys.M_APP_CATEGORY);
        }

        public AppCategory mAppCategory() {
            return isNull() ? null : (AppCategory) bundle.getParcelable(Keys.M_APP_CATEGORY);
        }

        public void into(com.lorbedor.presentation.ui.app.AppLibraryListActivity target) {
            // The field is copied only when the key is present, so a missing extra leaves the
            // activity's field at its current value instead of setting it to null.
            if (hasMAppCategory()) {
                target.mAppCategory = mAppCategory();
            }
        }

    }

    public static class Builder {

        private int flags;

        private AppCategory mAppCategory;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mAppCategory(AppCategory mAppCategory) {
            this.mAppCategory = mAppCategory;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR; for example, adding 1 and then 4 gives 5. intent() then sets
            // the intent's flags to that value.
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
            // A null category is not written, so hasMAppCategory on the resulting bundle is false.
            if (mAppCategory != null) {
                bundle.putParcelable(Keys.M_APP_CATEGORY, mAppCategory);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, com.lorbedor.presentation.ui.app.AppLibraryListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            // The transition is overridden only when the context is an Activity. With both
            // resources left at 0, no animation is used.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

}
