/*
 * Carries H5FilePreviewActivity's arguments through Intents and Bundles. Builder keeps optional
 * values in boxed fields, bundle() writes only those that were set, and intent() and start()
 * launch H5FilePreviewActivity with them. Parser reads them back with has/get pairs, and into()
 * copies only present keys onto the activity. Only mFrom is saved and restored across recreation;
 * the PreviewFile is not an extra here, since the activity takes it from WeakDataHolder.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class H5FilePreviewActivityBundler {
    public static final String TAG = "H5FilePreviewActivityBundler";

    /**
     * Extra names used by Builder.bundle() and Parser; saveState/restoreState use the separate
     * literal "mFrom".
     */
    public interface Keys {
        String M_FROM = "m_from";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_DELETE_POSITION = "m_delete_position";
        String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";
    }

    /**
     * Save current state of the specified in the passed Bundle.
     *
     * @param bundle The Bundle in which the state of the object has to be saved.
     */
    public static Bundle saveState(H5FilePreviewActivity source, Bundle bundle) {
        // With a null argument a new Bundle is created and returned, so callers should keep the
        // return value.
        if(bundle == null) {
            bundle = new Bundle();
        }

        // mFrom is the only @State field, so it is the only value written; the other arguments
        // come back from the Intent instead.
        bundle.putInt("mFrom", source.mFrom);

        return bundle;
    }

    /**
     * Restore the state of a passed object from the Bundle.
     *
     * @param bundle The bundle from which the state has to be restored.
     */
    public static void restoreState(H5FilePreviewActivity target, Bundle bundle) {
        if(bundle != null){

            // The current mFrom is the fallback, so a missing key or a null bundle leaves the
            // field unchanged.
            target.mFrom = bundle.getInt("mFrom", target.mFrom);

        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // Both a null intent and one whose getExtras() returns null end in a Parser over null,
        // where every getter returns its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * A null value means "not set" and keeps the key out of the bundle, so the activity's own
         * default survives Parser.into.
         */
        private Integer mFrom;
        private String mEventBusId;
        private Integer mDeletePosition;
        private Boolean mHasDeleteWorkSheetPermission;

        /**
         * Launch-only settings: flags for the Intent, transition animations and start options;
         * none of them enter the extras.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {}

        public Builder mFrom(int mFrom) {
            this.mFrom = mFrom;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mDeletePosition(int mDeletePosition) {
            this.mDeletePosition = mDeletePosition;
            return this;
        }

        public Builder mHasDeleteWorkSheetPermission(boolean mHasDeleteWorkSheetPermission) {
            this.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission;
            return this;
        }

        /**
         * Flags are OR-ed in, so repeated calls add bits rather than replace them.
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
         * Only set values become extras; e.g. mFrom(9) plus mEventBusId("e") yields exactly
         * "m_from"=9 and "m_event_bus_id"="e".
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mFrom != null){
                bundle.putInt(Keys.M_FROM, mFrom);
            }
            if(mEventBusId != null){
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if(mDeletePosition != null){
                bundle.putInt(Keys.M_DELETE_POSITION, mDeletePosition);
            }
            if(mHasDeleteWorkSheetPermission != null){
                bundle.putBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, mHasDeleteWorkSheetPermission);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, H5FilePreviewActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites, so the Intent carries exactly the accumulated flags and nothing
            // else.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options, when present, are passed as activity options; the animation override needs an
         * Activity context, and ids still at 0 give no transition animation.
         */
        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True for a Parser made from a null Bundle or from an Intent without extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFrom() {
            return !isNull() && bundle.containsKey(Keys.M_FROM);
        }

        /**
         * Returns defaultVal when there is no bundle or no "m_from" key; hasMFrom() tells the two
         * cases apart.
         */
        public int mFrom(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.M_FROM, defaultVal) : defaultVal;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMDeletePosition() {
            return !isNull() && bundle.containsKey(Keys.M_DELETE_POSITION);
        }

        public int mDeletePosition(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.M_DELETE_POSITION, defaultVal) : defaultVal;
        }

        public boolean hasMHasDeleteWorkSheetPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION);
        }

        public boolean mHasDeleteWorkSheetPermission(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.M_HAS_DELETE_WORK_SHEET_PERMISSION, defaultVal) : defaultVal;
        }

        /**
         * Copies a value only when its key exists, passing the current field as fallback, so a
         * partial bundle never resets the other fields.
         */
        public void into(H5FilePreviewActivity target) {
            if(hasMFrom()) {
                target.mFrom = mFrom(target.mFrom);
            }
            if(hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if(hasMDeletePosition()) {
                target.mDeletePosition = mDeletePosition(target.mDeletePosition);
            }
            if(hasMHasDeleteWorkSheetPermission()) {
                target.mHasDeleteWorkSheetPermission = mHasDeleteWorkSheetPermission(target.mHasDeleteWorkSheetPermission);
            }
        }
    }
}
