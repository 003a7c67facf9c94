/*
 * Packs the three arguments of SelectWorkSheetControlsActivity into intent extras and reads them
 * back. Builder collects mId as a String, mClass as a Serializable and mControls as a Parcelable
 * ArrayList, writing each key only when its value is non-null. start then launches the activity
 * with the collected flags, the optional options Bundle and the pending transition. A Parser, got
 * from parse with a Bundle or an Intent, has a presence check and a getter for each key, and its
 * into method copies each present value onto the activity. saveState and restoreState store and
 * restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectWorkSheetControlsActivityBundler  {

  public static final String TAG = "SelectWorkSheetControlsActivityBundler";

  public interface Keys {

    String M_ID = "m_id";

    String M_CLASS = "m_class";

    String M_CONTROLS = "m_controls";
  }


  public static Bundle saveState(SelectWorkSheetControlsActivity object, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(SelectWorkSheetControlsActivity object, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
  }
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle. Every has method then returns false, and
    // every getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // getString also returns null when the key is absent, so null covers both a missing bundle
      // and a missing key.
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public java.lang.Class mClass() {
      // Unlike the other getters, this one checks that the key is present before reading. The
      // Serializable it reads is passed to Utils.silentCast with the field name, the expected type
      // name and TAG.
      return hasMClass() ? Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMControls() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
    }

    public ArrayList<WorksheetTemplateControl> mControls() {
      // The list comes back as a Parcelable ArrayList under the same key that Builder.bundle
      // writes.
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROLS);
    }

    /**
     * Each field is overwritten only when its key is present. For example, extras holding just
     * m_id update mId and leave mClass and mControls as they were.
     */
    public void into(SelectWorkSheetControlsActivity object) {
      if (hasMId()) {
        object.mId = mId();
      }
      if (hasMClass()) {
        object.mClass = mClass();
      }
      if (hasMControls()) {
        object.mControls = mControls();
      }
    }
  }

  public static class Builder {

    private Bundle options;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private String mId;

    private java.lang.Class mClass;

    /**
     * putParcelableArrayList accepts only lists of Parcelable elements, so
     * WorksheetTemplateControl has to implement Parcelable for bundle() to compile.
     */
    private java.util.ArrayList<WorksheetTemplateControl> mControls;

    private Builder() {
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(java.lang.Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mControls(java.util.ArrayList<WorksheetTemplateControl> mControls) {
      this.mControls = mControls;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate through OR, and intent() then sets the combined value on the Intent.
      this.flags |= flag;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        // java.lang.Class implements Serializable, so the Class object itself is stored under
        // m_class.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mControls != null) {
        bundle.putParcelableArrayList(Keys.M_CONTROLS, mControls);
      }
      return bundle;
    }

    /**
     * Keys left unset on the Builder are simply missing from the extras, and Parser.into then
     * leaves those activity fields untouched.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetControlsActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // If no animation ids were set, both stay 0, which Android takes as no animation. This
      // applies only when the context is an Activity.
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
