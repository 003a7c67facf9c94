/*
 * Carries the launch arguments of WorkSheetViewsListActivity in Intent extras: ids, lists of views
 * and of sheet entries, template and work sheet objects, and several flags and numbers. A caller
 * fills a Builder, then calls intent or start; bundle writes only the fields that were set, under
 * the names in Keys. The receiving activity calls parse on its Intent or Bundle and then into,
 * which copies each value that is present onto its fields and leaves the others as they were.
 * saveState returns a Bundle without writing to it, and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import java.util.ArrayList;

public class WorkSheetViewsListActivityBundler {

    public static final String TAG = "WorkSheetViewsListActivityBundler";

    /**
     * Used for store/restore state of Android OS
     */
    public static Bundle saveState(WorkSheetViewsListActivity injectionTarget, Bundle state) {
        // A null state is replaced by a new Bundle, so callers always get a non-null result;
        // nothing from injectionTarget is stored.
        Bundle bundle = state;
        if (state == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * Leaves injectionTarget untouched whatever state holds, including null.
     */
    public static void restoreState(WorkSheetViewsListActivity injectionTarget, Bundle state) {

    }
    /**
     * Builder.bundle writes under these names and the Parser reads under the same ones, so a value
     * survives the trip only while both sides use the same constant.
     */
    public interface Keys {
        public static final String M_APP_ID = "m_app_id";
        public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
        public static final String M_WORK_SHEET_VIEWS = "m_work_sheet_views";
        public static final String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        public static final String M_PROJECT_ID = "m_project_id";
        public static final String M_IS_APP_LOCK = "m_is_app_lock";
        public static final String M_IS_APP_EXPIRE = "m_is_app_expire";
        public static final String M_GET_TYPE = "m_get_type";
        public static final String M_MORE_ENTITY_LIST = "m_more_entity_list";
        public static final String M_APP_WORK_SHEET = "m_app_work_sheet";
        public static final String M_CURRENT_POSTION = "m_current_postion";
        public static final String IS_ADMIN_OR_ONWER = "is_admin_or_onwer";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null Bundle gives a Parser whose getters return null or the caller's default.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, also ends in a Parser with no bundle.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {

        private String mAppId;
        private String mWorkSheetId;
        /**
         * The list is kept as passed and placed in the extras by bundle; an empty list is still
         * written, unlike a null one.
         */
        private ArrayList<WorkSheetView> mWorkSheetViews;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        /**
         * Boolean and Integer fields are boxed so that null marks a setter that was never called;
         * bundle then omits that key.
         */
        private Boolean mIsAppLock;
        private Boolean mIsAppExpire;
        private Integer mGetType;
        private ArrayList<TitleBottomSheetEntity> mMoreEntityList;
        private AppWorkSheet mAppWorkSheet;
        /**
         * With mCurrentPostion(0) the key is written with 0, while never calling the setter writes
         * no key, and the activity keeps whatever value it already had.
         */
        private Integer mCurrentPostion;
        private Boolean isAdminOrOnwer;

        /**
         * Starts at 0 and collects addFlag values; intent applies them.
         */
        private int flags;

        /**
         * Enter and exit resources stay 0 unless set, and overridePendingTransition treats 0 as no
         * animation.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        /**
         * Only when non-null is this passed to startActivity as the options Bundle.
         */
        private Bundle options;

        private Builder() {}

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mWorkSheetViews(ArrayList<WorkSheetView> mWorkSheetViews) {
            this.mWorkSheetViews = mWorkSheetViews;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public Builder mIsAppExpire(boolean mIsAppExpire) {
            this.mIsAppExpire = mIsAppExpire;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mMoreEntityList(ArrayList<TitleBottomSheetEntity> mMoreEntityList) {
            this.mMoreEntityList = mMoreEntityList;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mCurrentPostion(int mCurrentPostion) {
            this.mCurrentPostion = mCurrentPostion;
            return this;
        }

        public Builder isAdminOrOnwer(boolean isAdminOrOnwer) {
            this.isAdminOrOnwer = isAdminOrOnwer;
            return this;
        }

        public Builder addFlag(int flag)
        {
            // OR keeps flags added earlier: 0x2 followed by 0x8 gives 0x0A.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Each call builds a new Bundle holding only non-null fields, so the receiver's has
         * methods tell apart a value set to false or 0 from one that was never set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            // Lists are written with putParcelableArrayList, so their elements must be Parcelable
            // for the Intent to be sent.
            if (mWorkSheetViews != null) {
                bundle.putParcelableArrayList(Keys.M_WORK_SHEET_VIEWS, mWorkSheetViews);
            }

            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mIsAppLock != null) {
                bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            }

            if (mIsAppExpire != null) {
                bundle.putBoolean(Keys.M_IS_APP_EXPIRE, mIsAppExpire);
            }

            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }

            if (mMoreEntityList != null) {
                bundle.putParcelableArrayList(Keys.M_MORE_ENTITY_LIST, mMoreEntityList);
            }

            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }

            if (mCurrentPostion != null) {
                bundle.putInt(Keys.M_CURRENT_POSTION, mCurrentPostion);
            }

            if (isAdminOrOnwer != null) {
                bundle.putBoolean(Keys.IS_ADMIN_OR_ONWER, isAdminOrOnwer);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intents = new Intent(context, WorkSheetViewsListActivity.class);
            intents.putExtras(bundle());
            // setFlags overwrites the new Intent's flags with the value built up by addFlag.
            intents.setFlags(flags);
            return intents;
        }

        /**
         * Starts the activity first, with or without options, and then sets the transition; the
         * transition is applied only when context is an Activity, since other Context types lack
         * overridePendingTransition.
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

        /**
         * True for a null Bundle, a null Intent or an Intent without extras; every getter checks
         * it first.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMWorkSheetViews() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEWS);
        }

        /**
         * Returns null both for a null bundle and when the key is absent; the list's element type
         * is not checked when it is read.
         */
        public ArrayList<WorkSheetView> mWorkSheetViews() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_WORK_SHEET_VIEWS);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMIsAppLock() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
        }

        public boolean mIsAppLock(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultValue) : defaultValue;
        }

        public boolean hasMIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_EXPIRE);
        }

        public boolean mIsAppExpire(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_APP_EXPIRE, defaultValue) : defaultValue;
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Gives defaultValue when the key is missing: with no M_GET_TYPE extra, mGetType(-1)
         * returns -1.
         */
        public int mGetType(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, defaultValue) : defaultValue;
        }

        public boolean hasMMoreEntityList() {
            return !isNull() && bundle.containsKey(Keys.M_MORE_ENTITY_LIST);
        }

        public ArrayList<TitleBottomSheetEntity> mMoreEntityList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_MORE_ENTITY_LIST);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMCurrentPostion() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_POSTION);
        }

        /**
         * Same fallback as the other number getters: without the key, mCurrentPostion(0) returns
         * 0.
         */
        public int mCurrentPostion(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_CURRENT_POSTION, defaultValue) : defaultValue;
        }

        public boolean hasIsAdminOrOnwer() {
            return !isNull() && bundle.containsKey(Keys.IS_ADMIN_OR_ONWER);
        }

        public boolean isAdminOrOnwer(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_ADMIN_OR_ONWER, defaultValue) : defaultValue;
        }

        /**
         * Each field is assigned only when its key is present, so missing extras leave the
         * activity's values as they are. The boolean and int fields pass their current value as
         * the default. Assignments go straight to the activity's fields, which therefore must stay
         * reachable from this package.
         */
        public void into(WorkSheetViewsListActivity injectionTarget) {
            if (hasMAppId()) {
                injectionTarget.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                injectionTarget.mWorkSheetId = mWorkSheetId();
            }
            if (hasMWorkSheetViews()) {
                injectionTarget.mWorkSheetViews = mWorkSheetViews();
            }
            if (hasMWorksheetTemplateEntity()) {
                injectionTarget.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMProjectId()) {
                injectionTarget.mProjectId = mProjectId();
            }
            if (hasMIsAppLock()) {
                injectionTarget.mIsAppLock = mIsAppLock(injectionTarget.mIsAppLock);
            }
            if (hasMIsAppExpire()) {
                injectionTarget.mIsAppExpire = mIsAppExpire(injectionTarget.mIsAppExpire);
            }
            if (hasMGetType()) {
                injectionTarget.mGetType = mGetType(injectionTarget.mGetType);
            }
            if (hasMMoreEntityList()) {
                injectionTarget.mMoreEntityList = mMoreEntityList();
            }
            if (hasMAppWorkSheet()) {
                injectionTarget.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMCurrentPostion()) {
                // The current field value serves as the default, so the int overload of
                // mCurrentPostion is the one used here.
                injectionTarget.mCurrentPostion = mCurrentPostion(injectionTarget.mCurrentPostion);
            }
            if (hasIsAdminOrOnwer()) {
                injectionTarget.isAdminOrOnwer = isAdminOrOnwer(injectionTarget.isAdminOrOnwer);
            }
        }
    }
}
