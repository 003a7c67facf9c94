/*
 * Passes SelectFileWayActivity's three launch arguments through Intent extras, under the keys in
 * Keys. A Builder collects the values, and start or intent launches the activity; bundle writes
 * only the non-null ones. A Parser built from the received Intent or Bundle reads the keys back,
 * and into copies each present one onto the activity's fields.
 */
package com.lorbedor.presentation.ui.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFileWayActivityBundler {
  public static final String TAG = "SelectFileWayActivityBundler";

  /**
   * Adds nothing: a null state yields a fresh empty Bundle, otherwise the same one comes back.
   */
  public static Bundle saveState(SelectFileWayActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Empty: nothing is read back from the state.
   */
  public static void restoreState(SelectFileWayActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  /**
   * Treats a missing Intent like missing extras, so all has checks return false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMExtensionList() {
      return !isNull() && bundle.containsKey(Keys.M_EXTENSION_LIST);
    }

    public java.util.ArrayList<String> mExtensionList() {
      // Returns null both for a null bundle and, through Bundle's lookup, for a missing key.
      return isNull() ? null : bundle.getStringArrayList(Keys.M_EXTENSION_LIST);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public java.lang.Class mClass() {
      // Checks for the key before reading, so without it the value is null and Utils.silentCast is
      // not called.
      return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public java.lang.String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    /**
     * Copies only arguments that were put in at launch; others keep their current field values.
     */
    public void into(SelectFileWayActivity target) {
      if (hasMExtensionList()) {
        target.mExtensionList = mExtensionList();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
    }
  }

  public static class Builder {
    private java.util.ArrayList<String> mExtensionList;

    private java.lang.Class mClass;

    private java.lang.String mId;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private android.os.Bundle options;

    private Builder() {
    }

    public SelectFileWayActivityBundler.Builder mExtensionList(java.util.ArrayList<String> mExtensionList) {
      this.mExtensionList = mExtensionList;
      return this;
    }

    public SelectFileWayActivityBundler.Builder mClass(java.lang.Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public SelectFileWayActivityBundler.Builder mId(java.lang.String mId) {
      this.mId = mId;
      return this;
    }

    /**
     * Call once per flag. The values are OR-ed together and later set on the Intent in one go.
     */
    public SelectFileWayActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public SelectFileWayActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public SelectFileWayActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public SelectFileWayActivityBundler.Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * A null argument is skipped, so on the other side its has check returns false rather than
     * finding a stored null.
     */
    public Bundle bundle() {
      Bundle args = new Bundle();
      if (mExtensionList != null) {
        args.putStringArrayList(Keys.M_EXTENSION_LIST, mExtensionList);
      }
      if (mClass != null) {
        args.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        args.putString(Keys.M_ID, mId);
      }
      return args;
    }

    /**
     * Each call builds a fresh Bundle from the Builder's current values, so changes made after an
     * earlier call are included.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectFileWayActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options is set it goes to the two-argument startActivity. The pending-transition
     * override applies only when the context is an Activity, using 0 for any animation not set.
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

  /**
   * Builder writes these strings and Parser reads them, so both must agree.
   */
  public interface Keys {
    String M_EXTENSION_LIST = "m_extension_list";

    String M_CLASS = "m_class";

    String M_ID = "m_id";
  }
}
