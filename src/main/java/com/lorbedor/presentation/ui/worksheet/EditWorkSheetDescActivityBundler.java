/*
 * Builds and reads the launch arguments of EditWorkSheetDescActivity: the old description and the
 * page type. Builder holds both, bundle() writes each under its Keys name only when set, intent()
 * adds the flags, and start() launches with optional options and transition. Parser reads the
 * extras back, and into copies each value onto the activity only when its key is present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetDescActivityBundler {
    public static final String TAG = "EditWorkSheetDescActivityBundler";

    public static void restoreState(EditWorkSheetDescActivity target, Bundle state) {
        
    }

    /**
     * Saves nothing. It returns the given bundle, or a new empty one when given null.
     */
    public static Bundle saveState(EditWorkSheetDescActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public interface Keys {
        String M_OLD_DESC = "m_old_desc";
        String PAGE_TYPE = "page_type";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent, or an intent without extras, yields a Parser over null, so every has method
     * returns false.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mOldDesc;

        /**
         * Boxed so that an unset type writes no page_type key. A plain int would always write 0,
         * which the activity treats as the worksheet page.
         */
        private Integer pageType;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {}

        public Builder mOldDesc(String mOldDesc) {
            this.mOldDesc = mOldDesc;
            return this;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        /**
         * OR-ed into flags, which are later passed to setFlags; setFlags replaces the intent's
         * existing flags.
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
            
            if (mOldDesc != null) {
                bundle.putString(Keys.M_OLD_DESC, mOldDesc);
            }
            
            // Only null is skipped, so pageType(0) is still written as page_type 0.
            if (pageType != null) {
                bundle.putInt(Keys.PAGE_TYPE, pageType);
            }
            
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditWorkSheetDescActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The animation ids, both 0 unless set, are applied after startActivity and only for an
         * Activity context.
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

        public boolean hasMOldDesc() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_DESC);
        }

        public String mOldDesc() {
            return isNull() ? null : bundle.getString(Keys.M_OLD_DESC);
        }

        public boolean hasPageType() {
            return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
        }

        /**
         * Returns the default when the bundle is null or page_type is absent. into passes
         * target.pageType, so an absent key keeps the current value.
         */
        public int pageType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.PAGE_TYPE, defaultValue);
        }

        /**
         * For example, an intent built with only mOldDesc("notes") sets target.mOldDesc and leaves
         * target.pageType at its current value, which is 0 for a fresh int field.
         */
        public void into(EditWorkSheetDescActivity target) {
            if (hasMOldDesc()) target.mOldDesc = mOldDesc();
            if (hasPageType()) target.pageType = pageType(target.pageType);
        }
    }
}
