/*
 * Moves the fragment's four launch arguments between a Bundle and the fragment's fields. Builder
 * collects values and writes a Bundle, create attaches that Bundle as the fragment's arguments,
 * and Parser reads a Bundle back and copies the keys it finds into the fields through into.
 * saveState and restoreState carry no fields, so only the arguments Bundle survives recreation.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class GroupMemberSelectFragmentBundler {
  public static final String TAG = "GroupMemberSelectFragmentBundler";

  /**
   * Key strings shared by Builder and Parser; changing one stops arguments written under the old
   * key from being read.
   */
  public interface Keys {
    String M_GROUP_ID = "m_group_id";

    String HAS_OPERATE_PERMISSION = "has_operate_permission";

    String M_SELECT_MODE = "m_select_mode";

    String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
  }

  public static Bundle saveState(GroupMemberSelectFragment target, Bundle state) {
    Bundle result = state;
    // A null state yields an empty Bundle rather than null.
    if (result == null) {
      result = new Bundle();
    }
    return result;
  }

  public static void restoreState(GroupMemberSelectFragment target, Bundle state) {
    return;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    /**
     * A null bundle is allowed; every accessor then returns its default or null.
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      return isNull() ? null : bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasHasOperatePermission() {
      return !isNull() && bundle.containsKey(Keys.HAS_OPERATE_PERMISSION);
    }

    public boolean hasOperatePermission(boolean defaultReturn) {
      // The default covers both a null bundle and a missing key.
      return isNull() ? defaultReturn : bundle.getBoolean(Keys.HAS_OPERATE_PERMISSION, defaultReturn);
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    public int mSelectMode(int defaultReturn) {
      return isNull() ? defaultReturn : bundle.getInt(Keys.M_SELECT_MODE, defaultReturn);
    }

    public boolean hasMMaxSelectableCount() {
      return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
    }

    public int mMaxSelectableCount(int defaultReturn) {
      return isNull() ? defaultReturn : bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultReturn);
    }

    /**
     * Only keys present in the bundle overwrite a field, and each read falls back to the field's
     * current value, so an absent mMaxSelectableCount leaves the fragment's 0 in place.
     */
    public void into(GroupMemberSelectFragment target) {
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasHasOperatePermission()) {
        target.hasOperatePermission = hasOperatePermission(target.hasOperatePermission);
      }
      if (hasMSelectMode()) {
        target.mSelectMode = mSelectMode(target.mSelectMode);
      }
      if (hasMMaxSelectableCount()) {
        target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
      }
      return;
    }
  }

  public static class Builder {
    private String mGroupId;

    /**
     * Boxed types mark unset values: only non-null fields are written, so a caller that never sets
     * mMaxSelectableCount produces a Bundle without that key.
     */
    private Boolean hasOperatePermission;

    private Integer mSelectMode;

    private Integer mMaxSelectableCount;

    private Builder() {
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder hasOperatePermission(boolean hasOperatePermission) {
      this.hasOperatePermission = hasOperatePermission;
      return this;
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if (hasOperatePermission != null) {
        bundle.putBoolean(Keys.HAS_OPERATE_PERMISSION, hasOperatePermission);
      }
      if (mSelectMode != null) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }
      if (mMaxSelectableCount != null) {
        bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
      }
      return bundle;
    }

    /**
     * Each call builds a fresh Bundle, so one Builder can create several fragments with the same
     * arguments.
     */
    public GroupMemberSelectFragment create() {
      GroupMemberSelectFragment fragment = new GroupMemberSelectFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
