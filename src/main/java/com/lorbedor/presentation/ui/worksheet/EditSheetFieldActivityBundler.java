/*
 * Builds and reads the launch arguments of EditSheetFieldActivity. Builder collects optional
 * values through chained setters. bundle() writes only the values that were set, under the names
 * in Keys. intent() wraps that bundle with the accumulated flags, and start() launches it and
 * applies any transition. Parser wraps the extras of an incoming intent or a bundle, its has
 * methods test whether a key is present, and into copies only the present values onto the
 * activity's fields. Keys is the one contract both sides share, so a value is read back only under
 * the same name it was written with.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class EditSheetFieldActivityBundler {
    public static final String TAG = "EditSheetFieldActivityBundler";

    public static void restoreState(EditSheetFieldActivity target, Bundle state) {
        
    }

    /**
     * Stores no fields. It returns the given bundle, or a new empty one when given null, so
     * callers always get a non-null bundle back.
     */
    public static Bundle saveState(EditSheetFieldActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Extra names written by Builder.bundle and read by Parser. Renaming one value makes intents
     * built with the old name read as if that value were absent.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_ID = "m_template_id";
        String M_PROJECT_ID = "m_project_id";
        String M_HAS_COMPANY = "m_has_company";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_APP_ID = "m_app_id";
        String M_SELECTION_ID = "m_selection_id";
        String IC_CREATE = "ic_create";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent, or one whose getExtras returns null because it carries no extras, gives a
     * Parser over null. That Parser's isNull is true, every has method returns false, and the
     * getters return null or the passed default.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private String mTemplateId;

        private String mProjectId;

        /**
         * Boxed so that null means never set. bundle() then omits the key and Parser.into leaves
         * the activity's field as it was, which a plain false could not express.
         */
        private Boolean mHasCompany;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mWorksheetId;

        private String mAppId;

        private String mSelectionId;

        private Boolean icCreate;

        /**
         * Accumulated by addFlag with bitwise OR and handed to Intent.setFlags. It starts at 0,
         * meaning no flags.
         */
        private int flags;
        /**
         * Both animation ids default to 0 and are used only when start is given an Activity
         * context.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {}

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateId(String mTemplateId) {
            this.mTemplateId = mTemplateId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mHasCompany(boolean mHasCompany) {
            this.mHasCompany = mHasCompany;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mSelectionId(String mSelectionId) {
            this.mSelectionId = mSelectionId;
            return this;
        }

        public Builder icCreate(boolean icCreate) {
            this.icCreate = icCreate;
            return this;
        }

        /**
         * ORs the flag in, so adding the same flag twice changes nothing. For example,
         * FLAG_ACTIVITY_NEW_TASK followed by FLAG_ACTIVITY_CLEAR_TOP leaves both bits set.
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
         * Builds a fresh bundle on each call and skips null fields, so a missing key always means
         * the value was never set. For example, mId("42") plus mHasCompany(false) yields exactly
         * two entries: m_id "42" and m_has_company false. The false is still written because only
         * null is skipped.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            
            if (mTemplateId != null) {
                bundle.putString(Keys.M_TEMPLATE_ID, mTemplateId);
            }
            
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            
            if (mHasCompany != null) {
                bundle.putBoolean(Keys.M_HAS_COMPANY, mHasCompany);
            }
            
            // The entity goes in as a Parcelable and mClass as a Serializable, matching the
            // getParcelable and getSerializable calls in Parser.
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            
            if (mSelectionId != null) {
                bundle.putString(Keys.M_SELECTION_ID, mSelectionId);
            }
            
            if (icCreate != null) {
                bundle.putBoolean(Keys.IC_CREATE, icCreate);
            }
            
            return bundle;
        }

        /**
         * setFlags replaces whatever flags the intent had with the accumulated value rather than
         * adding to them.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditSheetFieldActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The pending transition is overridden only after startActivity returns and only for an
         * Activity context. From any other context the animation ids are ignored.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the string getters, this reads through Utils.silentCast with the field name, the
         * expected type name and TAG. It returns null when the key is absent.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Returns null both for a null bundle and for a missing key, so hasMId is the way to tell
         * an absent id from a present one.
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateId() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ID);
        }

        public String mTemplateId() {
            return isNull() ? null : bundle.getString(Keys.M_TEMPLATE_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMHasCompany() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_COMPANY);
        }

        /**
         * The default comes back when the bundle is null or the key is absent. into passes the
         * activity's current value here, so an absent key keeps that value.
         */
        public boolean mHasCompany(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_COMPANY, defaultValue);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : bundle.<WorksheetTemplateEntity>getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMSelectionId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTION_ID);
        }

        public String mSelectionId() {
            return isNull() ? null : bundle.getString(Keys.M_SELECTION_ID);
        }

        public boolean hasIcCreate() {
            return !isNull() && bundle.containsKey(Keys.IC_CREATE);
        }

        public boolean icCreate(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IC_CREATE, defaultValue);
        }

        /**
         * Copies only values whose keys are present and leaves every other field of the target
         * untouched. For example, an intent built with only mId("42") and icCreate(true) sets
         * target.mId to "42" and target.icCreate to true, while mHasCompany, mWorksheetId and the
         * rest keep their current values.
         */
        public void into(EditSheetFieldActivity target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMTemplateId()) target.mTemplateId = mTemplateId();
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMHasCompany()) target.mHasCompany = mHasCompany(target.mHasCompany);
            if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            if (hasMWorksheetId()) target.mWorksheetId = mWorksheetId();
            if (hasMAppId()) target.mAppId = mAppId();
            if (hasMSelectionId()) target.mSelectionId = mSelectionId();
            if (hasIcCreate()) target.icCreate = icCreate(target.icCreate);
        }
    }
}
