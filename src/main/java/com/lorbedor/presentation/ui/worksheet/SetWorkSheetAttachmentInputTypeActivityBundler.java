/*
 * Carries this screen's one argument, a WorksheetTemplateControl, through an Intent. Builder
 * stores it as a Parcelable under m_control and starts the activity with optional flags, options
 * and animations. Parser reads it back, and into() writes it to the activity's mControl. saveState
 * and restoreState store nothing, so after recreation the field comes only from the intent extras.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SetWorkSheetAttachmentInputTypeActivityBundler {

  public static final String TAG = "SetWorkSheetAttachmentInputTypeActivityBundler";

  public interface Keys {
    String M_CONTROL = "m_control";
  }

  /**
   * Returns the given state unchanged, or a new empty Bundle when state is null; nothing is added.
   */
  public static Bundle saveState(SetWorkSheetAttachmentInputTypeActivity Bundler_target, Bundle state) {
    Bundle bundle = new Bundle();
    if (state != null) {
      bundle = state;
    }
    return bundle;
  }

  public static void restoreState(SetWorkSheetAttachmentInputTypeActivity Bundler_target, Bundle savedInstanceState) {
    if(savedInstanceState == null) return;

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every getter returns null or false
    // instead of throwing.
    if(intent == null) return new Parser(null);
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

    public boolean hasMControl() {
      // Kept apart from the getter so that into() leaves the field untouched when the key is
      // absent, rather than overwriting it with null.
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }
    public WorksheetTemplateControl mControl() {
      return isNull() ? null : ((WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL));
    }

    public void into(SetWorkSheetAttachmentInputTypeActivity Bundler_target) {
      if (hasMControl()) {
        Bundler_target.mControl = mControl();
      }
    }
  }

  public static class Builder {
    private WorksheetTemplateControl mControl;
    private Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }
    public Builder addFlag(int flag) {
      // Flags are combined with OR, so addFlag(0x1) followed by addFlag(0x4) gives 0x5. intent()
      // then applies them with setFlags.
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
      Bundle bundle = new Bundle();
      // A null control is left out of the bundle, so on the receiving side hasMControl is false
      // and mControl is not assigned.
      if(mControl != null) bundle.putParcelable(Keys.M_CONTROL, mControl);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SetWorkSheetAttachmentInputTypeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options bundle is passed to startActivity only when one was set.
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when the context is an Activity; unset animation ids are
      // passed as 0.
      if (context instanceof Activity)
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
    }
  }

}
