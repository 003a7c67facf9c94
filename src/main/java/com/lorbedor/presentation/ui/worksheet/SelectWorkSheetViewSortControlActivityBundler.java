/*
 * Packs and unpacks the launch arguments of SelectWorkSheetViewSortControlActivity. Builder
 * collects mSortItem, mId and mClass, along with intent flags, animations and start options. It
 * turns them into a Bundle and an Intent aimed at that activity. Parser reads the same keys back,
 * and its into method copies them onto the activity's fields. Both sides meet only through the
 * strings in Keys, and saveState and restoreState carry no fields across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewSortControlActivityBundler {
    public static final String TAG = "SelectWorkSheetViewSortControlActivityBundler";

    /**
     * Adds nothing to the state; a null state is replaced by an empty Bundle, so the caller always
     * gets a non-null Bundle back.
     */
    public static Bundle saveState(SelectWorkSheetViewSortControlActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkSheetViewSortControlActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras (getExtras then gives null), yields a Parser whose
     * isNull is true and whose getters return null.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private WorkSheetFilterItem mSortItem;

        private String mId;

        private Class mClass;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mSortItem(WorkSheetFilterItem mSortItem) {
            this.mSortItem = mSortItem;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * Flags accumulate by OR, so addFlag(FLAG_ACTIVITY_NEW_TASK) followed by
         * addFlag(FLAG_ACTIVITY_CLEAR_TOP) keeps both; intent later applies the combined value
         * with setFlags.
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

        /**
         * Only non-null values are written, so an unset argument is absent from the bundle instead
         * of stored as null; mClass goes in as a Serializable.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSortItem != null) {
                bundle.putParcelable(Keys.M_SORT_ITEM, mSortItem);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetViewSortControlActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options reach only the two-argument startActivity. The transition override runs only
         * when the context is an Activity; with neither animation set, both ids stay 0, which
         * Android treats as no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        /**
         * The has checks decide whether into touches a field, so an absent key leaves the
         * activity's existing value in place.
         */
        public boolean hasMSortItem() {
            return !isNull() && bundle.containsKey(Keys.M_SORT_ITEM);
        }

        public WorkSheetFilterItem mSortItem() {
            return isNull() ? null : (WorkSheetFilterItem) bundle.getParcelable(Keys.M_SORT_ITEM);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one tests the key first and passes the value through
         * Utils.silentCast with TAG, returning null when the key is missing.
         */
        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public void into(SelectWorkSheetViewSortControlActivity target) {
            if (hasMSortItem()) {
                target.mSortItem = mSortItem();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
        }
    }

    public interface Keys {
        String M_SORT_ITEM = "m_sort_item";

        String M_ID = "m_id";

        String M_CLASS = "m_class";
    }
}
