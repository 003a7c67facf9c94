/*
 * Carries AddressBookActivity's launch arguments (page type, company, group id, permission flag)
 * between its fields and an Intent or Bundle. Builder stores the primitive arguments as boxed
 * values so an unset one is left out of the bundle instead of being written as 0 or false. Parser
 * reads the values back, taking a caller-supplied default for the primitives. Its into method
 * copies only present keys, handing each primitive getter the field's current value as that
 * default. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

public class AddressBookActivityBundler {
  public static final String TAG = "AddressBookActivityBundler";

  /**
   * Writes nothing and only guarantees a non-null Bundle.
   */
  public static Bundle saveState(AddressBookActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Reads nothing, so no field of target changes.
   */
  public static void restoreState(AddressBookActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent or one without extras yields a Parser whose has methods all return false.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMPageType() {
      return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
    }

    /**
     * A null bundle or an absent key returns defaultVal; mPageType(7) on a null bundle returns 7.
     * A value stored under this key that is not an int also falls back to defaultVal, as
     * Bundle.getInt does.
     */
    public int mPageType(int defaultVal) {
      return !isNull() ? bundle.getInt(Keys.M_PAGE_TYPE, defaultVal) : defaultVal;
    }

    public boolean hasMCompany() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY);
    }

    public Company mCompany() {
      return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasHasGroupOperatePermission() {
      return !isNull() && bundle.containsKey(Keys.HAS_GROUP_OPERATE_PERMISSION);
    }

    /**
     * Same default rule as mPageType: a null bundle, an absent key or a non-boolean value returns
     * defaultVal.
     */
    public boolean hasGroupOperatePermission(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.HAS_GROUP_OPERATE_PERMISSION, defaultVal) : defaultVal;
    }

    /**
     * Only present keys are copied, so a missing page type leaves target.mPageType as it was.
     */
    public void into(AddressBookActivity target) {
      if (hasMPageType()) {
        // Passing the field's current value as the default means a mistyped stored value leaves
        // the field unchanged instead of resetting it to 0.
        target.mPageType = mPageType(target.mPageType);
      }
      if (hasMCompany()) {
        target.mCompany = mCompany();
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasHasGroupOperatePermission()) {
        target.hasGroupOperatePermission = hasGroupOperatePermission(target.hasGroupOperatePermission);
      }
    }
  }

  public static class Builder {
    /**
     * Boxed types let null mean "not set", which bundle() uses to skip the key entirely.
     */
    private Integer mPageType;

    private Company mCompany;

    private String mGroupId;

    private Boolean hasGroupOperatePermission;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mPageType(int mPageType) {
      this.mPageType = mPageType;
      return this;
    }

    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder hasGroupOperatePermission(boolean hasGroupOperatePermission) {
      this.hasGroupOperatePermission = hasGroupOperatePermission;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, for example 0x2 then 0x8 gives 0xA.
      this.flags = flags | flag;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mPageType != null) {
        // The null check above guards this unboxing; an unset page type never reaches putInt.
        bundle.putInt(Keys.M_PAGE_TYPE, mPageType);
      }
      if (mCompany != null) {
        bundle.putParcelable(Keys.M_COMPANY, mCompany);
      }
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if (hasGroupOperatePermission != null) {
        // Only an explicitly set value is written, so calling hasGroupOperatePermission(false)
        // still stores a false value that into will copy.
        bundle.putBoolean(Keys.HAS_GROUP_OPERATE_PERMISSION, hasGroupOperatePermission);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddressBookActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any existing flags with exactly the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override runs only for an Activity context, immediately after the launch.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Both Builder.bundle and Parser use these strings, so the reading and writing sides must share
   * them.
   */
  public interface Keys {
    String M_PAGE_TYPE = "m_page_type";

    String M_COMPANY = "m_company";

    String M_GROUP_ID = "m_group_id";

    String HAS_GROUP_OPERATE_PERMISSION = "has_group_operate_permission";
  }
}
