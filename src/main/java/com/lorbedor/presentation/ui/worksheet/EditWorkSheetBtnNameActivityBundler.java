/*
 * Builds and reads the single launch argument of EditWorkSheetBtnNameActivity, the old button
 * name. Builder stores it, bundle() writes it under Keys.M_OLD_NAME only when set, intent() adds
 * the flags, and start() launches with optional options and transition. Parser reads the name
 * back, and into copies it onto the activity only when the key is present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetBtnNameActivityBundler {
    public static final String TAG = "EditWorkSheetBtnNameActivityBundler";

    public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
        
    }

    /**
     * Saves nothing. It returns the given bundle, or a new one when given null.
     */
    public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public interface Keys {
        String M_OLD_NAME = "m_old_name";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent, or one with no extras, gives a Parser whose isNull is true and whose mOldName
     * is null.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mOldName;

        /**
         * OR-ed together by addFlag and passed to setFlags, which replaces the intent's flags.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {}

        public Builder mOldName(String mOldName) {
            this.mOldName = mOldName;
            return this;
        }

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
            
            // A null name is skipped, so the intent then carries no m_old_name key.
            if (mOldName != null) {
                bundle.putString(Keys.M_OLD_NAME, mOldName);
            }
            
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditWorkSheetBtnNameActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition ids, both 0 unless set, are applied only when the context is an Activity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMOldName() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_NAME);
        }

        public String mOldName() {
            return isNull() ? null : bundle.getString(Keys.M_OLD_NAME);
        }

        /**
         * Leaves target.mOldName unchanged when the key is absent, so the field keeps whatever
         * value it already held.
         */
        public void into(EditWorkSheetBtnNameActivity target) {
            if (hasMOldName()) target.mOldName = mOldName();
        }
    }
}
