/*
 * Moves CompanyListActivity's launch arguments through a Bundle under the string keys listed in
 * Keys. Builder collects values and bundle() writes only those that are non-null; intent() wraps
 * them in an explicit intent for the activity with the collected flags, and start() launches it
 * with optional options and transition animations. On the receiving side, parse wraps the intent
 * extras in a Parser, and into copies each key that is present onto the activity's fields, leaving
 * the field initialisers in force for absent keys. saveState and restoreState store and restore
 * nothing.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class CompanyListActivityBundler {
  public static final String TAG = "CompanyListActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(CompanyListActivity target, Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(CompanyListActivity target, Bundle savedState) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser over a null bundle, so every has check is false, the getters
    // return null or the given default, and into changes nothing.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey("m_from_class");
    }

    public Class mFromClass() {
      return hasMFromClass() ? Utils.<Class>silentCast("mFromClass", bundle.getSerializable("m_from_class"), "java.lang.Class", null, "CompanyListActivityBundler") : null;
    }

    public boolean hasMFromEntityId() {
      return !isNull() && bundle.containsKey("m_from_entity_id");
    }

    public String mFromEntityId() {
      // Returns null both when the bundle is null and when the key is absent; use hasMFromEntityId
      // to tell them apart.
      return isNull() ? null : bundle.getString("m_from_entity_id");
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey("m_title");
    }

    public String mTitle() {
      return isNull() ? null : bundle.getString("m_title");
    }

    public boolean hasMMyCompanyName() {
      return !isNull() && bundle.containsKey("m_my_company_name");
    }

    public String mMyCompanyName() {
      return isNull() ? null : bundle.getString("m_my_company_name");
    }

    public boolean hasMShowMyCompany() {
      return !isNull() && bundle.containsKey("m_show_my_company");
    }

    public boolean mShowMyCompany(boolean defaultValue) {
      return !isNull() ? bundle.getBoolean("m_show_my_company", defaultValue) : defaultValue;
    }

    public void into(CompanyListActivity instance) {
      if (hasMFromClass()) {
        instance.mFromClass = mFromClass();
      }
      if (hasMFromEntityId()) {
        instance.mFromEntityId = mFromEntityId();
      }
      if (hasMTitle()) {
        instance.mTitle = mTitle();
      }
      if (hasMMyCompanyName()) {
        instance.mMyCompanyName = mMyCompanyName();
      }
      if (hasMShowMyCompany()) {
        // The field's current value (true unless set elsewhere) is the fallback that getBoolean
        // returns if the stored value is not a boolean.
        instance.mShowMyCompany = mShowMyCompany(instance.mShowMyCompany);
      }
    }
  }

  public static class Builder {
    private Class mFromClass;

    private String mFromEntityId;

    private String mTitle;

    private String mMyCompanyName;

    /**
     * Boxed so that an unset value (null) differs from false: with no mShowMyCompany call,
     * bundle() omits the key and the activity keeps its default true, while mShowMyCompany(false)
     * stores false.
     */
    private Boolean mShowMyCompany;

    private Bundle options;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder mFromEntityId(String mFromEntityId) {
      this.mFromEntityId = mFromEntityId;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mMyCompanyName(String mMyCompanyName) {
      this.mMyCompanyName = mMyCompanyName;
      return this;
    }

    public Builder mShowMyCompany(boolean mShowMyCompany) {
      this.mShowMyCompany = mShowMyCompany;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so adding 1 and then 4 leaves 5.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFromClass != null) {
        bundle.putSerializable("m_from_class", mFromClass);
      }
      if (mFromEntityId != null) {
        bundle.putString("m_from_entity_id", mFromEntityId);
      }
      if (mTitle != null) {
        bundle.putString("m_title", mTitle);
      }
      if (mMyCompanyName != null) {
        bundle.putString("m_my_company_name", mMyCompanyName);
      }
      if (mShowMyCompany != null) {
        bundle.putBoolean("m_show_my_company", mShowMyCompany);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyListActivity.class);
      Bundle bundle = bundle();
      intent.putExtras(bundle);
      // setFlags replaces the intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // The options bundle is passed along to startActivity together with the intent.
        context.startActivity(intent(context), options);
      }
      // The transition override only applies when the context is an Activity; if neither anim
      // setter was called, both resources are 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static interface Keys {
    public static final String M_FROM_CLASS = "m_from_class";

    public static final String M_FROM_ENTITY_ID = "m_from_entity_id";

    public static final String M_TITLE = "m_title";

    public static final String M_MY_COMPANY_NAME = "m_my_company_name";

    public static final String M_SHOW_MY_COMPANY = "m_show_my_company";
  }
}
