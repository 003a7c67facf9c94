/*
 * Carries the three launch arguments of SelectCardCoverActivity through an Intent: an event bus
 * id, a WorkSheetView and a list of control ids to hide. Builder collects them, writes the
 * non-null ones into a Bundle under the Keys strings, and starts the activity. Parser reads the
 * same keys back from a Bundle or an Intent, and into() copies them onto the activity's fields.
 * Both sides must use the Keys constants, or a value written by one side is never seen by the
 * other.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class SelectCardCoverActivityBundler {
    public static final String TAG = "SelectCardCoverActivityBundler";

    /**
     * Save the state of fields of target into saved instance state.

     * @param target Target activity
     * @param state Bundle to save state
     * @return Saved state
     */
    public static Bundle saveState(SelectCardCoverActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Restore the state of fields of target from saved instance state.

     * @param target Target activity
     * @param state Bundle to save state
     */
    public static void restoreState(SelectCardCoverActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null, and so does an intent whose getExtras() is null
     * because it has no extras; such a Parser's getters return null and its has checks return
     * false.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public interface Keys {
        public static final String M_EVENT_BUS_ID = "m_event_bus_id";
        public static final String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        public static final String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
    }

    public static class Builder {
        private String mEventBusId;
        private WorkSheetView mWorkSheetView;
        private ArrayList<String> mHideControlIds;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Flags are OR-ed together by addFlag; e.g. addFlag(0x1) then addFlag(0x4) leaves 0x5,
         * which intent() applies with setFlags.
         */
        private int flags;

        private Builder() {}

        public Builder mEventBusId(final String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mWorkSheetView(final WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mHideControlIds(final ArrayList<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only non-null fields are put, so a field that was never set gets no key at all, and the
         * Parser's has check for it later reports false rather than finding a stored null.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();

            if(mEventBusId != null) {
                bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }

            if(mWorkSheetView != null) {
                bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }

            if(mHideControlIds != null) {
                bundler.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCardCoverActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        /**
         * The options Bundle is used only when one was given. The transition override runs only
         * when context is an Activity; enter and exit resources left unset stay 0, which Android
         * treats as no animation.
         */
        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if(context instanceof Activity) {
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

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * getParcelable returns null for a missing key, so this is null both when the bundle is
         * null and when the key is absent.
         */
        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        /**
         * Each field is assigned only when its key is present, so fields missing from the bundle
         * keep whatever value the activity already holds.
         */
        public void into(SelectCardCoverActivity target) {
            if(hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }

            if(hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }

            if(hasMHideControlIds()) {
                target.mHideControlIds = mHideControlIds();
            }
        }
    }
}
