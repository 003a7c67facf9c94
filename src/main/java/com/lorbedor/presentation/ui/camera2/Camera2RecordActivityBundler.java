/*
 * Carries the launch arguments of Camera2RecordActivity through an Intent's extras, under the
 * string keys in Keys. A caller chains Builder setters, then calls bundle(), intent() or start(),
 * and only the arguments that were set get written. On the receiving side, parse() wraps the
 * extras in a Parser. Its has* methods report whether a key is present, its getters fall back to a
 * default or null, and into() copies the present values onto the activity's fields. Keys is the
 * only link between the writing and reading sides, so both must use the same constant for each
 * argument.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class Camera2RecordActivityBundler {

    /**
     * Passed as the last argument of Utils.silentCast in Parser.mClass, and nothing else here
     * reads it.
     */
    public static final String TAG = "Camera2RecordActivityBundler";

    /**
     * Extra key names. Each constant is written by the matching Builder setter in bundle() and
     * read by the matching Parser getter, so a value must stay identical on both sides; a key that
     * differs is simply seen as absent and the activity field keeps its own value.
     */
    public interface Keys {
        String M_CALL_BACK_MODE = "m_call_back_mode";
        String M_MAX_FILE_COUNT = "m_max_file_count";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_CURRENT_UI_MODE = "m_current_ui_mode";
        String M_IS_INPUT_TEXT = "m_is_input_text";
        String IS_ADD_RELEVANCE_ROW = "is_add_relevance_row";
        String PHOTO_DISABLED = "photo_disabled";
        String M_SEARCH_TYPE = "m_search_type";
        String M_TITLE = "m_title";
        String M_CURRENT_CONTROL = "m_current_control";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_VIEW_ID = "m_view_id";
        String M_ROW_ID = "m_row_id";
        String M_PROJECT_ID = "m_project_id";
        String M_NEED_SCAN_INPUT_CONTROLS = "m_need_scan_input_controls";
        String M_NEW_FIRST = "m_new_first";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_IS_FRONT_INPUT = "m_is_front_input";
        String M_IS_FIRST_SCAN = "m_is_first_scan";
    }

    /**
     * Returns the caller's bundle, or a new empty one when state is null, without writing any
     * activity field into it, so the result can always be used as non-null.
     */
    public static Bundle saveState(Camera2RecordActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(Camera2RecordActivity target, Bundle state) {
    }

    /**
     * extras may be null. The Parser then answers false from every has* method and the default or
     * null from every getter.
     */
    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null intent is handled the same as an intent without extras: both end up in a Parser over
     * a null bundle.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Each call returns a fresh Builder with nothing set, so values from one launch never carry
     * into another.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Read-only view over one extras bundle. It never changes the bundle, and every accessor
     * checks for a null bundle first, so a missing bundle yields defaults instead of a
     * NullPointerException.
     */
    public static class Parser {
        /**
         * Null when the intent had no extras or was itself null; this is the single condition
         * isNull() tests.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Presence check used by into(). containsKey looks only at the key, so a key stored with a
         * null value would still count as present.
         */
        public boolean hasMCallBackMode() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_CALL_BACK_MODE);
        }

        /**
         * def is returned both when the bundle is null and when the key is missing, and
         * Bundle.getInt also returns def when the key holds a non-int value. Example: with extras
         * holding m_call_back_mode = 2, mCallBackMode(0) gives 2; without that key it gives 0.
         */
        public int mCallBackMode(int def) {
            return isNull() ? def : bundle.getInt(Camera2RecordActivityBundler.Keys.M_CALL_BACK_MODE, def);
        }

        public boolean hasMMaxFileCount() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_MAX_FILE_COUNT);
        }

        public int mMaxFileCount(int def) {
            return isNull() ? def : bundle.getInt(Camera2RecordActivityBundler.Keys.M_MAX_FILE_COUNT, def);
        }

        public boolean hasMClass() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_CLASS);
        }

        /**
         * Unlike the other getters this checks hasMClass() rather than isNull(), so an absent key
         * returns null before any cast is tried. The stored Serializable is then handed to
         * Utils.silentCast with a null fallback and TAG.
         */
        public Class mClass() {
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Camera2RecordActivityBundler.Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_ID);
        }

        /**
         * String, Parcelable and list getters take no default. They return null both for a null
         * bundle and for a missing key, so a caller that must tell the two apart has to use the
         * has* method or isNull().
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Camera2RecordActivityBundler.Keys.M_ID);
        }

        public boolean hasMCurrentUiMode() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_CURRENT_UI_MODE);
        }

        public int mCurrentUiMode(int def) {
            return isNull() ? def : bundle.getInt(Camera2RecordActivityBundler.Keys.M_CURRENT_UI_MODE, def);
        }

        public boolean hasMIsInputText() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_IS_INPUT_TEXT);
        }

        public boolean mIsInputText(boolean def) {
            return isNull() ? def : bundle.getBoolean(Camera2RecordActivityBundler.Keys.M_IS_INPUT_TEXT, def);
        }

        public boolean hasIsAddRelevanceRow() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.IS_ADD_RELEVANCE_ROW);
        }

        public boolean isAddRelevanceRow(boolean def) {
            return isNull() ? def : bundle.getBoolean(Camera2RecordActivityBundler.Keys.IS_ADD_RELEVANCE_ROW, def);
        }

        public boolean hasPhotoDisabled() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.PHOTO_DISABLED);
        }

        public boolean photoDisabled(boolean def) {
            return isNull() ? def : bundle.getBoolean(Camera2RecordActivityBundler.Keys.PHOTO_DISABLED, def);
        }

        public boolean hasMSearchType() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_SEARCH_TYPE);
        }

        public int mSearchType(int def) {
            return isNull() ? def : bundle.getInt(Camera2RecordActivityBundler.Keys.M_SEARCH_TYPE, def);
        }

        public boolean hasMTitle() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Camera2RecordActivityBundler.Keys.M_TITLE);
        }

        public boolean hasMCurrentControl() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_CURRENT_CONTROL);
        }

        public WorksheetTemplateControl mCurrentControl() {
            return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelable(Camera2RecordActivityBundler.Keys.M_CURRENT_CONTROL);
        }

        public boolean hasMAppId() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Camera2RecordActivityBundler.Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Camera2RecordActivityBundler.Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMViewId() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Camera2RecordActivityBundler.Keys.M_VIEW_ID);
        }

        public boolean hasMRowId() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Camera2RecordActivityBundler.Keys.M_ROW_ID);
        }

        public boolean hasMProjectId() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Camera2RecordActivityBundler.Keys.M_PROJECT_ID);
        }

        public boolean hasMNeedScanInputControls() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_NEED_SCAN_INPUT_CONTROLS);
        }

        /**
         * An empty list written by the Builder is still a non-null value, so it comes back as an
         * empty list rather than null, and hasMNeedScanInputControls() is true for it.
         */
        public ArrayList<WorksheetTemplateControl> mNeedScanInputControls() {
            return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelableArrayList(Camera2RecordActivityBundler.Keys.M_NEED_SCAN_INPUT_CONTROLS);
        }

        public boolean hasMNewFirst() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_NEW_FIRST);
        }

        public boolean mNewFirst(boolean def) {
            return isNull() ? def : bundle.getBoolean(Camera2RecordActivityBundler.Keys.M_NEW_FIRST, def);
        }

        public boolean hasMShowContinueCreate() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean def) {
            return isNull() ? def : bundle.getBoolean(Camera2RecordActivityBundler.Keys.M_SHOW_CONTINUE_CREATE, def);
        }

        public boolean hasMIsFrontInput() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_IS_FRONT_INPUT);
        }

        public boolean mIsFrontInput(boolean def) {
            return isNull() ? def : bundle.getBoolean(Camera2RecordActivityBundler.Keys.M_IS_FRONT_INPUT, def);
        }

        public boolean hasMIsFirstScan() {
            return isNull() ? false : bundle.containsKey(Camera2RecordActivityBundler.Keys.M_IS_FIRST_SCAN);
        }

        public boolean mIsFirstScan(boolean def) {
            return isNull() ? def : bundle.getBoolean(Camera2RecordActivityBundler.Keys.M_IS_FIRST_SCAN, def);
        }

        /**
         * Copies onto target only the fields whose key is present, leaving every other field at
         * the value the activity already holds. Primitive fields pass their current value as the
         * default, so a key present with a value of the wrong type also leaves the field
         * unchanged. Example: extras holding only m_max_file_count = 9 set mMaxFileCount to 9 and
         * touch nothing else. With a null bundle every has* check is false, so target is not
         * touched at all.
         */
        public void into(Camera2RecordActivity target) {
            if (hasMCallBackMode()) {
                target.mCallBackMode = mCallBackMode(target.mCallBackMode);
            }
            if (hasMMaxFileCount()) {
                target.mMaxFileCount = mMaxFileCount(target.mMaxFileCount);
            }
            // For object-typed fields the getter's result is assigned as it is, including null,
            // whenever the key is present; there is no fallback to the field's current value.
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMCurrentUiMode()) {
                target.mCurrentUiMode = mCurrentUiMode(target.mCurrentUiMode);
            }
            if (hasMIsInputText()) {
                target.mIsInputText = mIsInputText(target.mIsInputText);
            }
            if (hasIsAddRelevanceRow()) {
                target.isAddRelevanceRow = isAddRelevanceRow(target.isAddRelevanceRow);
            }
            if (hasPhotoDisabled()) {
                target.photoDisabled = photoDisabled(target.photoDisabled);
            }
            if (hasMSearchType()) {
                target.mSearchType = mSearchType(target.mSearchType);
            }
            if (hasMTitle()) {
                target.mTitle = mTitle();
            }
            if (hasMCurrentControl()) {
                target.mCurrentControl = mCurrentControl();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMViewId()) {
                target.mViewId = mViewId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMNeedScanInputControls()) {
                target.mNeedScanInputControls = mNeedScanInputControls();
            }
            if (hasMNewFirst()) {
                target.mNewFirst = mNewFirst(target.mNewFirst);
            }
            if (hasMShowContinueCreate()) {
                target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
            }
            if (hasMIsFrontInput()) {
                target.mIsFrontInput = mIsFrontInput(target.mIsFrontInput);
            }
            if (hasMIsFirstScan()) {
                target.mIsFirstScan = mIsFirstScan(target.mIsFirstScan);
            }
        }
    }

    /**
     * Collects launch arguments before producing extras. Its fields are boxed or nullable so that
     * null means "not set": bundle() then omits the key and the activity keeps its own default for
     * it.
     */
    public static class Builder {
        private Integer mCallBackMode;
        private Integer mMaxFileCount;
        private Class mClass;
        private String mId;
        private Integer mCurrentUiMode;
        private Boolean mIsInputText;
        private Boolean isAddRelevanceRow;
        private Boolean photoDisabled;
        private Integer mSearchType;
        private String mTitle;
        private WorksheetTemplateControl mCurrentControl;
        private String mAppId;
        private String mWorkSheetId;
        private String mViewId;
        private String mRowId;
        private String mProjectId;
        private ArrayList<WorksheetTemplateControl> mNeedScanInputControls;
        private Boolean mNewFirst;
        private Boolean mShowContinueCreate;
        private Boolean mIsFrontInput;
        private Boolean mIsFirstScan;

        /**
         * Activity options that start() passes to startActivity; when null, the single-argument
         * startActivity is used.
         */
        private Bundle options;
        /**
         * Intent flags accumulated by addFlag; it starts at 0, meaning no flags.
         */
        private int flags;
        /**
         * Transition resources that start() applies only when launching from an Activity. Both
         * stay 0 unless set, and the platform treats 0 as no animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        /**
         * Private, so instances come only from Camera2RecordActivityBundler.build().
         */
        private Builder() {
        }

        public Builder mCallBackMode(int mCallBackMode) {
            this.mCallBackMode = mCallBackMode;
            return this;
        }

        public Builder mMaxFileCount(int mMaxFileCount) {
            this.mMaxFileCount = mMaxFileCount;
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

        public Builder mCurrentUiMode(int mCurrentUiMode) {
            this.mCurrentUiMode = mCurrentUiMode;
            return this;
        }

        public Builder mIsInputText(boolean mIsInputText) {
            this.mIsInputText = mIsInputText;
            return this;
        }

        public Builder isAddRelevanceRow(boolean isAddRelevanceRow) {
            this.isAddRelevanceRow = isAddRelevanceRow;
            return this;
        }

        public Builder photoDisabled(boolean photoDisabled) {
            this.photoDisabled = photoDisabled;
            return this;
        }

        public Builder mSearchType(int mSearchType) {
            this.mSearchType = mSearchType;
            return this;
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder mCurrentControl(WorksheetTemplateControl mCurrentControl) {
            this.mCurrentControl = mCurrentControl;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mNeedScanInputControls(ArrayList<WorksheetTemplateControl> mNeedScanInputControls) {
            this.mNeedScanInputControls = mNeedScanInputControls;
            return this;
        }

        public Builder mNewFirst(boolean mNewFirst) {
            this.mNewFirst = mNewFirst;
            return this;
        }

        public Builder mShowContinueCreate(boolean mShowContinueCreate) {
            this.mShowContinueCreate = mShowContinueCreate;
            return this;
        }

        public Builder mIsFrontInput(boolean mIsFrontInput) {
            this.mIsFrontInput = mIsFrontInput;
            return this;
        }

        public Builder mIsFirstScan(boolean mIsFirstScan) {
            this.mIsFirstScan = mIsFirstScan;
            return this;
        }

        /**
         * Flags are OR-ed rather than replaced. For example, addFlag(0x1) then addFlag(0x4) leaves
         * flags at 0x5, and adding the same flag twice changes nothing.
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

        /**
         * Only stored here. intent() ignores it, and start() passes it as the second argument of
         * startActivity.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call and writes each argument only if its field is
         * non-null. A setter called with false or 0 still writes the key, since only null is
         * skipped. Example: build().mMaxFileCount(9).mTitle(null).bundle() holds just
         * m_max_file_count, because a null title looks the same as an unset one.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCallBackMode != null) {
                bundle.putInt(Camera2RecordActivityBundler.Keys.M_CALL_BACK_MODE, mCallBackMode);
            }
            if (mMaxFileCount != null) {
                bundle.putInt(Camera2RecordActivityBundler.Keys.M_MAX_FILE_COUNT, mMaxFileCount);
            }
            // Class is Serializable, which is why it is stored with putSerializable and Parser
            // reads it back with getSerializable.
            if (mClass != null) {
                bundle.putSerializable(Camera2RecordActivityBundler.Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Camera2RecordActivityBundler.Keys.M_ID, mId);
            }
            if (mCurrentUiMode != null) {
                bundle.putInt(Camera2RecordActivityBundler.Keys.M_CURRENT_UI_MODE, mCurrentUiMode);
            }
            if (mIsInputText != null) {
                bundle.putBoolean(Camera2RecordActivityBundler.Keys.M_IS_INPUT_TEXT, mIsInputText);
            }
            if (isAddRelevanceRow != null) {
                bundle.putBoolean(Camera2RecordActivityBundler.Keys.IS_ADD_RELEVANCE_ROW, isAddRelevanceRow);
            }
            if (photoDisabled != null) {
                bundle.putBoolean(Camera2RecordActivityBundler.Keys.PHOTO_DISABLED, photoDisabled);
            }
            if (mSearchType != null) {
                bundle.putInt(Camera2RecordActivityBundler.Keys.M_SEARCH_TYPE, mSearchType);
            }
            if (mTitle != null) {
                bundle.putString(Camera2RecordActivityBundler.Keys.M_TITLE, mTitle);
            }
            if (mCurrentControl != null) {
                bundle.putParcelable(Camera2RecordActivityBundler.Keys.M_CURRENT_CONTROL, mCurrentControl);
            }
            if (mAppId != null) {
                bundle.putString(Camera2RecordActivityBundler.Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Camera2RecordActivityBundler.Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mViewId != null) {
                bundle.putString(Camera2RecordActivityBundler.Keys.M_VIEW_ID, mViewId);
            }
            if (mRowId != null) {
                bundle.putString(Camera2RecordActivityBundler.Keys.M_ROW_ID, mRowId);
            }
            if (mProjectId != null) {
                bundle.putString(Camera2RecordActivityBundler.Keys.M_PROJECT_ID, mProjectId);
            }
            if (mNeedScanInputControls != null) {
                bundle.putParcelableArrayList(Camera2RecordActivityBundler.Keys.M_NEED_SCAN_INPUT_CONTROLS, mNeedScanInputControls);
            }
            if (mNewFirst != null) {
                bundle.putBoolean(Camera2RecordActivityBundler.Keys.M_NEW_FIRST, mNewFirst);
            }
            if (mShowContinueCreate != null) {
                bundle.putBoolean(Camera2RecordActivityBundler.Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            }
            if (mIsFrontInput != null) {
                bundle.putBoolean(Camera2RecordActivityBundler.Keys.M_IS_FRONT_INPUT, mIsFrontInput);
            }
            if (mIsFirstScan != null) {
                bundle.putBoolean(Camera2RecordActivityBundler.Keys.M_IS_FIRST_SCAN, mIsFirstScan);
            }
            return bundle;
        }

        /**
         * The intent names Camera2RecordActivity explicitly. Animations and options are not part
         * of it, so a caller that uses intent() directly must apply them itself.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, Camera2RecordActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the accumulated value, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches through intent(context), so the same extras and flags are used whether the
         * caller starts here or builds the intent itself.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so for any other context the
            // enter and exit resources are ignored. It is called right after startActivity, which
            // is where the platform expects it for the transition to apply.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
