/*
 * Writes and reads the charger page's two string arguments, the folder id and the charge ids,
 * under the fixed keys in Keys. Builder puts only the non-null values into a new Bundle, and
 * create() attaches that bundle to a new fragment. Parser.into later copies back only the keys
 * that are present, so absent keys leave the fragment's fields as they were. saveState and
 * restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectFilterChargerFragmentBundler {
  public static final String TAG="ProjectFilterChargerFragmentBundler";

  public interface Keys {
    String M_FOLDER_ID="m_folder_id";

    String M_CHARGE_IDS="m_charge_ids";
  }

  public static Bundle saveState(com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment target, Bundle state) {
    // A null state yields a fresh empty Bundle; otherwise the given one comes back unchanged.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFolderId() {
      return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
    }

    public String mFolderId() {
      // Null when the bundle is null or, by Bundle.getString, when the key is absent.
      return isNull()?null:(String)bundle.getString(Keys.M_FOLDER_ID);
    }

    public boolean hasMChargeIds() {
      return !isNull() && bundle.containsKey(Keys.M_CHARGE_IDS);
    }

    public String mChargeIds() {
      return isNull()?null:(String)bundle.getString(Keys.M_CHARGE_IDS);
    }

    public void into(com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment target) {
      // Checking presence first keeps a missing key from overwriting the field's current value
      // with null.
      if (hasMFolderId()) {
        target.mFolderId = mFolderId();
      }
      if (hasMChargeIds()) {
        target.mChargeIds = mChargeIds();
      }
    }
  }

  public static class Builder {
    private String mFolderId;

    private String mChargeIds;

    private Builder() {
    }

    public Builder mFolderId(String mFolderId) {
      this.mFolderId=mFolderId;
      return this;
    }

    public Builder mChargeIds(String mChargeIds) {
      this.mChargeIds=mChargeIds;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle=new Bundle();

      // Null values are left out, so hasMFolderId later reports false instead of finding a stored
      // null.
      if (mFolderId != null) {
        bundle.putString(Keys.M_FOLDER_ID,mFolderId);
      }

      if (mChargeIds != null) {
        bundle.putString(Keys.M_CHARGE_IDS,mChargeIds);
      }

      return bundle;
    }

    public com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment create() {
      com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment fragment=new com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
