/*
 * Carries InviteRecordsActivity's one argument, the company id, into a launch intent and back out.
 * Builder.companyId stores the value and bundle() writes it under Keys.COMPANY_ID. intent() wraps
 * that bundle together with the flags, and start() launches with optional options and transition
 * animations. On the receiving side, parse(...).into(activity) copies the value into the
 * activity's companyId field. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InviteRecordsActivityBundler {
  public static final String TAG = "InviteRecordsActivityBundler";

  public static Bundle saveState(InviteRecordsActivity activityInstance, Bundle savedState) {
    Bundle state = savedState == null ? new Bundle() : savedState;
    return state;
  }

  public static void restoreState(InviteRecordsActivity activityInstance, Bundle state) { }

  public static Builder build() {
      return new Builder();
    }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent intent) {
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle arg) {
      this.bundle = arg;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyId() {
      // True only when extras exist and contain the key, even if the stored value is null.
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      // Bundle.getString returns null for a missing key, so null here means no extras, no key, or
      // a stored null.
      return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
    }

    public void into(InviteRecordsActivity activityInstance) {
      // The guard means a missing key leaves the field as it was, instead of overwriting it with
      // null.
      if (hasCompanyId()) {
        activityInstance.companyId = companyId();
      }
    }
  }

  public static class Builder {
    private String companyId;

    private int enterAnimRes, exitAnimRes, flags;

    private Bundle options;

    private Builder() {
    }

    public Builder companyId(String arg) {
      this.companyId = arg;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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
      Bundle arg = new Bundle();
      // A null id writes no key, so on the receiving side hasCompanyId() is false and into()
      // leaves the field untouched.
      if (companyId != null) arg.putString(Keys.COMPANY_ID, this.companyId);
      return arg;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, InviteRecordsActivity.class);
      intent.putExtras(bundle());
      // Replaces the new intent's flags with the OR of every addFlag call, or 0 if there were
      // none.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Transitions are overridden only when the launching context is an Activity; other contexts
      // start it with the default animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    /**
     * The single key used by both Builder.bundle and Parser, so a launch and a read agree only
     * through this string.
     */
    String COMPANY_ID = "company_id";
}
}
