/*
 * Carries the fragment's launch arguments in a Bundle under the names in Keys. Builder collects
 * optional values, and create makes a fragment with them as its arguments. Parser reads such a
 * Bundle back, and into copies the present values onto a fragment's fields. saveState and
 * restoreState add and read nothing; saveState only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterIdentifyCodeFragmentBundler {
  public static final String TAG = "RegisterIdentifyCodeFragmentBundler";

  public static Bundle saveState(
      com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(
      com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * Key strings shared by Builder and Parser; renaming one means arguments written under the old
   * name are no longer read.
   */
  public interface Keys {
    String COUNTRY_CODE = "country_code";

    String ACCOUNT = "account";

    String IS_FOR_MODIFY = "is_for_modify";

    String NOT_NEED_VOICE_CODE = "not_need_voice_code";

    String TICKET = "ticket";

    String RANDSTR = "randstr";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter checks this first, so a fragment without arguments reads nulls and the supplied
     * defaults instead of failing.
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasCountryCode() {
      return !isNull() && this.bundle.containsKey(Keys.COUNTRY_CODE);
    }

    public String countryCode() {
      return isNull() ? null : (String) this.bundle.getString(Keys.COUNTRY_CODE);
    }

    public boolean hasAccount() {
      return !isNull() && this.bundle.containsKey(Keys.ACCOUNT);
    }

    public String account() {
      return isNull() ? null : (String) this.bundle.getString(Keys.ACCOUNT);
    }

    public boolean hasIsForModify() {
      return !isNull() && this.bundle.containsKey(Keys.IS_FOR_MODIFY);
    }

    public boolean isForModify(boolean defaultValue) {
      // Returns defaultValue both when there is no bundle and when the key is missing.
      return !isNull() ? this.bundle.getBoolean(Keys.IS_FOR_MODIFY, defaultValue) : defaultValue;
    }

    public boolean hasNotNeedVoiceCode() {
      return !isNull() && this.bundle.containsKey(Keys.NOT_NEED_VOICE_CODE);
    }

    public boolean notNeedVoiceCode(boolean defaultValue) {
      return !isNull() ? this.bundle.getBoolean(Keys.NOT_NEED_VOICE_CODE, defaultValue) : defaultValue;
    }

    public boolean hasTicket() {
      return !isNull() && this.bundle.containsKey(Keys.TICKET);
    }

    public String ticket() {
      return isNull() ? null : (String) this.bundle.getString(Keys.TICKET);
    }

    public boolean hasRandstr() {
      return !isNull() && this.bundle.containsKey(Keys.RANDSTR);
    }

    public String randstr() {
      return isNull() ? null : (String) this.bundle.getString(Keys.RANDSTR);
    }

    /**
     * Only keys present in the bundle are copied, so an absent flag keeps the field's current
     * value instead of being reset to false.
     */
    public void into(
        com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment factory) {
      if (hasCountryCode()) {
        factory.countryCode = countryCode();
      }
      if (hasAccount()) {
        factory.account = account();
      }
      if (hasIsForModify()) {
        factory.isForModify = isForModify(factory.isForModify);
      }
      if (hasNotNeedVoiceCode()) {
        factory.notNeedVoiceCode = notNeedVoiceCode(factory.notNeedVoiceCode);
      }
      if (hasTicket()) {
        factory.ticket = ticket();
      }
      if (hasRandstr()) {
        factory.randstr = randstr();
      }
    }
  }

  public static class Builder {
    private String countryCode;

    private String account;

    /**
     * Boxed so that an unset flag stays null and is left out of the bundle, which keeps it
     * distinct from an explicit false.
     */
    private Boolean isForModify;

    private Boolean notNeedVoiceCode;

    private String ticket;

    private String randstr;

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

    public Builder isForModify(boolean isForModify) {
      this.isForModify = isForModify;
      return this;
    }

    public Builder notNeedVoiceCode(boolean notNeedVoiceCode) {
      this.notNeedVoiceCode = notNeedVoiceCode;
      return this;
    }

    public Builder ticket(String ticket) {
      this.ticket = ticket;
      return this;
    }

    public Builder randstr(String randstr) {
      this.randstr = randstr;
      return this;
    }

    /**
     * Each value is written only if it was set; e.g. a builder given only account("a") yields a
     * bundle holding just the "account" key.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.countryCode != null) {
        bundle.putString(Keys.COUNTRY_CODE, this.countryCode);

      }
      if (this.account != null) {
        bundle.putString(Keys.ACCOUNT, this.account);

      }
      if (this.isForModify != null) {
        bundle.putBoolean(Keys.IS_FOR_MODIFY, this.isForModify);

      }
      if (this.notNeedVoiceCode != null) {
        bundle.putBoolean(Keys.NOT_NEED_VOICE_CODE, this.notNeedVoiceCode);

      }
      if (this.ticket != null) {
        bundle.putString(Keys.TICKET, this.ticket);

      }
      if (this.randstr != null) {
        bundle.putString(Keys.RANDSTR, this.randstr);

      }
      return bundle;
    }

    /**
     * The values travel as the fragment's arguments, so they reach its fields only when they are
     * parsed back later, not here.
     */
    public RegisterIdentifyCodeFragment create() {
      RegisterIdentifyCodeFragment fragment = new RegisterIdentifyCodeFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
