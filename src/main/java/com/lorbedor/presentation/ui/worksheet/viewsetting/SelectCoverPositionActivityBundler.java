/*
 * Carries the launch arguments of SelectCoverPositionActivity (an event-bus id, a selected
 * position string and a WorkSheetView) through an Intent. A caller chains Builder setters from
 * build() and then calls bundle(), intent() or start(). The receiving side wraps the extras in a
 * Parser from parse() and calls into() to copy them onto the activity's fields. Builder and Parser
 * agree only through the string constants in Keys, so renaming a key on one side alone silently
 * loses that argument.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class SelectCoverPositionActivityBundler {
    public static final String TAG = SelectCoverPositionActivityBundler.class.getSimpleName();

    /**
     * Builder.bundle() writes under these keys and Parser reads them back, so each value must stay
     * unchanged for both to meet.
     */
    public static interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_SELECT_POSITION = "m_select_position";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    /**
     * Writes nothing into the state. It returns the given bundle, or a new empty one when state is
     * null, so callers never receive null.
     */
    public static Bundle saveState(SelectCoverPositionActivity target, Bundle state) {
        if (state != null) return state;
        return new Bundle();
    }

    /**
     * Restores nothing. No field of the activity is kept across instance-state saves by this
     * class.
     */
    public static void restoreState(SelectCoverPositionActivity target, Bundle state) {
    }

    /**
     * Collects arguments and launch options. Every field starts as null or 0, and a value left
     * unset is simply absent from the resulting extras.
     */
    public static class Builder {

        private String mEventBusId;

        private String mSelectPosition;

        private WorkSheetView mWorkSheetView;

        /**
         * Accumulated by addFlag with bitwise OR, so repeated calls combine flags. For example,
         * FLAG_ACTIVITY_NEW_TASK followed by FLAG_ACTIVITY_CLEAR_TOP keeps both.
         */
        private int flags;

        /**
         * Stays 0 unless set. start() passes these two values to overridePendingTransition, where
         * 0 means no animation for that side.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        /**
         * When non-null, start() uses the startActivity overload that takes options.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mSelectPosition(String mSelectPosition) {
            this.mSelectPosition = mSelectPosition;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Skips null arguments instead of storing null values. As a result, Parser.has* reports
         * false for them and into() leaves the matching activity field unchanged.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mEventBusId != null) {
                bundle.putString(SelectCoverPositionActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mSelectPosition != null) {
                bundle.putString(SelectCoverPositionActivityBundler.Keys.M_SELECT_POSITION, mSelectPosition);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(SelectCoverPositionActivityBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            return bundle;
        }

        /**
         * setFlags replaces any flags on the Intent with the accumulated value. With no addFlag
         * call this is 0.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCoverPositionActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override runs only for an Activity context. From an application or
            // service context the pending-transition values are ignored.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    /**
     * Reads arguments from a bundle that may be null. When it is, every has* returns false and
     * every getter returns null, so no caller needs its own null check.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMEventBusId() {
            if (isNull()) return false;
            return bundle.containsKey(SelectCoverPositionActivityBundler.Keys.M_EVENT_BUS_ID);
        }

        /**
         * Returns null both when the bundle is null and when the key is absent. Use hasMEventBusId
         * to tell these cases from a stored value.
         */
        public String mEventBusId() {
            if (isNull()) return null;
            return (java.lang.String) bundle.getString(SelectCoverPositionActivityBundler.Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMSelectPosition() {
            if (isNull()) return false;
            return bundle.containsKey(SelectCoverPositionActivityBundler.Keys.M_SELECT_POSITION);
        }

        public String mSelectPosition() {
            if (isNull()) return null;
            return (java.lang.String) bundle.getString(SelectCoverPositionActivityBundler.Keys.M_SELECT_POSITION);
        }

        public boolean hasMWorkSheetView() {
            if (isNull()) return false;
            return bundle.containsKey(SelectCoverPositionActivityBundler.Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return (com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView) bundle.getParcelable(SelectCoverPositionActivityBundler.Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Assigns only the keys that are present, so defaults already in the target survive a
         * missing argument. A key that is present but holds null still overwrites the field with
         * null.
         */
        public void into(SelectCoverPositionActivity target) {
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMSelectPosition()) {
                target.mSelectPosition = mSelectPosition();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a Parser over a null bundle, so later reads
     * quietly yield false and null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

}
