/*
 * Moves CompanyInvitationActivity's three string arguments in and out of Bundles. Builder collects
 * the values plus intent flags, transition animations and launch options, then builds the intent
 * or starts the activity. Parser reads extras back, and into copies them onto the activity's
 * fields. saveState and restoreState keep the same fields across recreation. The two use different
 * key sets: extras use Keys (company_id), while saved state uses the field names (companyId).
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CompanyInvitationActivityBundler {
  public static final String TAG = "CompanyInvitationActivityBundler";

  public static Bundle saveState(CompanyInvitationActivity target, Bundle state) {
    Bundle bundle = state;
    // A null state gets a fresh Bundle, so the result is never null.
    if (bundle == null) {
      bundle = new Bundle();
    }
    // Null fields are skipped rather than stored, so restoreState leaves the matching field as it
    // was.
    if (target.companyName != null) {
      bundle.putString("companyName", target.companyName);
    }
    if (target.companyId != null) {
      bundle.putString("companyId", target.companyId);
    }
    if (target.companyCode != null) {
      bundle.putString("companyCode", target.companyCode);
    }
    return bundle;
  }

  public static void restoreState(CompanyInvitationActivity target, Bundle state) {
    // With no saved state, the fields keep the values the intent supplied.
    if (state == null) return;
    if (state.containsKey("companyName")) {
      target.companyName = state.getString("companyName");
    }
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("companyCode")) {
      target.companyCode = state.getString("companyCode");
    }
  }

  public interface Keys {
    String COMPANY_NAME = "company_name";

    String COMPANY_ID = "company_id";

    String COMPANY_CODE = "company_code";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose getters return null and whose has checks return false.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private String companyName;

    private String companyId;

    private String companyCode;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder companyName(String companyName) {
      this.companyName = companyName;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder companyCode(String companyCode) {
      this.companyCode = companyCode;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags build up by OR. For example, adding 0x1 and then 0x4 leaves 0x5.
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
      Bundle bundle = new Bundle();
      if (companyName != null) {
        bundle.putString(Keys.COMPANY_NAME, companyName);
      }

      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }

      if (companyCode != null) {
        bundle.putString(Keys.COMPANY_CODE, companyCode);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CompanyInvitationActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the new intent's flags with the collected set. If no flag was added, it
      // is 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions apply only when started from an Activity. Unset resources stay 0, which the
      // platform treats as no animation.
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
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

    public boolean hasCompanyName() {
      return !isNull() && bundle.containsKey("company_name");
    }

    public String companyName() {
      return isNull() ? null : bundle.getString("company_name");
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey("company_id");
    }

    public String companyId() {
      return isNull() ? null : bundle.getString("company_id");
    }

    public boolean hasCompanyCode() {
      return !isNull() && bundle.containsKey("company_code");
    }

    public String companyCode() {
      return isNull() ? null : bundle.getString("company_code");
    }

    /**
     * Only keys present in the bundle overwrite a field. A key stored with a null value is
     * present, so it does overwrite the field with null.
     */
    public void into(CompanyInvitationActivity target) {
      if (hasCompanyName()) {
        target.companyName = companyName();
      }
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCompanyCode()) {
        target.companyCode = companyCode();
      }
    }
  }
}
