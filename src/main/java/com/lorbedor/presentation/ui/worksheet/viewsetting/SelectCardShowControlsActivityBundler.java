/*
 * Carries SelectCardShowControlsActivity's four launch arguments in and out of Intent extras. A
 * caller builds a Builder, sets the ids, event bus id, show type and view, and then calls intent
 * or start. On the receiving side, parse wraps the extras in a Parser, and into copies only the
 * keys that are present onto the activity's fields. The Keys constants are the one shared naming
 * between the two sides, so both must use them.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class SelectCardShowControlsActivityBundler {

    public static final String TAG = "SelectCardShowControlsActivityBundler";

    /**
     * None of the arguments is written to saved state; the given bundle, or a new empty one, is
     * returned unchanged.
     */
    public static Bundle saveState(SelectCardShowControlsActivity inject, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing. The activity's fields therefore depend only on the intent injection.
     */
    public static void restoreState(SelectCardShowControlsActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent still returns a usable Parser whose bundle is null. Every has check is
        // then false and every getter returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Extra keys shared by Builder.bundle and Parser; changing one here changes both sides.
     */
    public interface Keys {
        String M_SELECTED_IDS = "m_selected_ids";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_APP_CARD_SHOW_TYPE = "m_app_card_show_type";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    public static class Builder {
        private ArrayList<String> mSelectedIds;

        private String mEventBusId;

        private String mAppCardShowType;

        private WorkSheetView mWorkSheetView;


        public Builder mSelectedIds(ArrayList<String> val) {
            mSelectedIds = val;
            return this;
        }

        public Builder mEventBusId(String val) {
            mEventBusId = val;
            return this;
        }

        public Builder mAppCardShowType(String val) {
            mAppCardShowType = val;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView val) {
            mWorkSheetView = val;
            return this;
        }


        /**
         * Launch settings that only intent and start use; they are never placed in the bundle.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated addFlag calls add up rather than replace each
            // other.
            flags |= flag;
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

            // Null arguments are skipped, so the key is absent, the Parser's has check is false,
            // and the activity keeps its field default.
            if (mSelectedIds != null) bundle.putStringArrayList(Keys.M_SELECTED_IDS, mSelectedIds);
            if (mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            if (mAppCardShowType != null) bundle.putString(Keys.M_APP_CARD_SHOW_TYPE, mAppCardShowType);
            if (mWorkSheetView != null) bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCardShowControlsActivity.class)
                    .putExtras(bundle());
            // setFlags replaces any flags on the intent with the combined value from addFlag,
            // which is 0 if none were added.
            intent.setFlags(flags);
            return intent;
        }


        public void start(Context context) {
            // Options are passed to startActivity only when they were set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is applied only when the context is an Activity; with no anim ids set
            // both are 0, which requests no animation.
            if (context instanceof Activity) {
                Activity activity = (Activity)context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {

        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only for a Parser built from a null bundle or a null intent.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectedIds() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_IDS);
        }

        public ArrayList<String> mSelectedIds()  {
            // Returns null both when the bundle is null and when the key is missing, so use
            // hasMSelectedIds to tell the two apart.
            return isNull() ? null : bundle.getStringArrayList(Keys.M_SELECTED_IDS);
        }


        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId()  {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }


        public boolean hasMAppCardShowType() {
            return !isNull() && bundle.containsKey(Keys.M_APP_CARD_SHOW_TYPE);
        }

        public String mAppCardShowType()  {
            return isNull() ? null : bundle.getString(Keys.M_APP_CARD_SHOW_TYPE);
        }


        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView()  {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }



        /**
         * Copies a field only when its key is present, so fields with initializers, such as
         * mSelectedIds, keep their default when the caller left them out.
         */
        public void into(SelectCardShowControlsActivity target) {
            if (hasMSelectedIds()) {
                target.mSelectedIds = mSelectedIds();
            }

            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }

            if (hasMAppCardShowType()) {
                target.mAppCardShowType = mAppCardShowType();
            }

            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
        }
    }
}
