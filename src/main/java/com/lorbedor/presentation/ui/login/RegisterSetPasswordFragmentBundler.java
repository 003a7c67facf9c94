/*
 * Moves the register-set-password fragment's three string arguments into and out of a Bundle.
 * Builder collects country code, account and identify code, writes only the non-null ones under
 * the Keys names, and can create the fragment with that bundle as its arguments. Parser reads a
 * possibly null bundle and copies any present values back onto the fragment's fields. saveState
 * and restoreState carry no fields for this fragment.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterSetPasswordFragmentBundler {
  public static final String TAG = "RegisterSetPasswordFragmentBundler";

  /**
   * Returns the passed bundle unchanged, or a new empty one when given null, since no state fields
   * are declared.
   */
  public static Bundle saveState(RegisterSetPasswordFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(RegisterSetPasswordFragment target, Bundle state) {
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

  public static class Builder {
    private String countryCode;

    private String account;

    private String identifyCode;

    private Builder() {
    }

    public Builder countryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public Builder account(String account) {
        this.account = account;
        return this;
    }

    public Builder identifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
        return this;
    }

    /**
     * A null value is left out entirely rather than stored as null, so the matching has-method on
     * Parser then reports false.
     */
    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      if (countryCode != null) {
        mBundle.putString(Keys.COUNTRY_CODE, countryCode);
      }
      if (account != null) {
        mBundle.putString(Keys.ACCOUNT, account);
      }
      if (identifyCode != null) {
        mBundle.putString(Keys.IDENTIFY_CODE, identifyCode);
      }
      return mBundle;
    }

    /**
     * The arguments are attached before the fragment is returned, which lets a later
     * Bundler.inject read them back.
     */
    public RegisterSetPasswordFragment create() {
      RegisterSetPasswordFragment fragment = new RegisterSetPasswordFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every reader checks this first, so a null bundle gives false or null instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCountryCode() {
      return !isNull() && bundle.containsKey(Keys.COUNTRY_CODE);
    }

    public String countryCode() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.COUNTRY_CODE);
    }

    public boolean hasAccount() {
      return !isNull() && bundle.containsKey(Keys.ACCOUNT);
    }

    public String account() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.ACCOUNT);
    }

    public boolean hasIdentifyCode() {
      return !isNull() && bundle.containsKey(Keys.IDENTIFY_CODE);
    }

    public String identifyCode() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.IDENTIFY_CODE);
    }

    /**
     * Only keys present in the bundle are copied, so a missing key leaves the fragment's current
     * field value as it is.
     */
    public void into(RegisterSetPasswordFragment target) {
      if (hasCountryCode()) {
        target.countryCode = countryCode();
      }
      if (hasAccount()) {
        target.account = account();
      }
      if (hasIdentifyCode()) {
        target.identifyCode = identifyCode();
      }
    }
  }

  /**
   * Key names shared by Builder and Parser; renaming one breaks reading of bundles written with
   * the old name.
   */
  public interface Keys {
    String COUNTRY_CODE = "country_code";

    String ACCOUNT = "account";

    String IDENTIFY_CODE = "identify_code";
  }
}
