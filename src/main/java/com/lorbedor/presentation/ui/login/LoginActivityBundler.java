/*
 * Carries LoginActivity's account, encrypted password and two boolean flags through launch extras
 * and saved instance state. Builder writes only the values that were set into a bundle under the
 * snake_case names in Keys. Parser reads those names back, and into copies only the keys that are
 * present onto the activity's fields. saveState and restoreState use their own camelCase names for
 * the password and flags, so a saved-state bundle and an extras bundle are not interchangeable.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class LoginActivityBundler {
  public static final String TAG = "LoginActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  /**
   * These names are the ones used for intent extras by Builder and Parser; saveState and
   * restoreState do not use them except for "account", which matches.
   */
  public interface Keys {
    final String ACCOUNT = "account";

    final String ENCRYPT_PASSWORD = "encrypt_password";

    final String IS_FROM_WELCOME_PAGE = "is_from_welcome_page";

    final String IS_JUST_FOR_AUTHORIZE = "is_just_for_authorize";
  }

  /**
   * Null strings are skipped, while both booleans are always written. That way restoreState only
   * overwrites the strings when saveState actually had values for them.
   */
  public static Bundle saveState(final LoginActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.account != null) {
      state.putString("account", target.account);
    }
    if (target.encryptPassword != null) {
      state.putString("encryptPassword", target.encryptPassword);
    }
    state.putBoolean("isFromWelcomePage", target.isFromWelcomePage);
    state.putBoolean("isJustForAuthorize", target.isJustForAuthorize);
    return state;
  }

  /**
   * A null state leaves every field unchanged. A missing boolean key falls back to the field's
   * current value, so restoring a partial bundle never resets a flag to false.
   */
  public static void restoreState(final LoginActivity target, final Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("account")) {
        target.account = state.getString("account");
    }
    if (state.containsKey("encryptPassword")) {
        target.encryptPassword = state.getString("encryptPassword");
    }
    target.isFromWelcomePage = state.getBoolean("isFromWelcomePage", target.isFromWelcomePage);
    target.isJustForAuthorize = state.getBoolean("isJustForAuthorize", target.isJustForAuthorize);
  }

  public static Parser parse(Bundle extra) {
      return new Parser(extra);
  }

  public static Parser parse(Intent extra) {
    return (extra==null)?new Parser((Bundle)null):parse(extra.getExtras());
  }

  public static class Builder {
    private String account;

    private String encryptPassword;

    /**
     * The boxed Boolean separates "never set" (null) from false, so only flags that were
     * explicitly set reach the bundle.
     */
    private Boolean isFromWelcomePage;

    private Boolean isJustForAuthorize;

    private Bundle options;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {}

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder encryptPassword(String encryptPassword) {
      this.encryptPassword = encryptPassword;
      return this;
    }

    public Builder isFromWelcomePage(boolean isFromWelcomePage) {
      this.isFromWelcomePage = isFromWelcomePage;
      return this;
    }

    public Builder isJustForAuthorize(boolean isJustForAuthorize) {
      this.isJustForAuthorize = isJustForAuthorize;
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

    /**
     * Each value is written only if it was set. For example, build().account("a").bundle() holds
     * only "account", so on the receiving side hasIsFromWelcomePage is false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.account != null) {
        bundle.putString("account", this.account);
      }
      if (this.encryptPassword != null) {
        bundle.putString("encrypt_password", this.encryptPassword);
      }
      if (this.isFromWelcomePage != null) {
        bundle.putBoolean("is_from_welcome_page", this.isFromWelcomePage);
      }
      if (this.isJustForAuthorize != null) {
        bundle.putBoolean("is_just_for_authorize", this.isJustForAuthorize);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, LoginActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options==null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes,exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle==null;
    }

    /**
     * Each has* method checks that the key is present, not its value, which lets into tell an
     * absent extra apart from one that was explicitly false or null.
     */
    public boolean hasAccount() {
      return !isNull() && bundle.containsKey("account");
    }

    public String account() {
      return isNull()?null:bundle.getString("account");
    }

    public boolean hasEncryptPassword() {
      return !isNull() && bundle.containsKey("encrypt_password");
    }

    public String encryptPassword() {
      return isNull()?null:bundle.getString("encrypt_password");
    }

    public boolean hasIsFromWelcomePage() {
      return !isNull() && bundle.containsKey("is_from_welcome_page");
    }

    /**
     * defaultVal is returned both when there is no bundle and when the key is missing.
     */
    public boolean isFromWelcomePage(boolean defaultVal) {
      return isNull()?defaultVal:bundle.getBoolean("is_from_welcome_page", defaultVal);
    }

    public boolean hasIsJustForAuthorize() {
      return !isNull() && bundle.containsKey("is_just_for_authorize");
    }

    public boolean isJustForAuthorize(boolean defaultVal) {
      return isNull()?defaultVal:bundle.getBoolean("is_just_for_authorize", defaultVal);
    }

    /**
     * Only keys present in the bundle overwrite fields, so absent extras keep the activity's
     * initial values. Each boolean getter is passed the field's current value as its fallback.
     */
    public void into(LoginActivity target) {
      if(hasAccount()) {
        target.account = account();
      }
      if(hasEncryptPassword()) {
        target.encryptPassword = encryptPassword();
      }
      if(hasIsFromWelcomePage()) {
        target.isFromWelcomePage = isFromWelcomePage(target.isFromWelcomePage);
      }
      if(hasIsJustForAuthorize()) {
        target.isJustForAuthorize = isJustForAuthorize(target.isJustForAuthorize);
      }
    }
  }
}
