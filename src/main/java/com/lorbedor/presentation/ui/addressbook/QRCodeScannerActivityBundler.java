/*
 * Carries launch arguments for QRCodeScannerActivity through an Intent's extras. A caller chains
 * setters on Builder, which keeps each value in a nullable field. bundle() then writes only the
 * values that were set, under the names in Keys, and intent() and start() wrap that bundle in an
 * Intent for the activity. On the receiving side, parse() wraps the extras in a Parser whose
 * has-methods report which keys are present and whose into() copies only those into the activity's
 * fields, so anything not passed keeps the activity's own initial value. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class QRCodeScannerActivityBundler {
  /**
   * Passed to Utils.silentCast when reading mClass, together with the field name and the expected
   * type name.
   */
  public static final String TAG = "QRCodeScannerActivityBundler";

  /**
   * Returns the given state, or a new empty Bundle when it is null; no activity fields are
   * written, so the result holds none of the Keys.
   */
  public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(QRCodeScannerActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser over a null Bundle, so every has-method returns false, object
    // getters return null and boolean or int getters return the default passed in.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  /**
   * Names shared by Builder.bundle() and Parser; a value written under one name and read under
   * another would make the reader fall back to its default.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_IS_INPUT_TEXT = "m_is_input_text";
    String IS_ADD_RELEVANCE_ROW = "is_add_relevance_row";
    String PHOTO_DISABLED = "photo_disabled";
    String M_SEARCH_TYPE = "m_search_type";
    String M_TITLE = "m_title";
    String M_CONTROL = "m_control";
    String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
    String M_IS_FRONT_INPUT = "m_is_front_input";
    String M_IS_FIRST_SCAN = "m_is_first_scan";
    String M_IS_PRIVATE_SETTING = "m_is_private_setting";
  }

  public static class Parser {
    /**
     * May be null; every accessor checks isNull() before touching it.
     */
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

    public Class mClass() {
      // Reads the Serializable under m_class only when the key exists, and passes it through
      // Utils.silentCast, tagged with TAG, to return it as a Class.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // Bundle.getString yields null for an absent key, so a missing key and a null Bundle both
      // return null without a has-check.
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMIsInputText() {
      return !isNull() && bundle.containsKey(Keys.M_IS_INPUT_TEXT);
    }

    public boolean mIsInputText(boolean def) {
      // Bundle.getBoolean returns def when the key is absent, so the caller supplies the fallback;
      // into() passes the field's current value, so a missing key leaves the field as it was.
      return !isNull() ? bundle.getBoolean(Keys.M_IS_INPUT_TEXT, def) : def;
    }

    public boolean hasIsAddRelevanceRow() {
      return !isNull() && bundle.containsKey(Keys.IS_ADD_RELEVANCE_ROW);
    }

    public boolean isAddRelevanceRow(boolean def) {
      return !isNull() ? bundle.getBoolean(Keys.IS_ADD_RELEVANCE_ROW, def) : def;
    }

    public boolean hasPhotoDisabled() {
      return !isNull() && bundle.containsKey(Keys.PHOTO_DISABLED);
    }

    public boolean photoDisabled(boolean def) {
      return !isNull() ? bundle.getBoolean(Keys.PHOTO_DISABLED, def) : def;
    }

    public boolean hasMSearchType() {
      return !isNull() && bundle.containsKey(Keys.M_SEARCH_TYPE);
    }

    public int mSearchType(int def) {
      // Same pattern for an int: with no m_search_type entry, the passed default comes back
      // unchanged.
      return !isNull() ? bundle.getInt(Keys.M_SEARCH_TYPE, def) : def;
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      return isNull() ? null : bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      // Bundle.getParcelable returns null when the key is absent; the result is typed by the
      // WorksheetTemplateControl return type.
      return isNull() ? null : bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMShowContinueCreate() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
    }

    public boolean mShowContinueCreate(boolean def) {
      return !isNull() ? bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, def) : def;
    }

    public boolean hasMIsFrontInput() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FRONT_INPUT);
    }

    public boolean mIsFrontInput(boolean def) {
      return !isNull() ? bundle.getBoolean(Keys.M_IS_FRONT_INPUT, def) : def;
    }

    public boolean hasMIsFirstScan() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FIRST_SCAN);
    }

    public boolean mIsFirstScan(boolean def) {
      return !isNull() ? bundle.getBoolean(Keys.M_IS_FIRST_SCAN, def) : def;
    }

    public boolean hasMIsPrivateSetting() {
      return !isNull() && bundle.containsKey(Keys.M_IS_PRIVATE_SETTING);
    }

    public boolean mIsPrivateSetting(boolean def) {
      return !isNull() ? bundle.getBoolean(Keys.M_IS_PRIVATE_SETTING, def) : def;
    }

    /**
     * Copies each argument into the activity only when its key exists, so fields the launcher
     * never set keep their declared values. Example: extras built with just mSearchType(2) set
     * target.mSearchType to 2 and leave the other eleven fields alone. Fields are assigned
     * directly, so they must be reachable from this package.
     */
    public void into(QRCodeScannerActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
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
      if (hasMControl()) {
        target.mControl = mControl();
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
      if (hasMIsPrivateSetting()) {
        target.mIsPrivateSetting = mIsPrivateSetting(target.mIsPrivateSetting);
      }
    }
  }

  public static class Builder {
    /**
     * Boxed types let null mean "not set": bundle() skips any null field, so a false or 0 is only
     * sent when its setter was called.
     */
    private Class mClass;
    private String mId;
    private Boolean mIsInputText;
    private Boolean isAddRelevanceRow;
    private Boolean photoDisabled;
    private Integer mSearchType;
    private String mTitle;
    private WorksheetTemplateControl mControl;
    private Boolean mShowContinueCreate;
    private Boolean mIsFrontInput;
    private Boolean mIsFirstScan;
    private Boolean mIsPrivateSetting;

    /**
     * OR-ed together by addFlag and applied to the Intent by intent().
     */
    private int flags;
    /**
     * Transition resources used by start(); both stay 0 unless their setters are called.
     */
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mIsInputText(boolean mIsInputText) {
      // Autoboxed into the Boolean field, which marks the value as set even when it is false.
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

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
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

    public Builder mIsPrivateSetting(boolean mIsPrivateSetting) {
      this.mIsPrivateSetting = mIsPrivateSetting;
      return this;
    }

    public Builder addFlag(int flag) {
      // Accumulates bits, so adding FLAG_ACTIVITY_NEW_TASK and then FLAG_ACTIVITY_CLEAR_TOP keeps
      // both; nothing removes a flag once it is added.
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

    public Bundle bundle() {
      // Builds a fresh Bundle on every call, so setter calls made later show up in the next
      // bundle() or intent().
      Bundle bundle = new Bundle();
      if (mClass != null) {
        // Class implements Serializable, so it is stored with putSerializable and read back
        // through getSerializable.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mIsInputText != null) {
        bundle.putBoolean(Keys.M_IS_INPUT_TEXT, mIsInputText);
      }
      if (isAddRelevanceRow != null) {
        bundle.putBoolean(Keys.IS_ADD_RELEVANCE_ROW, isAddRelevanceRow);
      }
      if (photoDisabled != null) {
        bundle.putBoolean(Keys.PHOTO_DISABLED, photoDisabled);
      }
      if (mSearchType != null) {
        bundle.putInt(Keys.M_SEARCH_TYPE, mSearchType);
      }
      if (mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mShowContinueCreate != null) {
        bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
      }
      if (mIsFrontInput != null) {
        bundle.putBoolean(Keys.M_IS_FRONT_INPUT, mIsFrontInput);
      }
      if (mIsFirstScan != null) {
        bundle.putBoolean(Keys.M_IS_FIRST_SCAN, mIsFirstScan);
      }
      if (mIsPrivateSetting != null) {
        bundle.putBoolean(Keys.M_IS_PRIVATE_SETTING, mIsPrivateSetting);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      // Explicit Intent aimed at QRCodeScannerActivity; setFlags replaces any existing flags with
      // the accumulated value.
      Intent intent = new Intent(context, QRCodeScannerActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Launches from any Context and uses options only when they were set; the transition override
     * runs only when the Context is an Activity, because overridePendingTransition is an Activity
     * method.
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
}
