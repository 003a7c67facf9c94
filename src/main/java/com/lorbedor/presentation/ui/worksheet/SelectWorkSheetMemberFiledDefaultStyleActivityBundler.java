/*
 * Carries the WorksheetTemplateControl into the activity and reads it back out. Builder stores the
 * control under Keys.M_TEMPLATE_CONTROL as a parcelable, adds flags, options and transition
 * animations, and start launches the activity. Parser reads the same key from a bundle or from an
 * intent's extras, and into copies it onto the activity only when the key is present. saveState
 * and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetMemberFiledDefaultStyleActivityBundler {
  public static final String TAG = SelectWorkSheetMemberFiledDefaultStyleActivityBundler.class.getSimpleName();

  public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity target, Bundle state) {
    // Returns the given bundle unchanged, or a new empty one when state is null.
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity target, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle, whose has-check returns false and whose
    // getter returns null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    public void into(SelectWorkSheetMemberFiledDefaultStyleActivity target) {
      // Without the key, the target's existing field is left untouched rather than set to null.
      if (hasMTemplateControl()) {
        target.mTemplateControl = mTemplateControl();
      }
    }
  }

  public static class Builder {
    private WorksheetTemplateControl mTemplateControl;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls accumulate, and intent then replaces the
      // intent's flags with this total.
      flags |= flag;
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
      // A null control leaves the key out, so Parser.into will not assign the field.
      if (mTemplateControl != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetMemberFiledDefaultStyleActivity.class);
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
      // Animations are applied only when starting from an Activity; if left at 0, both resource
      // ids request no animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
