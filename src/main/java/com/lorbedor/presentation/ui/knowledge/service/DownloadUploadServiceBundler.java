/*
 * Carries DownloadUploadService start arguments through an Intent's extras bundle. Builder
 * collects optional upload and download lists, a single re-download entry and four boolean flags.
 * It writes only the values that were set, under the names in Keys, and can wrap them in an Intent
 * for the service or start the service directly. Parser reads the same keys back from a Bundle or
 * Intent. Its into method copies onto the service only the values whose keys are present, so
 * anything the sender left out keeps the service's current value. saveState and restoreState store
 * and restore nothing.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

public class DownloadUploadServiceBundler {
    public static final String TAG = "DownloadUploadServiceBundler";

    /**
     * Writes nothing into the bundle; it returns the one given, or a fresh empty Bundle when state
     * is null, so the result is never null.
     */
    public static Bundle saveState(DownloadUploadService target, Bundle state) {
        Bundle bundle = (state != null ? state : new Bundle());
        return bundle;
    }

    /**
     * Has an empty body, so a restore leaves the service's fields untouched.
     */
    public static void restoreState(DownloadUploadService target, Bundle state) {}

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one whose getExtras returns null because it has no extras, yields a
        // Parser over null. On that Parser every has method returns false and every getter returns
        // null or the default passed in.
        return (intent == null ? new Parser(null) : parse(intent.getExtras()));
    }

    public static class Parser {

        /**
         * May be null; every accessor checks isNull first, so a missing bundle makes the getters
         * return null or defaults instead of throwing.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }


        /**
         * Each has method tests only for the presence of the key, so a key mapped to null still
         * counts as present and into would then assign null.
         */
        public boolean hasToUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_UPLOAD_INFOS);
        }

        /**
         * Returns null both when there is no bundle and when the key is absent.
         */
        public ArrayList<UploadInfo> toUploadInfos() {
            return (isNull() ? null : bundle.<UploadInfo>getParcelableArrayList(Keys.TO_UPLOAD_INFOS));
        }


        public boolean hasToPauseDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toPauseDownloadInfos() {
            return (isNull() ? null : bundle.<DownloadInfo>getParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS));
        }


        public boolean hasToDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toDownloadInfos() {
            return (isNull() ? null : bundle.<DownloadInfo>getParcelableArrayList(Keys.TO_DOWNLOAD_INFOS));
        }


        public boolean hasToPauseUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_PAUSE_UPLOAD_INFOS);
        }

        public ArrayList<UploadInfo> toPauseUploadInfos() {
            return (isNull() ? null : bundle.<UploadInfo>getParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS));
        }


        public boolean hasToRemovedUploadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVED_UPLOAD_INFOS);
        }

        public ArrayList<UploadInfo> toRemovedUploadInfos() {
            return (isNull() ? null : bundle.<UploadInfo>getParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS));
        }


        public boolean hasToRemoveDownloadInfos() {
            return !isNull() && bundle.containsKey(Keys.TO_REMOVE_DOWNLOAD_INFOS);
        }

        public ArrayList<DownloadInfo> toRemoveDownloadInfos() {
            return (isNull() ? null : bundle.<DownloadInfo>getParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS));
        }


        public boolean hasToReDownloadInfo() {
            return !isNull() && bundle.containsKey(Keys.TO_RE_DOWNLOAD_INFO);
        }

        /**
         * This single entry is stored with putParcelable rather than as a list, so it is read back
         * with getParcelable, matching Builder.bundle.
         */
        public DownloadInfo toReDownloadInfo() {
            return (isNull() ? null : bundle.<DownloadInfo>getParcelable(Keys.TO_RE_DOWNLOAD_INFO));
        }


        public boolean hasIsEmptyStart() {
            return !isNull() && bundle.containsKey(Keys.IS_EMPTY_START);
        }

        /**
         * The default comes back when there is no bundle or no such key; Bundle also falls back to
         * it when the stored value is not a boolean.
         */
        public boolean isEmptyStart(boolean defValue) {
            return (!isNull() ? bundle.getBoolean(Keys.IS_EMPTY_START, defValue)
                    : defValue);
        }


        public boolean hasStartAll() {
            return !isNull() && bundle.containsKey(Keys.START_ALL);
        }

        public boolean startAll(boolean defValue) {
            return (!isNull() ? bundle.getBoolean(Keys.START_ALL, defValue)
                    : defValue);
        }


        public boolean hasPauseAll() {
            return !isNull() && bundle.containsKey(Keys.PAUSE_ALL);
        }

        public boolean pauseAll(boolean defValue) {
            return (!isNull() ? bundle.getBoolean(Keys.PAUSE_ALL, defValue)
                    : defValue);
        }


        public boolean hasShowDialog() {
            return !isNull() && bundle.containsKey(Keys.SHOW_DIALOG);
        }

        public boolean showDialog(boolean defValue) {
            return (!isNull() ? bundle.getBoolean(Keys.SHOW_DIALOG, defValue)
                    : defValue);
        }


        /**
         * Copies field by field, each step guarded by its has check. A bundle holding only
         * start_all changes just target.startAll and leaves the lists and the other flags as they
         * were. For the flags, the target's current value is passed as the default, so a present
         * key with a non-boolean value also leaves that field unchanged.
         */
        public void into(DownloadUploadService target) {
            if (hasToUploadInfos()) {
                target.toUploadInfos = toUploadInfos();
            }
            if (hasToPauseDownloadInfos()) {
                target.toPauseDownloadInfos = toPauseDownloadInfos();
            }
            if (hasToDownloadInfos()) {
                target.toDownloadInfos = toDownloadInfos();
            }
            if (hasToPauseUploadInfos()) {
                target.toPauseUploadInfos = toPauseUploadInfos();
            }
            if (hasToRemovedUploadInfos()) {
                target.toRemovedUploadInfos = toRemovedUploadInfos();
            }
            if (hasToRemoveDownloadInfos()) {
                target.toRemoveDownloadInfos = toRemoveDownloadInfos();
            }
            if (hasToReDownloadInfo()) {
                target.toReDownloadInfo = toReDownloadInfo();
            }
            if (hasIsEmptyStart()) {
                target.isEmptyStart = isEmptyStart(target.isEmptyStart);
            }
            if (hasStartAll()) {
                target.startAll = startAll(target.startAll);
            }
            if (hasPauseAll()) {
                target.pauseAll = pauseAll(target.pauseAll);
            }
            if (hasShowDialog()) {
                target.showDialog = showDialog(target.showDialog);
            }
        }
    }

    /**
     * Collects values for one service start; each setter returns the builder for chaining, and a
     * value never set is simply absent from the built bundle.
     */
    public static class Builder {

        private ArrayList<UploadInfo> toUploadInfos;

        private ArrayList<DownloadInfo> toPauseDownloadInfos;

        private ArrayList<DownloadInfo> toDownloadInfos;

        private ArrayList<UploadInfo> toPauseUploadInfos;

        private ArrayList<UploadInfo> toRemovedUploadInfos;

        private ArrayList<DownloadInfo> toRemoveDownloadInfos;

        private DownloadInfo toReDownloadInfo;

        /**
         * Boxed so that "not set" (null) stays distinct from false. Never calling isEmptyStart
         * omits the key, while isEmptyStart(false) writes false, which then overrides the
         * service's value in into.
         */
        private Boolean isEmptyStart;

        private Boolean startAll;

        private Boolean pauseAll;

        private Boolean showDialog;


        private Builder() {}

        public Builder toUploadInfos(ArrayList<UploadInfo> toUploadInfos) {
            this.toUploadInfos = toUploadInfos;
            return this;
        }

        public Builder toPauseDownloadInfos(ArrayList<DownloadInfo> toPauseDownloadInfos) {
            this.toPauseDownloadInfos = toPauseDownloadInfos;
            return this;
        }

        public Builder toDownloadInfos(ArrayList<DownloadInfo> toDownloadInfos) {
            this.toDownloadInfos = toDownloadInfos;
            return this;
        }

        public Builder toPauseUploadInfos(ArrayList<UploadInfo> toPauseUploadInfos) {
            this.toPauseUploadInfos = toPauseUploadInfos;
            return this;
        }

        public Builder toRemovedUploadInfos(ArrayList<UploadInfo> toRemovedUploadInfos) {
            this.toRemovedUploadInfos = toRemovedUploadInfos;
            return this;
        }

        public Builder toRemoveDownloadInfos(ArrayList<DownloadInfo> toRemoveDownloadInfos) {
            this.toRemoveDownloadInfos = toRemoveDownloadInfos;
            return this;
        }

        public Builder toReDownloadInfo(DownloadInfo toReDownloadInfo) {
            this.toReDownloadInfo = toReDownloadInfo;
            return this;
        }

        public Builder isEmptyStart(boolean isEmptyStart) {
            this.isEmptyStart = isEmptyStart;
            return this;
        }

        public Builder startAll(boolean startAll) {
            this.startAll = startAll;
            return this;
        }

        public Builder pauseAll(boolean pauseAll) {
            this.pauseAll = pauseAll;
            return this;
        }

        public Builder showDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }


        /**
         * Builds a new Bundle on each call and adds only the non-null fields. A builder with
         * nothing set yields an empty bundle, on which Parser.into changes nothing.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.toUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_UPLOAD_INFOS, this.toUploadInfos);
            }
            if (this.toPauseDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_PAUSE_DOWNLOAD_INFOS, this.toPauseDownloadInfos);
            }
            if (this.toDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_DOWNLOAD_INFOS, this.toDownloadInfos);
            }
            if (this.toPauseUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_PAUSE_UPLOAD_INFOS, this.toPauseUploadInfos);
            }
            if (this.toRemovedUploadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_REMOVED_UPLOAD_INFOS, this.toRemovedUploadInfos);
            }
            if (this.toRemoveDownloadInfos != null) {
                bundle.putParcelableArrayList(Keys.TO_REMOVE_DOWNLOAD_INFOS, this.toRemoveDownloadInfos);
            }
            if (this.toReDownloadInfo != null) {
                bundle.putParcelable(Keys.TO_RE_DOWNLOAD_INFO, this.toReDownloadInfo);
            }
            if (this.isEmptyStart != null) {
                bundle.putBoolean(Keys.IS_EMPTY_START, this.isEmptyStart);
            }
            if (this.startAll != null) {
                bundle.putBoolean(Keys.START_ALL, this.startAll);
            }
            if (this.pauseAll != null) {
                bundle.putBoolean(Keys.PAUSE_ALL, this.pauseAll);
            }
            if (this.showDialog != null) {
                bundle.putBoolean(Keys.SHOW_DIALOG, this.showDialog);
            }

            return bundle;
        }


        /**
         * Names DownloadUploadService explicitly by class and carries the bundle as extras, which
         * parse(Intent) reads back.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, DownloadUploadService.class);
            intent.putExtras(bundle());
            return intent;
        }

        /**
         * Each call builds a new intent and bundle from the builder's current values before
         * handing the intent to Context.startService.
         */
        public void start(Context context) {
            context.startService(intent(context));
        }
    }


    /**
     * Builder.bundle and Parser both use these names, so a rename applies to both sides; a bundle
     * written under an old name would no longer be found by the parser.
     */
    public interface Keys {

        String TO_UPLOAD_INFOS = "to_upload_infos";

        String TO_PAUSE_DOWNLOAD_INFOS = "to_pause_download_infos";

        String TO_DOWNLOAD_INFOS = "to_download_infos";

        String TO_PAUSE_UPLOAD_INFOS = "to_pause_upload_infos";

        String TO_REMOVED_UPLOAD_INFOS = "to_removed_upload_infos";

        String TO_REMOVE_DOWNLOAD_INFOS = "to_remove_download_infos";

        String TO_RE_DOWNLOAD_INFO = "to_re_download_info";

        String IS_EMPTY_START = "is_empty_start";

        String START_ALL = "start_all";

        String PAUSE_ALL = "pause_all";

        String SHOW_DIALOG = "show_dialog";

    }
}
