/*
 * Moves RichEditorActivity's launch arguments into and out of an Intent's extras under the names
 * in Keys. A caller uses build(), sets the arguments, then calls intent() or start(). On the
 * receiving side, parse() wraps the extras and into() copies each key that is present onto the
 * activity's fields. Keys absent from the Bundle leave the matching field untouched. saveState and
 * restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class RichEditorActivityBundler {
  public static final String TAG = "RichEditorActivityBundler";

  /**
   * Builder writes and Parser reads under these same names; a value put under any other name is
   * never read back.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_CONTENT = "m_content";
    String M_CAN_EDIT = "m_can_edit";
    String M_CONTROL_ID = "m_control_id";
    String M_CONTROL_NAME = "m_control_name";
  }

  /**
   * Returns state unchanged, or a new empty Bundle when state is null; nothing from target is
   * stored.
   */
  public static Bundle saveState(RichEditorActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Restores nothing, matching saveState, which writes nothing.
   */
  public static void restoreState(RichEditorActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null Bundle, so every getter returns null or its
    // default.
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

    public boolean hasMClass() {
      // True only when a Bundle exists and contains the key, even if the stored value is null.
      return !isNull() && bundle.containsKey(Keys.M_CLASS) ;
    }

    public java.lang.Class mClass() {
      // Only mClass checks for its key before reading. It passes the stored Serializable through
      // Utils.silentCast with the field name, expected type name and TAG.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID) ;
    }

    public java.lang.String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMContent() {
      return !isNull() && bundle.containsKey(Keys.M_CONTENT) ;
    }

    public java.lang.String mContent() {
      return isNull() ? null : bundle.getString(Keys.M_CONTENT);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT) ;
    }

    public boolean mCanEdit(boolean def) {
      // Returns def when there is no Bundle or no key. For example, a missing key with def false
      // gives false, and a stored true gives true.
      return (boolean)(!isNull() ? bundle.getBoolean(Keys.M_CAN_EDIT, def) : def);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID) ;
    }

    public java.lang.String mControlId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMControlName() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_NAME) ;
    }

    public java.lang.String mControlName() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_NAME);
    }

    /**
     * Copies only keys that are present. An intent holding just m_id sets mId and leaves mContent
     * and the other fields as they were. mCanEdit passes the field's current value as its default.
     */
    public void into(RichEditorActivity target) {
      if (hasMClass()) { target.mClass = mClass(); }
      if (hasMId()) { target.mId = mId(); }
      if (hasMContent()) { target.mContent = mContent(); }
      if (hasMCanEdit()) { target.mCanEdit = mCanEdit(target.mCanEdit); }
      if (hasMControlId()) { target.mControlId = mControlId(); }
      if (hasMControlName()) { target.mControlName = mControlName(); }
    }
  }

  public static class Builder {
    private java.lang.Class mClass;
    private java.lang.String mId;
    private java.lang.String mContent;
    /**
     * Boxed so that "never set" (null) differs from false; only a value that was set is written to
     * the Bundle.
     */
    private Boolean mCanEdit;
    private java.lang.String mControlId;
    private java.lang.String mControlName;

    private Bundle options;
    /**
     * Flags accumulate with OR. For example, addFlag(0x1) then addFlag(0x4) gives 0x5.
     */
    private int flags;
    /**
     * Both animation ids stay 0 unless set.
     */
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mClass(java.lang.Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(java.lang.String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mContent(java.lang.String mContent) {
      this.mContent = mContent;
      return this;
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder mControlId(java.lang.String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mControlName(java.lang.String mControlName) {
      this.mControlName = mControlName;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Each argument is written only when non-null. A null content therefore adds no m_content key,
     * and the activity's mContent stays as it was.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mContent != null) {
        bundle.putString(Keys.M_CONTENT, mContent);
      }
      if (mCanEdit != null) {
        bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
      }
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mControlName != null) {
        bundle.putString(Keys.M_CONTROL_NAME, mControlName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, RichEditorActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the new intent with exactly the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options Bundle is passed to startActivity only when one was given.
      if (options == null) {
        context.startActivity(intent(context));
      }
      else {
        context.startActivity(intent(context), options);
      }
      // The transition override is applied only when starting from an Activity, right after
      // startActivity, using the stored ids (0 if never set).
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
