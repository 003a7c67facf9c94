/*
 * Carries the three optional launch arguments of CreateEmptyWorksheetActivity through an Intent.
 * Builder collects the template and the preset company id and name, writes only the non-null ones
 * into a Bundle and starts the activity. Parser reads that Bundle back, and into copies each
 * present value onto the activity's fields. restoreState and saveState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheet;

public class CreateEmptyWorksheetActivityBundler {
  public static final String TAG = "CreateEmptyWorksheetActivityBundler";

  public static void restoreState(CreateEmptyWorksheetActivity inState, Bundle bundle) {
  }

  public static Bundle saveState(CreateEmptyWorksheetActivity object, Bundle bundle) {
    // Nothing is saved; a null bundle is replaced by an empty one, so callers always get a
    // non-null result.
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Extra names shared by Builder and Parser; both sides must use the same strings for values to
   * round-trip.
   */
  public interface Keys {
    String M_WORK_SHEET = "m_work_sheet";
    String M_PROJECT_ID = "m_project_id";
    String M_PROJECT_NAME = "m_project_name";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one without extras, gives a Parser over a null bundle: every getter then
    // returns null and every has-check returns false.
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    } 
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private WorkSheet mWorkSheet;

    private String mProjectId;

    private String mProjectName;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {}

    public Builder mWorkSheet(WorkSheet mWorkSheet) {
      this.mWorkSheet = mWorkSheet;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mProjectName(String mProjectName) {
      this.mProjectName = mProjectName;
      return this;
    }

    /**
     * Flags build up by bitwise OR; for example, adding 0x1 and then 0x2 gives 0x3. intent() sets
     * them on the Intent, replacing any flags it had.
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
     * Null values are left out, so Parser's has-checks report them as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheet != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET, mWorkSheet);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mProjectName != null) {
        bundle.putString(Keys.M_PROJECT_NAME, mProjectName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateEmptyWorksheetActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The transition is overridden only when the context is an Activity; if no animation resources
     * were set, both values are 0.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET);
    }

    public WorkSheet mWorkSheet() {
      return isNull() ? null : (WorkSheet) bundle.getParcelable(Keys.M_WORK_SHEET);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMProjectName() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_NAME);
    }

    public String mProjectName() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_NAME);
    }

    /**
     * A field is assigned only when its key is present, so a missing argument keeps the activity's
     * current value instead of being overwritten with null.
     */
    public void into(CreateEmptyWorksheetActivity createEmptyWorksheetActivity) {
      if (hasMWorkSheet()) {
        createEmptyWorksheetActivity.mWorkSheet = mWorkSheet();
      }
      if (hasMProjectId()) {
        createEmptyWorksheetActivity.mProjectId = mProjectId();
      }
      if (hasMProjectName()) {
        createEmptyWorksheetActivity.mProjectName = mProjectName();
      }
    }
  }
}
