/*
 * Carries the upload service's start arguments in an Intent. Builder collects optional values and
 * writes each non-null one under its key. Parser reads them back and copies into a service
 * instance only the keys that are present. Boolean options are held boxed in the Builder, so an
 * unset flag is left out of the bundle rather than written as false.
 */
package com.lorbedor.presentation.ui.worksheet.service;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class WorkSheetAttachmentUploadServiceBundler {

    public static final String TAG = WorkSheetAttachmentUploadServiceBundler.class.getSimpleName();

    /**
     * These names must stay equal to the literal strings Builder.bundle writes, or the Parser
     * silently finds nothing.
     */
    public interface Keys {
        String M_UPLOAD_INFOS = "m_upload_infos";
        String M_PAUSE_ALL = "m_pause_all";
        String M_ROW_ID = "m_row_id";
        String M_CONTROL_ID = "m_control_id";
        String IS_RE_UPLOAD = "is_re_upload";
        String RE_UPLOAD_INFO = "re_upload_info";
    }

    /**
     * Writes no fields; it only guarantees a non-null bundle by returning state or a new empty
     * one.
     */
    public static Bundle saveState(WorkSheetAttachmentUploadService target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from state; a null state returns at once.
     */
    public static void restoreState(WorkSheetAttachmentUploadService target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static WorkSheetAttachmentUploadServiceBundler.Builder build() {
        return new WorkSheetAttachmentUploadServiceBundler.Builder();
    }

    public static WorkSheetAttachmentUploadServiceBundler.Parser parse(Bundle bundle) {
        return new WorkSheetAttachmentUploadServiceBundler.Parser(bundle);
    }

    public static WorkSheetAttachmentUploadServiceBundler.Parser parse(Intent intent) {
        if (intent == null) {
            // A Parser over a null bundle answers every has check with false and returns null or
            // the supplied default from every getter.
            return new WorkSheetAttachmentUploadServiceBundler.Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Builder {

        private java.util.ArrayList<AttachmentUploadInfo> mUploadInfos;
        /**
         * Boxed so that null means "not set" and bundle can leave the key out.
         */
        private Boolean mPauseAll;
        private String mRowId;
        private String mControlId;
        private Boolean isReUpload;
        private AttachmentUploadInfo reUploadInfo;

        private Builder() {}

        public WorkSheetAttachmentUploadServiceBundler.Builder mUploadInfos(java.util.ArrayList<AttachmentUploadInfo> mUploadInfos) {
            this.mUploadInfos = mUploadInfos;
            return this;
        }

        public WorkSheetAttachmentUploadServiceBundler.Builder mPauseAll(boolean mPauseAll) {
            this.mPauseAll = mPauseAll;
            return this;
        }

        public WorkSheetAttachmentUploadServiceBundler.Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public WorkSheetAttachmentUploadServiceBundler.Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public WorkSheetAttachmentUploadServiceBundler.Builder isReUpload(boolean isReUpload) {
            this.isReUpload = isReUpload;
            return this;
        }

        public WorkSheetAttachmentUploadServiceBundler.Builder reUploadInfo(AttachmentUploadInfo reUploadInfo) {
            this.reUploadInfo = reUploadInfo;
            return this;
        }

        /**
         * Only set fields are written. Example: build().mPauseAll(true).bundle() holds just
         * M_PAUSE_ALL, so the service keeps its other fields when this is injected.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(this.mUploadInfos != null) {
            bundle.putParcelableArrayList("m_upload_infos", this.mUploadInfos);
            }
            if(mPauseAll!= null) {
            bundle.putBoolean("m_pause_all", this.mPauseAll);
            }
            if(this.mRowId != null) {
            bundle.putString("m_row_id", this.mRowId);
            }
            if(this.mControlId != null) {
            bundle.putString("m_control_id", this.mControlId);
            }
            if(isReUpload!= null) {
            bundle.putBoolean("is_re_upload", this.isReUpload);
            }
            if(this.reUploadInfo != null) {
            // AttachmentUploadInfo must be Parcelable to be stored here and in the list above.
            bundle.putParcelable("re_upload_info", this.reUploadInfo);
            }
            return bundle;
        }

        public Intent intent(android.content.Context context) {
            // An explicit intent naming the service class, so it always reaches
            // WorkSheetAttachmentUploadService.
            final Intent intent = new Intent(context, WorkSheetAttachmentUploadService.class);
            intent.putExtras(bundle());
            return  intent;
        }

        public void start(android.content.Context context) {
            // Each call reaches onStartCommand of the running service, creating it first if
            // needed.
            context.startService(intent(context));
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

        public boolean hasMUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.M_UPLOAD_INFOS);
        }

        public java.util.ArrayList<AttachmentUploadInfo> mUploadInfos() {
            // Returns null when the key is absent, which into avoids by checking hasMUploadInfos
            // first.
            return isNull() ? null : bundle.<AttachmentUploadInfo>getParcelableArrayList(Keys.M_UPLOAD_INFOS);
        }

        public boolean hasMPauseAll() {
            return !isNull() && bundle.containsKey(Keys.M_PAUSE_ALL);
        }

        public boolean mPauseAll(boolean defaultValue) {
            // Falls back to defaultValue when the bundle is null or the key is missing.
            return !isNull() ? bundle.getBoolean(Keys.M_PAUSE_ALL, defaultValue) : defaultValue;
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasIsReUpload() {
            return !isNull() && bundle.containsKey(Keys.IS_RE_UPLOAD);
        }

        public boolean isReUpload(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_RE_UPLOAD, defaultValue) : defaultValue;
        }

        public boolean hasReUploadInfo() {
            return !isNull() && bundle.containsKey(Keys.RE_UPLOAD_INFO);
        }

        public AttachmentUploadInfo reUploadInfo() {
            return isNull() ? null : bundle.<AttachmentUploadInfo>getParcelable(Keys.RE_UPLOAD_INFO);
        }

        /**
         * Fields whose key is absent keep their current value. For booleans the current value is
         * passed as the default, so only a present key can change it.
         */
        public void into(WorkSheetAttachmentUploadService target) {

            if(hasMUploadInfos()) {
                target.mUploadInfos = mUploadInfos();
            }

            if(hasMPauseAll()) {
                // Example: an earlier intent set mPauseAll true and a later one omits the key, so
                // mPauseAll stays true.
                target.mPauseAll = mPauseAll(target.mPauseAll);
            }

            if(hasMRowId()) {
                target.mRowId = mRowId();
            }

            if(hasMControlId()) {
                target.mControlId = mControlId();
            }

            if(hasIsReUpload()) {
                target.isReUpload = isReUpload(target.isReUpload);
            }

            if(hasReUploadInfo()) {
                target.reUploadInfo = reUploadInfo();
            }

        }

    }
}
