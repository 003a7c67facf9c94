/*
 * Carries FilePreviewActivity's arguments through Intents and Bundles. Builder collects optional
 * values, bundle() writes only the ones that were set, and intent() and start() wrap that bundle
 * to launch FilePreviewActivity. Parser reads the values back with has/get pairs, and into()
 * copies only the keys that are present onto the activity's fields. saveState and restoreState
 * keep just mPreviewFile and mFrom across recreation, under literal keys that differ from the
 * Intent keys in Keys.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewFile;

public class FilePreviewActivityBundler {
    public static final String TAG = "FilePreviewActivityBundler";

    /**
     * Extra names shared by Builder.bundle() and Parser; the saved-state keys in
     * saveState/restoreState are separate literals, so renaming these leaves saved state
     * untouched.
     */
    public interface Keys {
        String M_PREVIEW_FILE = "m_preview_file";
        String M_FROM = "m_from";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_DELETE_POSITION = "m_delete_position";
        String M_HAS_DELETE_WORK_SHEET_PERMISSION = "m_has_delete_work_sheet_permission";
        String M_CAN_NOT_DOWNLOAD = "m_can_not_download";
    }

    /**
     * Save current state of the specified in the passed Bundle.
     *
     * @param bundle The Bundle in which the state of the object has to be saved.
     */
    public static Bundle saveState(FilePreviewActivity source, Bundle bundle) {
        // A null bundle is replaced by a new one, so the returned Bundle is never null; callers
        // must use the return value rather than their own argument.
        if(bundle == null) {
            bundle = new Bundle();
        }

        // A null file is skipped rather than stored, so on restore the containsKey check leaves
        // the target's current value in place.
        if(source.mPreviewFile != null){
            bundle.putParcelable("mPreviewFile", source.mPreviewFile);
        }

        // mFrom is a primitive and is always written, even when it is still 0.
        bundle.putInt("mFrom", source.mFrom);

        return bundle;
    }

    /**
     * Restore the state of a passed object from the Bundle.
     *
     * @param bundle The bundle from which the state has to be restored.
     */
    public static void restoreState(FilePreviewActivity target, Bundle bundle) {
        if(bundle != null){

            if(bundle.containsKey("mPreviewFile")) {
                target.mPreviewFile = bundle.getParcelable("mPreviewFile");
            }

            // The target's current mFrom is the fallback, so a bundle without the key changes
            // nothing.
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
        // A null intent, or one whose getExtras() returns null, gives a Parser over null whose
        // getters all return their defaults.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed types let null mean "never set", so bundle() can leave such values out and
         * Parser.has*() reports them absent.
         */
        private PreviewFile mPreviewFile;
        private Integer mFrom;
        private String mEventBusId;
        private Integer mDeletePosition;
        private Boolean mHasDeleteWorkSheetPermission;
        private Boolean mCanNotDownload;

        /**
         * Launch settings that never go into the extras: flags for the Intent, transition
         * animations and start options; unset animation ids stay 0.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {}

        public Builder mPreviewFile(PreviewFile mPreviewFile) {
            this.mPreviewFile = mPreviewFile;
            return this;
        }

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

        public Builder mCanNotDownload(boolean mCanNotDownload) {
            this.mCanNotDownload = mCanNotDownload;
            return this;
        }

        /**
         * Flags accumulate by OR, so addFlag(0x10000000) followed by addFlag(0x04000000) leaves
         * 0x14000000.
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
         * Builds a fresh Bundle on each call; e.g. only mFrom(1) set yields a bundle holding just
         * "m_from"=1, so the activity's other fields keep their defaults after Parser.into.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mPreviewFile != null){
                bundle.putParcelable(Keys.M_PREVIEW_FILE, mPreviewFile);
            }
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
            if(mCanNotDownload != null){
                bundle.putBoolean(Keys.M_CAN_NOT_DOWNLOAD, mCanNotDownload);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FilePreviewActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces rather than merges, so the Intent carries exactly the flags
            // gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options, when given, go to startActivity as the activity-options Bundle; the transition
         * override is applied only when the context is an Activity, and ids left at 0 mean no
         * animation.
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
         * True when parsed from a null Bundle or Intent, or from an Intent without extras; every
         * getter below checks this first.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMPreviewFile() {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_FILE);
        }

        /**
         * Returns null both when there is no bundle and when the key is missing; the cast expects
         * the stored Parcelable to be a PreviewFile.
         */
        public PreviewFile mPreviewFile() {
            return isNull() ? null : (PreviewFile) bundle.getParcelable(Keys.M_PREVIEW_FILE);
        }

        public boolean hasMFrom() {
            return !isNull() && bundle.containsKey(Keys.M_FROM);
        }

        /**
         * defaultVal comes back when there is no bundle or no "m_from" key, so hasMFrom() is the
         * way to tell a stored value from the fallback.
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

        public boolean hasMCanNotDownload() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_NOT_DOWNLOAD);
        }

        public boolean mCanNotDownload(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.M_CAN_NOT_DOWNLOAD, defaultVal) : defaultVal;
        }

        /**
         * Each field is overwritten only if its key is present, and the target's current value is
         * passed as the fallback, so defaults already on the activity survive a partial bundle.
         */
        public void into(FilePreviewActivity target) {
            if(hasMPreviewFile()) {
                target.mPreviewFile = mPreviewFile();
            }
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
            if(hasMCanNotDownload()) {
                target.mCanNotDownload = mCanNotDownload(target.mCanNotDownload);
            }
        }
    }
}
