/*
 * Carries the arguments of a WorkSheetListSortControlsFragment in a Bundle. Builder collects up to
 * four optional values, writes only the non-null ones under the key strings also listed in Keys,
 * and create() attaches that Bundle to a new fragment as its arguments. Parser reads the same keys
 * back, and into() copies each present value onto the fragment's fields. saveState and
 * restoreState keep no extra state, so the arguments Bundle is the only carrier of these values.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetListSortControlsFragmentBundler {
  public static final java.lang.String TAG = "WorkSheetListSortControlsFragmentBundler";

  /**
   * Each constant equals the literal used by Builder.bundle() and Parser, so renaming a key means
   * changing both places.
   */
  public interface Keys {
    java.lang.String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    java.lang.String M_SELECT_CONTROL_ID = "m_select_control_id";

    java.lang.String IS_ASNC = "is_asnc";

    java.lang.String M_WORK_SHEET_VIEW = "m_work_sheet_view";
  }

  /**
   * Writes nothing: it hands back the given Bundle, or a new empty one when state is null, so
   * callers always get a non-null Bundle.
   */
  public static Bundle saveState(WorkSheetListSortControlsFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(WorkSheetListSortControlsFragment target, Bundle state) {
  }

  public static WorkSheetListSortControlsFragmentBundler.Builder build() {
    return new WorkSheetListSortControlsFragmentBundler.Builder();
  }

  public static WorkSheetListSortControlsFragmentBundler.Parser parse(Bundle bundle) {
    return new WorkSheetListSortControlsFragmentBundler.Parser(bundle);
  }

  public static class Builder {
    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mSelectControlId;

    /**
     * A Boolean rather than boolean, so that leaving it unset (null) means the key is left out of
     * the Bundle entirely.
     */
    private Boolean isAsnc;

    private WorkSheetView mWorkSheetView;

    private Builder() {
    }

    public WorkSheetListSortControlsFragmentBundler.Builder mWorksheetTemplateEntity(
        WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;

      return this;
    }

    public WorkSheetListSortControlsFragmentBundler.Builder mSelectControlId(
        String mSelectControlId) {
      this.mSelectControlId = mSelectControlId;

      return this;
    }

    public WorkSheetListSortControlsFragmentBundler.Builder isAsnc(Boolean isAsnc) {
      this.isAsnc = isAsnc;

      return this;
    }

    public WorkSheetListSortControlsFragmentBundler.Builder mWorkSheetView(
        WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;

      return this;
    }

    /**
     * Null fields are skipped instead of stored, so a Parser later sees hasX() false for them
     * rather than a stored null; isAsnc goes in as a Serializable Boolean.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable("m_worksheet_template_entity", mWorksheetTemplateEntity);
      }
      if (mSelectControlId != null) {
        bundle.putString("m_select_control_id", mSelectControlId);
      }
      if (isAsnc != null) {
        bundle.putSerializable("is_asnc", isAsnc);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable("m_work_sheet_view", mWorkSheetView);
      }

      return bundle;
    }

    /**
     * Each call builds a fresh Bundle from the current builder values, so one Builder can create
     * several fragments with the same arguments.
     */
    public WorkSheetListSortControlsFragment create() {
      WorkSheetListSortControlsFragment fragment = new WorkSheetListSortControlsFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private final Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null Bundle is allowed; every accessor checks this first and then returns false or null
     * instead of failing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() &&  bundle.containsKey("m_worksheet_template_entity");
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable("m_worksheet_template_entity");
    }

    public boolean hasMSelectControlId() {
      return !isNull() &&  bundle.containsKey("m_select_control_id");
    }

    public String mSelectControlId() {
      return (String) (isNull() ? null : bundle.getString("m_select_control_id"));
    }

    public boolean hasIsAsnc() {
      return !isNull() &&  bundle.containsKey("is_asnc");
    }

    public Boolean isAsnc() {
      // Guarded by hasIsAsnc(), so a missing key gives null; a present value goes through
      // Utils.silentCast to Boolean, with null and TAG passed as its last arguments.
      return hasIsAsnc() ? (Boolean) Utils.silentCast("isAsnc", bundle.getSerializable("is_asnc"), "java.lang.Boolean", null, TAG) : null;
    }

    public boolean hasMWorkSheetView() {
      return !isNull() &&  bundle.containsKey("m_work_sheet_view");
    }

    public WorkSheetView mWorkSheetView() {
      return isNull() ? null : (WorkSheetView) bundle.getParcelable("m_work_sheet_view");
    }

    /**
     * Only fields whose key is present are assigned, so a target's existing values survive when a
     * key is absent; for example, a Bundle holding just m_select_control_id changes only
     * mSelectControlId.
     */
    public void into(WorkSheetListSortControlsFragment target) {
      if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      if (hasMSelectControlId()) target.mSelectControlId = mSelectControlId();
      if (hasIsAsnc()) target.isAsnc = isAsnc();
      if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
    }
  }
}
