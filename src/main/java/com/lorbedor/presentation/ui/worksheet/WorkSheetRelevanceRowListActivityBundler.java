/*
 * Carries launch arguments for WorkSheetRelevanceRowListActivity in a Bundle and reads them back
 * out. Builder collects optional values and writes only the ones that were set, under the names in
 * Keys; it then wraps them in an explicit Intent with its flags and can start the activity, with
 * optional options and a transition. Parser wraps a Bundle or an Intent's extras, and into()
 * copies only the keys that are present onto the activity's fields, so absent keys leave the
 * activity's own defaults in place. The saveState and restoreState pair adds nothing to a saved
 * bundle and reads nothing back.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public class WorkSheetRelevanceRowListActivityBundler {
    public static final String TAG = "WorkSheetRelevanceRowListActivityBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null, so the caller always gets a
     * non-null bundle; nothing from target is written into it.
     */
    public static Bundle saveState(WorkSheetRelevanceRowListActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Leaves target unchanged and does not read state.
     */
    public static void restoreState(WorkSheetRelevanceRowListActivity target, Bundle state) {
    }

    public static Builder build(){
        return new Builder();
    }

    /**
     * A null bundle is accepted: the resulting Parser reports false from every has method, null
     * from the String and list getters, and the passed default from the boolean and int getters.
     */
    public static Parser parse(Bundle bundle){
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent){
        // A null intent is turned into an empty Parser so callers need no null check; an intent
        // without extras gives the same result, because getExtras() then returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder{
        /**
         * Values are boxed so that null means "not set"; bundle() skips null fields, so Parser's
         * has methods report false for them and into() keeps the activity's existing value.
         */
        private String mWorkSheetId;
        private String mRowId;
        private ArrayList<WorksheetTemplateControl> mRelevanceControls;
        private Boolean mHasPermission;
        private String mProjectId;
        private Integer mCurrentItem;
        private String mAppId;
        private String mViewId;
        private String mInstanceId;
        private String mWorkId;
        private Boolean mNeedLoadFromNet;
        private Boolean mNeedUploadData;
        private Boolean mIsDropDown;
        /**
         * Starts at 0 and only grows through addFlag; it is applied in intent().
         */
        private int flags;
        /**
         * Both animation ids default to 0 and are handed to overridePendingTransition in start();
         * 0 there means no custom animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Passed to startActivity only when non-null; otherwise the plain overload is used.
         */
        private Bundle options;

        private Builder(){}

        
        public Builder mWorkSheetId(String mWorkSheetId){
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }
        
        public Builder mRowId(String mRowId){
            this.mRowId = mRowId;
            return this;
        }
        
        public Builder mRelevanceControls(ArrayList<WorksheetTemplateControl> mRelevanceControls){
            this.mRelevanceControls = mRelevanceControls;
            return this;
        }
        
        /**
         * The primitive parameter is autoboxed, so once this is called the value can no longer go
         * back to "not set".
         */
        public Builder mHasPermission(boolean mHasPermission){
            this.mHasPermission = mHasPermission;
            return this;
        }
        
        public Builder mProjectId(String mProjectId){
            this.mProjectId = mProjectId;
            return this;
        }
        
        public Builder mCurrentItem(int mCurrentItem){
            this.mCurrentItem = mCurrentItem;
            return this;
        }
        
        public Builder mAppId(String mAppId){
            this.mAppId = mAppId;
            return this;
        }
        
        public Builder mViewId(String mViewId){
            this.mViewId = mViewId;
            return this;
        }
        
        public Builder mInstanceId(String mInstanceId){
            this.mInstanceId = mInstanceId;
            return this;
        }
        
        public Builder mWorkId(String mWorkId){
            this.mWorkId = mWorkId;
            return this;
        }
        
        public Builder mNeedLoadFromNet(boolean mNeedLoadFromNet){
            this.mNeedLoadFromNet = mNeedLoadFromNet;
            return this;
        }
        
        public Builder mNeedUploadData(boolean mNeedUploadData){
            this.mNeedUploadData = mNeedUploadData;
            return this;
        }
        
        public Builder mIsDropDown(boolean mIsDropDown){
            this.mIsDropDown = mIsDropDown;
            return this;
        }

        /**
         * Flags are OR-ed together, so addFlag(Intent.FLAG_ACTIVITY_NEW_TASK) followed by
         * addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP) keeps both, and adding the same flag twice
         * changes nothing.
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
         * Builds a fresh Bundle on each call. Example: with only mWorkSheetId("a") and
         * mCurrentItem(2) set, the result holds exactly two keys, m_work_sheet_id and
         * m_current_item, and every other key is absent.
         */
        public Bundle bundle(){
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null){
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null){
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mRelevanceControls != null){
                bundle.putParcelableArrayList(Keys.M_RELEVANCE_CONTROLS, mRelevanceControls);
            }
            if (mHasPermission != null){
                bundle.putBoolean(Keys.M_HAS_PERMISSION, mHasPermission);
            }
            if (mProjectId != null){
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            // Stored with putInt and read back in Parser with getInt, so both sides must keep this
            // key as an int.
            if (mCurrentItem != null){
                bundle.putInt(Keys.M_CURRENT_ITEM, mCurrentItem);
            }
            if (mAppId != null){
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mViewId != null){
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mInstanceId != null){
                bundle.putString(Keys.M_INSTANCE_ID, mInstanceId);
            }
            if (mWorkId != null){
                bundle.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (mNeedLoadFromNet != null){
                bundle.putBoolean(Keys.M_NEED_LOAD_FROM_NET, mNeedLoadFromNet);
            }
            if (mNeedUploadData != null){
                bundle.putBoolean(Keys.M_NEED_UPLOAD_DATA, mNeedUploadData);
            }
            if (mIsDropDown != null){
                bundle.putBoolean(Keys.M_IS_DROP_DOWN, mIsDropDown);
            }
            return bundle;
        }

        public Intent intent(Context context){
            // An explicit intent naming the target activity, so no intent filter is involved.
            Intent intent = new Intent(context, WorkSheetRelevanceRowListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces rather than adds; because the intent is new, the result is exactly
            // the flags gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Each call builds a new intent through intent(context), so the builder can be reused to
         * launch again.
         */
        public void start(Context context){
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition is an Activity method and is meant to follow startActivity
            // directly, so it is applied only when the context is an Activity; other contexts get
            // the default transition.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * The single source of key names for both Builder and Parser; changing a value on one side
     * only would make Parser miss extras written by Builder.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_RELEVANCE_CONTROLS = "m_relevance_controls";
        String M_HAS_PERMISSION = "m_has_permission";
        String M_PROJECT_ID = "m_project_id";
        String M_CURRENT_ITEM = "m_current_item";
        String M_APP_ID = "m_app_id";
        String M_VIEW_ID = "m_view_id";
        String M_INSTANCE_ID = "m_instance_id";
        String M_WORK_ID = "m_work_id";
        String M_NEED_LOAD_FROM_NET = "m_need_load_from_net";
        String M_NEED_UPLOAD_DATA = "m_need_upload_data";
        String M_IS_DROP_DOWN = "m_is_drop_down";
    }

    public static class Parser{
        /**
         * May be null; every accessor checks isNull() first instead of failing on it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        /**
         * True when no bundle was given, including a null intent or one without extras.
         */
        public boolean isNull(){
            return bundle == null;
        }
        
        public boolean hasMWorkSheetId(){
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }
        
        /**
         * Returns null both when the key is missing and when the bundle is null; use
         * hasMWorkSheetId() to tell those apart from a stored value.
         */
        public String mWorkSheetId(){
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }
        
        public boolean hasMRowId(){
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }
        
        public String mRowId(){
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }
        
        public boolean hasMRelevanceControls(){
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_CONTROLS);
        }
        
        /**
         * Returns the list stored under the key, typed by the declared return type; null when the
         * key is absent or there is no bundle.
         */
        public ArrayList<WorksheetTemplateControl> mRelevanceControls(){
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_RELEVANCE_CONTROLS);
        }
        
        public boolean hasMHasPermission(){
            return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
        }
        
        /**
         * Returns defaultVal when there is no bundle or the key is missing; Bundle.getBoolean also
         * falls back to defaultVal when the stored value is not a boolean.
         */
        public boolean mHasPermission(boolean defaultVal){
            return !isNull() ? bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultVal) : defaultVal;
        }
        
        public boolean hasMProjectId(){
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }
        
        public String mProjectId(){
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }
        
        public boolean hasMCurrentItem(){
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_ITEM);
        }
        
        /**
         * Same fallback as the boolean getters: defaultVal when there is no bundle, the key is
         * missing, or the stored value is not an int.
         */
        public int mCurrentItem(int defaultVal){
            return !isNull() ? bundle.getInt(Keys.M_CURRENT_ITEM, defaultVal) : defaultVal;
        }
        
        public boolean hasMAppId(){
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }
        
        public String mAppId(){
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }
        
        public boolean hasMViewId(){
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }
        
        public String mViewId(){
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }
        
        public boolean hasMInstanceId(){
            return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
        }
        
        public String mInstanceId(){
            return isNull() ? null : bundle.getString(Keys.M_INSTANCE_ID);
        }
        
        public boolean hasMWorkId(){
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }
        
        public String mWorkId(){
            return isNull() ? null : bundle.getString(Keys.M_WORK_ID);
        }
        
        public boolean hasMNeedLoadFromNet(){
            return !isNull() && bundle.containsKey(Keys.M_NEED_LOAD_FROM_NET);
        }
        
        public boolean mNeedLoadFromNet(boolean defaultVal){
            return !isNull() ? bundle.getBoolean(Keys.M_NEED_LOAD_FROM_NET, defaultVal) : defaultVal;
        }
        
        public boolean hasMNeedUploadData(){
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_DATA);
        }
        
        public boolean mNeedUploadData(boolean defaultVal){
            return !isNull() ? bundle.getBoolean(Keys.M_NEED_UPLOAD_DATA, defaultVal) : defaultVal;
        }
        
        public boolean hasMIsDropDown(){
            return !isNull() && bundle.containsKey(Keys.M_IS_DROP_DOWN);
        }
        
        public boolean mIsDropDown(boolean defaultVal){
            return !isNull() ? bundle.getBoolean(Keys.M_IS_DROP_DOWN, defaultVal) : defaultVal;
        }

        /**
         * Copies each present key onto the matching activity field and leaves fields for absent
         * keys untouched. For the boolean and int fields the field's current value is passed as
         * the default, so a key of the wrong type keeps it. Example: a bundle holding
         * m_current_item = 3 sets target.mCurrentItem to 3, while a bundle without that key keeps
         * whatever value the activity already had.
         */
        public void into(WorkSheetRelevanceRowListActivity target){
            if(hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if(hasMRowId()) {
                target.mRowId = mRowId();
            }
            if(hasMRelevanceControls()) {
                target.mRelevanceControls = mRelevanceControls();
            }
            if(hasMHasPermission()) {
                target.mHasPermission = mHasPermission(target.mHasPermission);
            }
            if(hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if(hasMCurrentItem()) {
                target.mCurrentItem = mCurrentItem(target.mCurrentItem);
            }
            if(hasMAppId()) {
                target.mAppId = mAppId();
            }
            if(hasMViewId()) {
                target.mViewId = mViewId();
            }
            if(hasMInstanceId()) {
                target.mInstanceId = mInstanceId();
            }
            if(hasMWorkId()) {
                target.mWorkId = mWorkId();
            }
            // The has check comes first, so the default passed here is only used when the key
            // holds a value of another type.
            if(hasMNeedLoadFromNet()) {
                target.mNeedLoadFromNet = mNeedLoadFromNet(target.mNeedLoadFromNet);
            }
            if(hasMNeedUploadData()) {
                target.mNeedUploadData = mNeedUploadData(target.mNeedUploadData);
            }
            if(hasMIsDropDown()) {
                target.mIsDropDown = mIsDropDown(target.mIsDropDown);
            }
        }
    }
}
