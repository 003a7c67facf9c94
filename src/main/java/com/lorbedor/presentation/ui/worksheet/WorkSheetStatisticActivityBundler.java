/*
 * Moves the statistic activity's four arguments through Intent extras. Builder collects the
 * values, writes each non-null one under its Keys string, and then returns a Bundle or Intent or
 * starts the activity directly. Parser wraps a Bundle or an Intent's extras and reads the same
 * keys back; into copies each key that is present onto the activity's fields. saveState and
 * restoreState carry no field state across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetStatisticActivityBundler {
  public static final String TAG = "WorkSheetStatisticActivityBundler";

  /**
   * Builder.bundle writes and Parser reads these same strings, so changing a value stops the
   * parser from finding extras written under the old one.
   */
  public interface Keys {
    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_APP_ID = "m_app_id";

    String M_PROJECT_ID = "m_project_id";

    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
  }

  /**
   * Returns inState unchanged, or a new empty Bundle when it is null; nothing from object is
   * written into it.
   */
  public static Bundle saveState(WorkSheetStatisticActivity object,
      Bundle inState) {
    Bundle outState = inState;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(WorkSheetStatisticActivity object, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser with no bundle, whose isNull is true and whose getters return
    // null rather than throwing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private String mWorksheetId;

    private String mAppId;

    private String mProjectId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private int flags;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    /**
     * Flags are OR-ed, so calls accumulate: addFlag(0x1) then addFlag(0x4) leaves flags at 0x5.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null fields are skipped, so the receiver sees the key as absent rather than mapped to null,
     * and Parser.into then leaves the matching activity field untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }

      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }

      return bundle;
    }

    public Intent intent(Context ctx) {
      Intent intent = new Intent(ctx, WorkSheetStatisticActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options Bundle goes to the two-argument startActivity only when one was set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity; with neither resource set both values
      // are 0, which Android treats as no animation.
      if (context instanceof Activity) {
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

    public boolean hasMWorksheetId() {
      // Presence is checked separately from the value so into can tell a missing key from a key
      // that is absent for another reason and skip it.
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      // Returns null both when there is no bundle and when the key is missing.
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      // getParcelable returns the stored object, cast to the entity type; null when no bundle or
      // no key.
      return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    /**
     * Only keys that are present are copied; for example, a bundle holding only the worksheet id
     * sets mWorksheetId and leaves the other three fields as they were.
     */
    public void into(WorkSheetStatisticActivity object) {
      if (hasMWorksheetId()) {
        object.mWorksheetId = mWorksheetId();
      }
      if (hasMAppId()) {
        object.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        object.mProjectId = mProjectId();
      }
      if (hasMWorksheetTemplateEntity()) {
        object.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
    }
  }
}
