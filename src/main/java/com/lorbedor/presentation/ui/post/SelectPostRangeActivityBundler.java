/*
 * Carries the launch arguments of SelectPostRangeActivity in a Bundle under fixed keys. Builder
 * collects optional values, writes only those that were set, then builds and starts the Intent.
 * Parser reads a Bundle or Intent back, and into() copies the present values onto the activity's
 * @Arg fields. Both sides share the key strings listed in Keys, so a renamed key must change in
 * both.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectPostRangeActivityBundler {
  public static final String TAG = "SelectPostRangeActivityBundler";

  /**
   * No state is kept: the given bundle, or a new one when it is null, is returned unchanged.
   */
  public static Bundle saveState(SelectPostRangeActivity target, Bundle state) {
    Bundle bundle;
    if (state == null) {
      bundle = new Bundle();
    } else {
      bundle = state;
    }
    return bundle;
  }

  /**
   * Nothing to restore, matching saveState.
   */
  public static void restoreState(SelectPostRangeActivity target, Bundle bundle) {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose getters return null or the supplied default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String M_DEFAULT_SHAR_GROUP_ID = "m_default_shar_group_id";

    String M_IS_SELECT_MY_SELF = "m_is_select_my_self";

    String M_SELECT_GROUP_ID_LIST = "m_select_group_id_list";

    String M_SELECT_PROJECT_ID_LIST = "m_select_project_id_list";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMDefaultSharGroupId() {
      return !isNull() && bundle.containsKey("m_default_shar_group_id");
    }

    public String mDefaultSharGroupId() {
      return isNull() ? null: bundle.getString("m_default_shar_group_id");
    }

    public boolean hasMSelectGroupIdList() {
      return !isNull() && bundle.containsKey("m_select_group_id_list");
    }

    public ArrayList<String> mSelectGroupIdList() {
      return isNull() ? null: bundle.getStringArrayList("m_select_group_id_list");
    }

    public boolean hasMSelectProjectIdList() {
      return !isNull() && bundle.containsKey("m_select_project_id_list");
    }

    public ArrayList<String> mSelectProjectIdList() {
      return isNull() ? null: bundle.getStringArrayList("m_select_project_id_list");
    }

    public boolean hasMIsSelectMySelf() {
      return !isNull() && bundle.containsKey("m_is_select_my_self");
    }

    /**
     * Falls back to defaultVal both when there is no bundle and when the key is absent.
     */
    public boolean mIsSelectMySelf(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean("m_is_select_my_self", defaultVal) : defaultVal;
    }

    /**
     * Only keys present in the bundle overwrite fields, so absent ones keep the activity's
     * defaults; the boolean passes its current value as the fallback.
     */
    public void into(SelectPostRangeActivity target) {
      if (hasMDefaultSharGroupId()) {
        target.mDefaultSharGroupId = mDefaultSharGroupId();
      }
      if (hasMSelectGroupIdList()) {
        target.mSelectGroupIdList = mSelectGroupIdList();
      }
      if (hasMSelectProjectIdList()) {
        target.mSelectProjectIdList = mSelectProjectIdList();
      }
      if (hasMIsSelectMySelf()) {
        target.mIsSelectMySelf = mIsSelectMySelf(target.mIsSelectMySelf);
      }
    }
  }

  public static class Builder {
    private String mDefaultSharGroupId;

    private ArrayList<String> mSelectGroupIdList;

    private ArrayList<String> mSelectProjectIdList;

    /**
     * Boxed so an unset flag can be told apart from false and left out of the bundle.
     */
    private Boolean mIsSelectMySelf;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mDefaultSharGroupId(String mDefaultSharGroupId) {
      this.mDefaultSharGroupId = mDefaultSharGroupId;
      return this;
    }

    public Builder mSelectGroupIdList(ArrayList<String> mSelectGroupIdList) {
      this.mSelectGroupIdList = mSelectGroupIdList;
      return this;
    }

    public Builder mSelectProjectIdList(ArrayList<String> mSelectProjectIdList) {
      this.mSelectProjectIdList = mSelectProjectIdList;
      return this;
    }

    public Builder mIsSelectMySelf(boolean mIsSelectMySelf) {
      this.mIsSelectMySelf = mIsSelectMySelf;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR; intent() then applies them with setFlags, replacing any
     * earlier flags on that intent.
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
     * Null values are skipped, so Parser's has-checks report them as absent. Example: setting only
     * mSelectGroupIdList yields a bundle with one key.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mDefaultSharGroupId != null) {
        bundle.putString("m_default_shar_group_id", mDefaultSharGroupId);
      }
      if (mSelectGroupIdList != null) {
        bundle.putStringArrayList("m_select_group_id_list", mSelectGroupIdList);
      }
      if (mSelectProjectIdList != null) {
        bundle.putStringArrayList("m_select_project_id_list", mSelectProjectIdList);
      }
      if (mIsSelectMySelf != null) {
        bundle.putBoolean("m_is_select_my_self", mIsSelectMySelf);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectPostRangeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options, when given, go to the two-argument startActivity.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; with any other context the animation ids are
      // ignored, and ids that were never set stay 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
