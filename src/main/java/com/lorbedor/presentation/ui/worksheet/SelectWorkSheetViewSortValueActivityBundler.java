/*
 * Packs and unpacks the launch arguments of SelectWorkSheetViewSortValueActivity: the sort item,
 * the control being sorted on, mId and mClass. Builder gathers them together with intent flags,
 * transition animations and start options, and produces a Bundle, an Intent or a started activity.
 * Parser wraps a Bundle or an Intent's extras, and its into method copies each present value onto
 * the activity's @Arg fields. Builder and Parser agree only through the Keys strings. M_SORT_ITEM,
 * M_ID and M_CLASS hold the same strings as the control screen's bundler, while
 * M_CURRENT_SORT_CONTROL appears only here.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewSortValueActivityBundler {
    public static final String TAG = "SelectWorkSheetViewSortValueActivityBundler";

    /**
     * Returns the given state untouched, or a new empty Bundle when it is null; no argument is
     * written into it.
     */
    public static Bundle saveState(SelectWorkSheetViewSortValueActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkSheetViewSortValueActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * getExtras on an intent without extras gives null, so a null intent and an intent with no
     * extras both end in a Parser whose isNull is true.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private WorkSheetFilterItem mSortItem;

        private WorksheetTemplateControl mCurrentSortControl;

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

        public Builder mCurrentSortControl(WorksheetTemplateControl mCurrentSortControl) {
            this.mCurrentSortControl = mCurrentSortControl;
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
         * OR collects flags across calls, and intent applies the combined value with setFlags on
         * the new Intent.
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
         * A new Bundle is built on every call and null arguments are skipped, so on the activity
         * side the key is absent and into keeps that field's current value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSortItem != null) {
                bundle.putParcelable(Keys.M_SORT_ITEM, mSortItem);
            }
            // The control and the sort item go in as Parcelables, while mClass below is stored as
            // a Serializable.
            if (mCurrentSortControl != null) {
                bundle.putParcelable(Keys.M_CURRENT_SORT_CONTROL, mCurrentSortControl);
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
            Intent intent = new Intent(context, SelectWorkSheetViewSortValueActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition override applies only when starting from an Activity; from any other
         * Context the animation values are not used.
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

        public boolean hasMSortItem() {
            return !isNull() && bundle.containsKey(Keys.M_SORT_ITEM);
        }

        /**
         * Returns null for both a missing bundle and a missing key, because Bundle.getParcelable
         * gives null for an absent key; hasMSortItem tells these cases apart.
         */
        public WorkSheetFilterItem mSortItem() {
            return isNull() ? null : (WorkSheetFilterItem) bundle.getParcelable(Keys.M_SORT_ITEM);
        }

        public boolean hasMCurrentSortControl() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_SORT_CONTROL);
        }

        public WorksheetTemplateControl mCurrentSortControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CURRENT_SORT_CONTROL);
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
         * Unlike the other getters, this one tests the key itself before reading and passes the
         * value through Utils.silentCast with TAG, giving null when the key is absent.
         */
        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        /**
         * Each field is assigned only when its key is present, so into on an empty Parser changes
         * nothing; the fields are set in the order sort item, control, id, class.
         */
        public void into(SelectWorkSheetViewSortValueActivity target) {
            if (hasMSortItem()) {
                target.mSortItem = mSortItem();
            }
            if (hasMCurrentSortControl()) {
                target.mCurrentSortControl = mCurrentSortControl();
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

        String M_CURRENT_SORT_CONTROL = "m_current_sort_control";

        String M_ID = "m_id";

        String M_CLASS = "m_class";
    }
}
