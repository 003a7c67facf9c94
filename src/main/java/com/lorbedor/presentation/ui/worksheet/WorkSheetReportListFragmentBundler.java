/*
 * Moves the four arguments of WorkSheetReportListFragment into and out of a Bundle under the names
 * in Keys. Builder collects the values, and create puts them into a new fragment's arguments.
 * Parser wraps a received Bundle, and into copies back only the values whose keys are present,
 * leaving the other fields as they were.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetReportListFragmentBundler {
  public static final String TAG = "WorkSheetReportListFragmentBundler";

  /**
   * Save the state of a target into an output Bundle
   */
  public static Bundle saveState(WorkSheetReportListFragment target, Bundle state) {
    // A null state is replaced by a new empty Bundle; nothing from target is written into it.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Restore the state of a target from an input Bundle
   */
  public static void restoreState(WorkSheetReportListFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_IS_PERSONAL = "m_is_personal";
    String M_PROJECT_ID = "m_project_id";
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
  }

  public static class Builder {
    private String mWorkSheetId;

    /**
     * The flag is boxed so that one never set stays null and is left out of the bundle, rather
     * than being stored as false.
     */
    private Boolean mIsPersonal;

    private String mProjectId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private Builder() {
    }

    public WorkSheetReportListFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public WorkSheetReportListFragmentBundler.Builder mIsPersonal(boolean mIsPersonal) {
      this.mIsPersonal = mIsPersonal;
      return this;
    }

    public WorkSheetReportListFragmentBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public WorkSheetReportListFragmentBundler.Builder mWorksheetTemplateEntity(
        WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Bundle bundle() {
      // Each value is written only when set. A null project id, for example, leaves its key
      // absent, and Parser.hasMProjectId then reports false.
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mIsPersonal != null) {
        bundle.putBoolean(Keys.M_IS_PERSONAL, mIsPersonal);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      return bundle;
    }

    public WorkSheetReportListFragment create() {
      WorkSheetReportListFragment fragment = new WorkSheetReportListFragment();
      Bundle bundle = bundle();
      // setArguments is called on the new fragment before anyone adds it, which the framework
      // requires.
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has-check false and every getter return null or the given default,
     * so callers need no null check of their own.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMIsPersonal() {
      return !isNull() && bundle.containsKey(Keys.M_IS_PERSONAL);
    }

    public boolean mIsPersonal(boolean $default) {
      // When the key is absent, getBoolean also returns $default.
      return isNull() ? $default : bundle.getBoolean(Keys.M_IS_PERSONAL, $default);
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
      return isNull() ? null : bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    /**
     * Inject the state into target instance
     */
    public void into(WorkSheetReportListFragment target) {
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMIsPersonal()) {
        // The field's current value is passed as the default, so the field stays unchanged if the
        // stored value cannot be read as a boolean.
        target.mIsPersonal = mIsPersonal(target.mIsPersonal);
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
    }
  }
}
