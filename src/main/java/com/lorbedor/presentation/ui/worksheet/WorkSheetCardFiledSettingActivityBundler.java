/*
 * Moves the settings activity's launch arguments into and out of Android extras under fixed keys.
 * Builder collects the event bus id, the worksheet view, the hidden control ids, and the intent
 * flags, animations and options. Its bundle, intent and start methods turn these into extras, an
 * Intent or a launch. Parser reads the same keys back from a Bundle or Intent, and its into method
 * copies the values that are present onto an activity. saveState and restoreState store and read
 * no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetCardFiledSettingActivityBundler {
    public static final String TAG = "WorkSheetCardFiledSettingActivityBundler";

    public static Bundle saveState(WorkSheetCardFiledSettingActivity target,
            Bundle state) {
        // A null state is replaced by a new empty Bundle, so the caller always gets a non-null
        // result back.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(WorkSheetCardFiledSettingActivity target,
            Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static class Builder {

        private String mEventBusId;

        private WorkSheetView mWorkSheetView;

        private ArrayList<String> mHideControlIds;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mEventBusId(String argMEventBusId) {
            this.mEventBusId = argMEventBusId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView argMWorkSheetView) {
            this.mWorkSheetView = argMWorkSheetView;
            return this;
        }

        public Builder mHideControlIds(ArrayList<String> argMHideControlIds) {
            this.mHideControlIds = argMHideControlIds;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-combined, so addFlag(0x1) followed by addFlag(0x4) leaves 0x5.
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
         * Only non-null arguments are written. A missing argument therefore has no key at all, and
         * Parser reports it as absent rather than as null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mHideControlIds != null) {
                bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetCardFiledSettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the combined value, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);

            if (options == null) {
                context.startActivity(intent);
            } else {
                // Launch options are passed only when they were set.
                context.startActivity(intent, options);
            }

            // Animations are applied only when the context is an Activity. Unset resources stay 0,
            // which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(
                    enterAnimRes,
                    exitAnimRes);
            }
        }
    }

    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";

        String M_WORK_SHEET_VIEW = "m_work_sheet_view";

        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
    }

    public static class Parser {
        private Bundle bundle;

        /**
         * The bundle may be null; every has method then returns false and every getter returns
         * null.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMEventBusId() {
            return !isNull()
                    && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull()
                    && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMHideControlIds() {
            return !isNull()
                    && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        /**
         * Each field is assigned only when its key is present, so extras that are absent leave the
         * target's initial values, such as the default WorkSheetView, unchanged.
         */
        public void into(WorkSheetCardFiledSettingActivity target) {
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMHideControlIds()) {
                target.mHideControlIds = mHideControlIds();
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
        // A null intent gives a Parser over a null bundle instead of throwing.
        return intent == null
             ? new Parser(null)
             : parse(intent.getExtras());
    }
}
