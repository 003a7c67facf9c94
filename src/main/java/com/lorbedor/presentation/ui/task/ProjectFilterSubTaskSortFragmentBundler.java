/*
 * Moves the sub-task sort code into and out of the fragment's argument Bundle under one fixed key:
 * Builder creates a fragment with the code as its arguments, and Parser copies it back into the
 * field. The state methods store and restore nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterSubTaskSortFragmentBundler {
  public static final String TAG = "ProjectFilterSubTaskSortFragmentBundler";

  public static Bundle saveState(ProjectFilterSubTaskSortFragment target, Bundle state) {
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(ProjectFilterSubTaskSortFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static interface Keys {
    String M_SUB_TASK_SORT = "m_sub_task_sort";
  }

  public static class Builder {
    /**
     * Boxed so an unset value stays null and bundle() omits the key, e.g. build().create() yields
     * empty arguments while build().mSubTaskSort(3) stores 3.
     */
    private Integer mSubTaskSort;

    private Builder() {
    }

    public Builder mSubTaskSort(int mSubTaskSort) {
      this.mSubTaskSort = mSubTaskSort;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSubTaskSort != null) {
        bundle.putInt(Keys.M_SUB_TASK_SORT, mSubTaskSort);
      }
      return bundle;
    }

    public ProjectFilterSubTaskSortFragment create() {
      ProjectFilterSubTaskSortFragment fragment = new ProjectFilterSubTaskSortFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    public boolean hasMSubTaskSort() {
      return !isNull() && bundle.containsKey(Keys.M_SUB_TASK_SORT);
    }

    /**
     * defaultVal is returned when the bundle is null or lacks the key.
     */
    public int mSubTaskSort(int defaultVal) {
      return !isNull() ? bundle.getInt(Keys.M_SUB_TASK_SORT, defaultVal) : defaultVal;
    }

    public void into(ProjectFilterSubTaskSortFragment target) {
      // Overwrites the field only when the key is present, so without it the field keeps its
      // current value.
      if (hasMSubTaskSort()) {
        target.mSubTaskSort = mSubTaskSort(target.mSubTaskSort);
      }
    }
  }
}
