/*
 * Carries the single mControl argument of WorkSheetDescDetailActivity in Intent extras under the
 * m_control key. Builder puts it into a Bundle or an Intent and can start the activity; Parser
 * reads it back, and into assigns it to the activity. saveState and restoreState store nothing, so
 * the value comes only from the launch extras.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorkSheetDescDetailActivityBundler {
  public static final String TAG = "WorkSheetDescDetailActivityBundler";

  public static Bundle saveState(WorkSheetDescDetailActivity workSheetDescDetailActivity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetDescDetailActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent source) {
    // A null intent gives an empty Parser whose getters return null.
    return source == null ? new Parser(null) : WorkSheetDescDetailActivityBundler.parse(source.getExtras());
  }

  public interface Keys {
    String M_CONTROL = "m_control";
  }

  /**
   * Parser class for Parsing the Bundle based on the keys supplied.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      // Returns null both for a null bundle and for a missing key.
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
    }

    public void into(WorkSheetDescDetailActivity target) {
      // A missing key leaves target.mControl as it was.
      if (hasMControl()) {
        target.mControl = mControl();
      }
    }
  }

  /**
   * Builder class to create an intent or bundle using the keys.
   */
  public static class Builder {
    private Bundle options;
    private WorksheetTemplateControl mControl;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mControl(WorksheetTemplateControl m_control) {
      this.mControl = m_control;
      return this;
    }

    public Builder addFlag(int flag) {
      // OR-ed in, so repeated calls combine flags; for example, 0x2 and 0x8 give 0xA.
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
      // With no control set, the bundle is empty and into changes nothing.
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetDescDetailActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags rather than adding to them.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // The options bundle reaches startActivity only when options was called with a non-null
        // value.
        context.startActivity(intent(context), options);
      }
      // Skipped for contexts that are not an Activity, such as an application context.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
