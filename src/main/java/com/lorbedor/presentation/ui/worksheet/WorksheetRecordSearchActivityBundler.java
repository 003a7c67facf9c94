/*
 * Carries the launch arguments of WorksheetRecordSearchActivity through an Intent and back onto
 * that activity. A Builder collects optional values, bundle() writes the non-null ones under Keys
 * strings, and intent() or start() launches the activity. The Parser reads the same keys, and
 * into() assigns only those present. saveState returns the given or a new empty Bundle, and
 * restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecordSearchActivityBundler {
    /**
     * Log tag passed to Utils.silentCast when reading the Class extra.
     */
    public static final String TAG = "WorksheetRecordSearchActivityBundler";

    /**
     * Hands back state unchanged, or a new empty Bundle if state is null; no activity fields are
     * stored.
     */
    public static Bundle saveState(WorksheetRecordSearchActivity target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;

        return bundle;
    }

    public static void restoreState(WorksheetRecordSearchActivity target, Bundle state) {
    }

    /**
     * Key strings must match between bundle() and the Parser. Several of them are the same strings
     * used by the batch-operation bundler.
     */
    public static interface Keys {
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_ENTITY = "m_template_entity";
        String M_GET_TYPE = "m_get_type";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_APP_ID = "m_app_id";
        String IS_APP_EXPIRE = "is_app_expire";
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * All argument fields start null; only the ones set through setters reach the Bundle.
         */
        private String mWorksheetId;

        private Class mClass;

        private String mId;

        private WorksheetTemplateEntity mTemplateEntity;

        /**
         * Boxed so an unset value leaves M_GET_TYPE out entirely; mGetType(0) still writes the
         * key.
         */
        private Integer mGetType;

        private WorkSheetView mWorkSheetView;

        private String mAppId;

        /**
         * Boxed so that "not set" differs from false: only after isAppExpire(...) is called does
         * IS_APP_EXPIRE appear in the extras.
         */
        private Boolean isAppExpire;

        /**
         * OR-accumulated Intent flags, 0 unless addFlag is called.
         */
        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        /**
         * Stores into mAppId despite the parameter's different name, so it ends up under M_APP_ID.
         */
        public Builder mAppId(String m_app_id) {
            this.mAppId = m_app_id;
            return this;
        }

        public Builder isAppExpire(boolean is_app_expire) {
            this.isAppExpire = is_app_expire;
            return this;
        }

        /**
         * Flags add up across calls: adding 2 and then 8 leaves 10, and nothing clears them.
         */
        public Builder addFlag(int flag) {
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

        /**
         * A new Bundle per call, containing one entry for each non-null field. The Class is
         * written as a Serializable and the template and view as Parcelables.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetId != null) {
                bundle.putString(WorksheetRecordSearchActivityBundler.Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mClass != null) {
                bundle.putSerializable(WorksheetRecordSearchActivityBundler.Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(WorksheetRecordSearchActivityBundler.Keys.M_ID, mId);
            }
            if (mTemplateEntity != null) {
                bundle.putParcelable(WorksheetRecordSearchActivityBundler.Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mGetType != null) {
                bundle.putInt(WorksheetRecordSearchActivityBundler.Keys.M_GET_TYPE, mGetType);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(WorksheetRecordSearchActivityBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mAppId != null) {
                bundle.putString(WorksheetRecordSearchActivityBundler.Keys.M_APP_ID, mAppId);
            }
            if (isAppExpire != null) {
                bundle.putBoolean(WorksheetRecordSearchActivityBundler.Keys.IS_APP_EXPIRE, isAppExpire);
            }
            return bundle;
        }

        /**
         * Explicit Intent for the search activity with the built extras. setFlags overwrites any
         * flags with the accumulated set.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetRecordSearchActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Chooses the startActivity overload by whether options were given. Only an Activity
         * context then gets the enter and exit animations, which are 0 when never set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent or null extras both produce a Parser over no Bundle, whose getters return null
     * or the supplied default.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Returns null without reading when the key is missing. Otherwise it passes the stored
         * Serializable to Utils.silentCast with a null fallback and TAG.
         */
        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * When the extras are missing or lack M_GET_TYPE, def is returned; with no key,
         * mGetType(2) yields 2.
         */
        public int mGetType(int def) {
            return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, def) : def;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        /**
         * Falls back to def when there are no extras or no IS_APP_EXPIRE key.
         */
        public boolean isAppExpire(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.IS_APP_EXPIRE, def) : def;
        }

        /**
         * Assigns only the arguments whose keys are present, so fields the caller never set keep
         * their current values.
         */
        public void into(WorksheetRecordSearchActivity target) {
            if (hasMWorksheetId()) target.mWorksheetId = mWorksheetId();
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMTemplateEntity()) target.mTemplateEntity = mTemplateEntity();
            if (hasMGetType()) target.mGetType = mGetType(target.mGetType);
            if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
            if (hasMAppId()) target.mAppId = mAppId();
            // The field's current value is passed as the default; it only matters if the stored
            // value is not a boolean, since the key is known to exist.
            if (hasIsAppExpire()) target.isAppExpire = isAppExpire(target.isAppExpire);
        }
    }
}
