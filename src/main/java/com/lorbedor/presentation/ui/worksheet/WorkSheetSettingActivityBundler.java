/*
 * Packs and unpacks the launch arguments of WorkSheetSettingActivity: an app worksheet, a
 * worksheet detail, a template entity, two string ids and two boolean flags. A Builder gathers
 * values, and bundle() writes only the set ones under the Keys names. intent() targets
 * WorkSheetSettingActivity with those extras and the accumulated flags, and start() launches it
 * and, from an Activity, applies the chosen transition. A Parser reads the same names back, and
 * into copies each present value onto the activity's field. saveState and restoreState carry no
 * activity state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetSettingActivityBundler {

    public static final String TAG = "WorkSheetSettingActivityBundler";

    /**
     * Only guarantees that a non-null Bundle comes back; a null argument becomes a fresh empty
     * one.
     */
    public static Bundle saveState(WorkSheetSettingActivity workSheetSettingActivity, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * The body is empty, so restoring leaves the activity's fields as they are.
     */
    public static void restoreState(WorkSheetSettingActivity workSheetSettingActivity, Bundle state) {

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent and an intent whose getExtras is null both lead to a parser on a null
        // bundle.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * @return true if underlying bundle for this parser object is null.
         */
        public boolean isNull() {
            // Every accessor checks this first, so none of them touches a null bundle.
            return bundle == null;
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            return isNull() ? null : (WorkSheetDetail) bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            // A value of another Parcelable class stored under m_template_entity makes this cast
            // throw ClassCastException.
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMAppSectionId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
        }

        public String mAppSectionId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_SECTION_ID);
        }

        public boolean hasIsLock() {
            return !isNull() && bundle.containsKey(Keys.IS_LOCK);
        }

        public boolean isLock(boolean defaultValue) {
            // isLock and isAppExpire return the passed default when the bundle is null or has no
            // entry for the key, and never throw.
            return !isNull() ? bundle.getBoolean(Keys.IS_LOCK, defaultValue) : defaultValue;
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        public boolean isAppExpire(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue) : defaultValue;
        }


        /**
         * Each field is assigned only when its key exists, so absent extras never overwrite
         * anything; for the two booleans the current field value is the fallback. Example: extras
         * holding only is_lock=true set isLock and leave the other six fields unchanged.
         */
        public void into(WorkSheetSettingActivity workSheetSettingActivity) {
            if (hasMAppWorkSheet()) {
                workSheetSettingActivity.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetDetail()) {
                workSheetSettingActivity.mWorkSheetDetail = mWorkSheetDetail();
            }
            if (hasMAppId()) {
                workSheetSettingActivity.mAppId = mAppId();
            }
            if (hasMTemplateEntity()) {
                workSheetSettingActivity.mTemplateEntity = mTemplateEntity();
            }
            if (hasMAppSectionId()) {
                workSheetSettingActivity.mAppSectionId = mAppSectionId();
            }
            if (hasIsLock()) {
                workSheetSettingActivity.isLock = isLock(workSheetSettingActivity.isLock);
            }
            if (hasIsAppExpire()) {
                workSheetSettingActivity.isAppExpire = isAppExpire(workSheetSettingActivity.isAppExpire);
            }
        }
    }


    public static class Builder {
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetDetail mWorkSheetDetail;
        private String mAppId;
        private WorksheetTemplateEntity mTemplateEntity;
        private String mAppSectionId;
        /**
         * Boxed Booleans record whether a setter was called. null keeps is_lock and is_app_expire
         * out of the bundle, while isLock(false) writes an explicit false.
         */
        private Boolean isLock;
        private Boolean isAppExpire;

        /**
         * Starts at 0 and changes only through addFlag.
         */
        private int flags;
        /**
         * Both animation ids start at 0 and go to overridePendingTransition unchanged if never
         * set.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * A non-null options Bundle selects the two-argument startActivity.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public Builder mAppSectionId(String mAppSectionId) {
            this.mAppSectionId = mAppSectionId;
            return this;
        }

        public Builder isLock(boolean isLock) {
            this.isLock = isLock;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        public Builder addFlag(int flag) {
            // Bitwise OR, so adding 0x2 and 0x8 in either order gives 0xA.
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

        public Builder options(Bundle bundle) {
            this.options = bundle;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // Skipping nulls means each key is either absent or holds a real value, never null.
            if (mAppWorkSheet != null) {
                bundler.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetDetail != null) {
                bundler.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            if (mAppId != null) {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (mTemplateEntity != null) {
                bundler.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mAppSectionId != null) {
                bundler.putString(Keys.M_APP_SECTION_ID, mAppSectionId);
            }
            if (isLock != null) {
                bundler.putBoolean(Keys.IS_LOCK, isLock);
            }
            if (isAppExpire != null) {
                bundler.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            // putExtras copies the entries of bundle() into the intent, and setFlags overwrites
            // the intent's flags rather than adding to them.
            Intent intent = new Intent(context, WorkSheetSettingActivity.class);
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
            // A context that is not an Activity cannot override transitions, so the animation ids
            // are ignored there. Passing 0 for both asks Android for no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    /**
     * Builder.bundle and Parser share these extras names; m_work_sheet_detail and m_app_id match
     * the strings used by WorkSheetRowOwnerActivityBundler.
     */
    public interface Keys {
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String M_APP_ID = "m_app_id";
        String M_TEMPLATE_ENTITY = "m_template_entity";
        String M_APP_SECTION_ID = "m_app_section_id";
        String IS_LOCK = "is_lock";
        String IS_APP_EXPIRE = "is_app_expire";
    }
}
