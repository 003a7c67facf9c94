/*
 * Writes the fragment's three arguments into a Bundle and copies them back into its fields.
 * Builder collects values, and bundle() writes only those that were set. create() wraps that
 * bundle in a new fragment's arguments. Parser wraps a Bundle that may be null, and into() copies
 * only the keys present, so field defaults such as mShowBack = true survive. Keys holds the
 * strings both sides share.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class SelectWorkSheetFilterRuleFragmentBundler {
  public static final String TAG = "SelectWorkSheetFilterRuleFragmentBundler";

  /**
   * No fragment field is written; this returns the given bundle, or a new empty one when it is
   * null.
   */
  public static Bundle saveState(SelectWorkSheetFilterRuleFragment target, Bundle state) {
    state = state == null ? new Bundle() : state;
    return state;
  }

  /**
   * Nothing is restored; the arguments travel in the fragment's argument Bundle instead.
   */
  public static void restoreState(SelectWorkSheetFilterRuleFragment target, Bundle state) {
  }

  public static SelectWorkSheetFilterRuleFragmentBundler.Builder build() {
    return new SelectWorkSheetFilterRuleFragmentBundler.Builder();
  }

  public static SelectWorkSheetFilterRuleFragmentBundler.Parser parse(Bundle bundle) {
    return new SelectWorkSheetFilterRuleFragmentBundler.Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every accessor checks this first, so with a null bundle the has methods return false and the
     * getters return null or the given default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMControl() {
      return isNull() ? false : bundle.containsKey(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_CONTROL);
    }

    public boolean hasMShowBack() {
      return isNull() ? false : bundle.containsKey(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_SHOW_BACK);
    }

    /**
     * The default also applies when the bundle exists but lacks the key.
     */
    public boolean mShowBack(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_SHOW_BACK, defaultValue);
    }

    public boolean hasMWorkSheetFilterItem() {
      return isNull() ? false : bundle.containsKey(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_WORK_SHEET_FILTER_ITEM);
    }

    public WorkSheetFilterItem mWorkSheetFilterItem() {
      return isNull() ? null : (WorkSheetFilterItem) bundle.getParcelable(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_WORK_SHEET_FILTER_ITEM);
    }

    /**
     * Fields whose keys are absent keep their current values, so missing optional arguments leave
     * the fragment's initializers in place.
     */
    public void into(SelectWorkSheetFilterRuleFragment target) {
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMShowBack()) {
        target.mShowBack = mShowBack(target.mShowBack);
      }
      if (hasMWorkSheetFilterItem()) {
        target.mWorkSheetFilterItem = mWorkSheetFilterItem();
      }
    }
  }

  public static class Builder {
    private WorksheetTemplateControl mControl;

    /**
     * Boxed so that null means "not set": bundle() then omits the key, and the fragment keeps its
     * default of true.
     */
    private Boolean mShowBack;

    private WorkSheetFilterItem mWorkSheetFilterItem;

    private Builder() {
    }

    public SelectWorkSheetFilterRuleFragmentBundler.Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public SelectWorkSheetFilterRuleFragmentBundler.Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    public SelectWorkSheetFilterRuleFragmentBundler.Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
      this.mWorkSheetFilterItem = mWorkSheetFilterItem;
      return this;
    }

    /**
     * Null values are skipped, so an unset control produces no M_CONTROL key and hasMControl
     * reports false when parsed.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControl != null) {
        bundle.putParcelable(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_CONTROL, mControl);
      }
      if (mShowBack != null) {
        bundle.putBoolean(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_SHOW_BACK, mShowBack);
      }
      if (mWorkSheetFilterItem != null) {
        bundle.putParcelable(SelectWorkSheetFilterRuleFragmentBundler.Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
      }
      return bundle;
    }

    /**
     * The arguments are set on the new fragment before it is returned, so they are in place before
     * the fragment is attached.
     */
    public SelectWorkSheetFilterRuleFragment create() {
      SelectWorkSheetFilterRuleFragment f = new SelectWorkSheetFilterRuleFragment();
      f.setArguments(bundle());
      return f;
    }
  }

  /**
   * Builder and Parser both use these strings, so a key renamed here changes on both sides
   * together.
   */
  public interface Keys {
    String M_CONTROL = "m_control";
    String M_SHOW_BACK = "m_show_back";
    String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
  }
}
