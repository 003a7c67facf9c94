package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

public class WorkSheetCommentActivityBundler {
    public static final String TAG = "WorkSheetCommentActivityBundler";

    /**
     * Hook for saving the state of an base type that is represented by a {@link Bundle}.
     * This is to be done in base type's `onSaveInstanceState()`.
     * @param instance The instance of base type to save the state of.
     * @param state Input/Output Bundle.
     *              The same bundle is returned back with state added to it.
     * @return The state bundle that has state of variables added to it
     */
    public static Bundle saveState(WorkSheetCommentActivity instance, Bundle state) {
        // Nothing is saved; all arguments are restored from the launching Intent instead of
        // instance state.
        if (state == null) state = new Bundle();
        return state;
    }

    /**
     * Hook for restoring the state of an base type that is represented by a {@link Bundle}.
     * This is to be done in types's `onCreate()` and `onRestoreInstanceState()`.
     * @param instance The instance of base type to restore it's state.
     * @param state A bundle with state with saved state in it.
     */
    public static void restoreState(WorkSheetCommentActivity instance, Bundle state) {
    }

    /**
     * Keys to be used to build a {@link Bundle}
     */
    public interface Keys {
        /**
         * These keys are the contract between Builder.bundle and Parser; changing one breaks
         * reading Intents built with the other.
         */
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String M_EXTENDS_ID = "m_extends_id";
        String M_PROJECT_ID = "m_project_id";
    }

    /**
     * Builder that generates a `Bundle` for the base type
     *
     * This can be used for initializing a `Intent` or `Fragment`'s arguments
     */
    public static class Builder {
        private WorkSheetDetail mWorkSheetDetail;
        private String mExtendsId;
        private String mProjectId;
        /**
         * Zero for either animation is passed through to overridePendingTransition as is.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;

        private Builder() {}

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        public Builder mExtendsId(String mExtendsId) {
            this.mExtendsId = mExtendsId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR; intent later replaces any existing flags with this
            // combined value.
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
         * Builds a {@link Bundle} with all the provided variables
         * @return A {@link Bundle} built out of all the variables
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null values are left out instead of stored, so the Parser's has checks report them
            // as absent.
            if (mWorkSheetDetail != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            if (mExtendsId != null) {
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        /**
         * Builds a {@link Intent} with all the provided variables and Type's custom data
         * @param context to be used to create Intent
         * @return A {@link Intent} built out of all the variables
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetCommentActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites rather than adds, so only flags given through addFlag apply.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Calls `Context.startActivity()` for the intent returned by `intent(Context)`
         * @param context to be used to start intent
         */
        public void start(Context context) {
            // The options overload of startActivity is used only when options were supplied.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A non-Activity context cannot override the transition, so the animation values are
            // then ignored.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /* Used to inject variables into a given instance of the type */
    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /* Used to inject variables into instance of given type from intent */
    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser whose getters all return null and whose has checks return
        // false.
        return (intent != null) ? parse(intent.getExtras()) : new Parser(null);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            // Returns null both when the bundle is missing and when the key is absent.
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasMExtendsId() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public String mExtendsId() {
            return isNull() ? null : bundle.getString(Keys.M_EXTENDS_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public void into(WorkSheetCommentActivity instance) {
            // Fields are only assigned when their key is present, so absent values keep whatever
            // the instance already held.
            if (hasMWorkSheetDetail()) {
                instance.mWorkSheetDetail = mWorkSheetDetail();
            }
            if (hasMExtendsId()) {
                instance.mExtendsId = mExtendsId();
            }
            if (hasMProjectId()) {
                instance.mProjectId = mProjectId();
            }
        }
    }
}
