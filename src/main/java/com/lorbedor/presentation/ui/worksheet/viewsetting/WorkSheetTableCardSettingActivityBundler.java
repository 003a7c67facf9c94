/*
 * Carries WorkSheetTableCardSettingActivity's launch arguments (a WorkSheetView, an event-bus id,
 * a list of hidden control ids and an app id) through Intent extras. Callers chain Builder setters
 * from build(), then start the activity or take the Intent or Bundle. On the receiving side,
 * parse() wraps the extras and into() writes each present value onto the activity's @Arg fields.
 * The Keys constants are the only agreement between writer and reader. "m_work_sheet_view" and
 * "m_event_bus_id" are the same strings that SelectCoverPositionActivityBundler uses.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetTableCardSettingActivityBundler {
    public static final String TAG = WorkSheetTableCardSettingActivityBundler.class.getSimpleName();

    /**
     * Each constant is used both by Builder.bundle() and by a Parser has/get pair. Changing one
     * value drops that argument for receivers built against the old key.
     */
    public static interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Neither this method nor restoreState touches the target, so no argument is carried across
     * instance-state saves. Only a non-null bundle is returned.
     */
    public static Bundle saveState(WorkSheetTableCardSettingActivity target, Bundle state) {
        if (state != null) return state;
        return new Bundle();
    }

    public static void restoreState(WorkSheetTableCardSettingActivity target, Bundle state) {
    }

    public static class Builder {

        private WorkSheetView mWorkSheetView;

        private String mEventBusId;

        /**
         * The list reference is stored as given and goes into the bundle unchanged at bundle()
         * time. Later edits to it before launch are therefore included.
         */
        private ArrayList<String> mHideControlIds;

        private String mAppId;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * Flags are combined with OR and never cleared, so a flag added twice has no extra effect.
         */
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
         * Null arguments are left out entirely. A receiver therefore sees hasM*() as false rather
         * than a stored null. For example, a builder with only mAppId set produces a one-entry
         * bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetView != null) {
                bundle.putParcelable(WorkSheetTableCardSettingActivityBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mEventBusId != null) {
                bundle.putString(WorkSheetTableCardSettingActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            // Written with putStringArrayList, so the Parser must read it back with
            // getStringArrayList under the same key.
            if (mHideControlIds != null) {
                bundle.putStringArrayList(WorkSheetTableCardSettingActivityBundler.Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            }
            if (mAppId != null) {
                bundle.putString(WorkSheetTableCardSettingActivityBundler.Keys.M_APP_ID, mAppId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetTableCardSettingActivity.class);
            intent.putExtras(bundle());
            // Replaces whatever flags the Intent held with the accumulated mask, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were supplied. The transition override
         * happens after the launch call, and only when the context is an Activity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // enterAnimRes and exitAnimRes default to 0, which asks for no animation, unless the
            // caller set them.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    /**
     * A null bundle makes every has* false and every getter null, so into() then changes nothing.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetView() {
            if (isNull()) return false;
            return bundle.containsKey(WorkSheetTableCardSettingActivityBundler.Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return (com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView) bundle.getParcelable(WorkSheetTableCardSettingActivityBundler.Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMEventBusId() {
            if (isNull()) return false;
            return bundle.containsKey(WorkSheetTableCardSettingActivityBundler.Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) return null;
            return (java.lang.String) bundle.getString(WorkSheetTableCardSettingActivityBundler.Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMHideControlIds() {
            if (isNull()) return false;
            return bundle.containsKey(WorkSheetTableCardSettingActivityBundler.Keys.M_HIDE_CONTROL_IDS);
        }

        /**
         * Returns the list held in the bundle, or null when the key is absent or the bundle is
         * null.
         */
        public ArrayList<String> mHideControlIds() {
            if (isNull()) return null;
            return (java.util.ArrayList) bundle.getStringArrayList(WorkSheetTableCardSettingActivityBundler.Keys.M_HIDE_CONTROL_IDS);
        }

        public boolean hasMAppId() {
            if (isNull()) return false;
            return bundle.containsKey(WorkSheetTableCardSettingActivityBundler.Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return (java.lang.String) bundle.getString(WorkSheetTableCardSettingActivityBundler.Keys.M_APP_ID);
        }

        /**
         * Copies only the keys that are present. An argument the caller left out keeps the
         * activity's field initializer or earlier value.
         */
        public void into(WorkSheetTableCardSettingActivity target) {
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMHideControlIds()) {
                target.mHideControlIds = mHideControlIds();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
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
     * A null Intent is treated like one without extras, giving a Parser over a null bundle.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

}
