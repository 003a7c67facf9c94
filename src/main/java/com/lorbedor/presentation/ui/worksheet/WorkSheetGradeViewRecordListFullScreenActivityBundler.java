/*
 * Carries launch arguments for the grade-view full-screen record list activity through Intent
 * extras. Builder collects optional values and writes only those that were set into a Bundle under
 * the names in Keys. Parser reads that Bundle back, and into copies only the keys that are present
 * onto the activity's fields, so absent ones keep their current values. saveState and restoreState
 * keep nothing across recreation, and start launches the activity with the collected flags,
 * options and transition animations.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetGradeViewRecordListFullScreenActivityBundler {

  public static final String TAG = "WorkSheetGradeViewRecordListFullScreenActivityBundler";

  /**
   * Builder.bundle writes under these keys and Parser reads under them, so renaming one changes
   * both sides at once.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_CONTROL_PERMISSIONS = "m_control_permissions";
    String M_GET_TYPE = "m_get_type";
    String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
    String SCALE = "scale";
    String PRE_SCALE = "pre_scale";
    String M_IS_APP_LOCK = "m_is_app_lock";
    String M_IS_EXPIRE = "m_is_expire";
  }

  /**
   * Adds nothing to the state; it only returns the given Bundle, or a new empty one when state is
   * null.
   */
  public static Bundle saveState(WorkSheetGradeViewRecordListFullScreenActivity target,
                                 Bundle state) {
    Bundle b = state == null ? new Bundle() : state;
    return b;
  }

  public static void restoreState(WorkSheetGradeViewRecordListFullScreenActivity target,
                                  Bundle state) {
    //目前没需要恢复的数据
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  /**
   * A null intent gives a Parser over a null bundle, as does an intent without extras through
   * getExtras, so the getters return null or their default instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Every getter checks isNull first, so a Parser built over no bundle is still safe to query.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * Returns null both when there is no bundle and when the key is missing; hasMAppId tells these
     * cases apart.
     */
    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      return isNull() ? null : bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
    }

    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * The caller's default comes back when there is no bundle or the key is absent, for example
     * mGetType(-1) gives -1 then.
     */
    public int mGetType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
    }

    public boolean hasMHasOneMoreView() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
    }

    public boolean mHasOneMoreView(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW, defaultValue);
    }

    public boolean hasScale() {
      return !isNull() && bundle.containsKey(Keys.SCALE);
    }

    public float scale(float defaultValue) {
      return isNull() ? defaultValue : bundle.getFloat(Keys.SCALE, defaultValue);
    }

    public boolean hasPreScale() {
      return !isNull() && bundle.containsKey(Keys.PRE_SCALE);
    }

    public float preScale(float defaultValue) {
      return isNull() ? defaultValue : bundle.getFloat(Keys.PRE_SCALE, defaultValue);
    }

    public boolean hasMIsAppLock() {
      return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
    }

    public boolean mIsAppLock(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultValue);
    }

    public boolean hasMIsExpire() {
      return !isNull() && bundle.containsKey(Keys.M_IS_EXPIRE);
    }

    public boolean mIsExpire(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_EXPIRE, defaultValue);
    }

    /**
     * Each field is written only when its key exists, and the primitive getters get the field's
     * current value as default, so an intent without m_get_type leaves activity.mGetType as it
     * was. The activity must not be null.
     */
    public void into(WorkSheetGradeViewRecordListFullScreenActivity activity) {
      if (hasMAppId()) activity.mAppId = mAppId();
      if (hasMAppWorkSheet()) activity.mAppWorkSheet = mAppWorkSheet();
      if (hasMWorkSheetView()) activity.mWorkSheetView = mWorkSheetView();
      if (hasMControlPermissions()) activity.mControlPermissions = mControlPermissions();
      if (hasMGetType()) activity.mGetType = mGetType(activity.mGetType);
      if (hasMHasOneMoreView()) activity.mHasOneMoreView = mHasOneMoreView(activity.mHasOneMoreView);
      if (hasScale()) activity.scale = scale(activity.scale);
      if (hasPreScale()) activity.preScale = preScale(activity.preScale);
      if (hasMIsAppLock()) activity.mIsAppLock = mIsAppLock(activity.mIsAppLock);
      if (hasMIsExpire()) activity.mIsExpire = mIsExpire(activity.mIsExpire);
    }
  }

  /**
   * Primitive arguments are held boxed so that null means never set: mGetType(0) writes 0 into the
   * bundle, while skipping the call writes no key at all.
   */
  public static class Builder {
    private String mAppId;
    private AppWorkSheet mAppWorkSheet;
    private WorkSheetView mWorkSheetView;
    private ArrayList<WorkSheetControlPermission> mControlPermissions;
    private Integer mGetType;
    private Boolean mHasOneMoreView;
    private Float scale;
    private Float preScale;
    private Boolean mIsAppLock;
    private Boolean mIsExpire;

    /**
     * Starts at 0 and gathers bits through addFlag; enterAnimRes and exitAnimRes also start at 0
     * unless set.
     */
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder mAppId(String val) {
      mAppId = val;
      return this;
    }

    public Builder mAppWorkSheet(AppWorkSheet val) {
      mAppWorkSheet = val;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView val) {
      mWorkSheetView = val;
      return this;
    }

    public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> val) {
      mControlPermissions = val;
      return this;
    }

    public Builder mGetType(int val) {
      mGetType = val;
      return this;
    }

    public Builder mHasOneMoreView(boolean val) {
      mHasOneMoreView = val;
      return this;
    }

    public Builder scale(float val) {
      scale = val;
      return this;
    }

    public Builder preScale(float val) {
      preScale = val;
      return this;
    }

    public Builder mIsAppLock(boolean val) {
      mIsAppLock = val;
      return this;
    }

    public Builder mIsExpire(boolean val) {
      mIsExpire = val;
      return this;
    }

    /**
     * ORs the value in, so repeated calls add up, for example 0x1 then 0x4 gives 0x5.
     */
    public Builder addFlag(int val) {
      flags |= val;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a new Bundle on each call and skips null values, so Parser's has-methods are false
     * for anything not set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
      if (mAppWorkSheet != null) bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      if (mWorkSheetView != null) bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      if (mControlPermissions != null) bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
      if (mGetType != null) bundle.putInt(Keys.M_GET_TYPE, mGetType);
      if (mHasOneMoreView != null) bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
      if (scale != null) bundle.putFloat(Keys.SCALE, scale);
      if (preScale != null) bundle.putFloat(Keys.PRE_SCALE, preScale);
      if (mIsAppLock != null) bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
      if (mIsExpire != null) bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);

      return bundle;
    }

    /**
     * setFlags replaces any flags the intent had with the value gathered by addFlag.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetGradeViewRecordListFullScreenActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed only when given, otherwise the plain startActivity overload is used.
      if (options == null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);
      // The transition is applied only when the context is an Activity. With the default values of
      // 0 for both, the platform shows no transition animation.
      if (context instanceof Activity) ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
    }
  }
}
