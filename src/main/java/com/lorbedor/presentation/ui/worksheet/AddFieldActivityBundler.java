package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Usage:
 * - start {@link AddFieldActivity} either by using build as an intent or call start method.
 */
public class AddFieldActivityBundler {

  //region Keys
  public interface Keys {
    /**
     * Bundle keys shared by bundle() and Parser; changing one breaks reading extras written under
     * the old name.
     */
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_HAS_COMPANY = "m_has_company";
  }
  //endregion

  //region Setter
  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    private int enterAnimRes;
    private int exitAnimRes;
    private int flags;
    private Bundle options;
    private Class mClass;
    private String mId;
    /**
     * Boxed so that "never set" (null) can be told apart from false; when it is null the key is
     * left out and the activity keeps its field default.
     */
    private Boolean mHasCompany;
    private Builder() {

    }

    
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    
    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    
    public Builder mHasCompany(boolean mHasCompany) {
      this.mHasCompany = mHasCompany;
      return this;
    }

    /**
     * Can be used to call
     * {@link Intent#setFlags(int)}
     */
    public Builder addFlag(int flag) {
      // Flags are OR-ed together; addFlag(a).addFlag(b) applies both. intent() replaces any flags
      // already on the intent.
      flags |= flag;
      return this;
    }

    /**
     * Start {@link AddFieldActivity} with
     * {@link Activity#overridePendingTransition(int, int)}
     * Setting 0 removes any animation
     */
    @SuppressWarnings("WeakerAccess")
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Start {@link AddFieldActivity} with
     * {@link Activity#overridePendingTransition(int, int)}
     * Setting 0 removes any animation
     */
    @SuppressWarnings("WeakerAccess")
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Starts Activity with
     * {@link android.content.Context#startActivity(Intent, Bundle)}
     * with the @param options
     */
    @SuppressWarnings("all")
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Only the arguments that were set are written, so Parser.has... returns false for the ones
     * left out.
     */
    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mHasCompany != null) {
        bundle.putBoolean(Keys.M_HAS_COMPANY, mHasCompany);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent =  new Intent(context, AddFieldActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options bundle is passed only when one was given.
      if (options == null) {    
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition can be overridden only when starting from an Activity; other contexts get
      // the default animation. Both values default to 0, which removes the animation.
      if (context instanceof Activity) {
        final Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
  //endregion

  //region Getter
  @SuppressWarnings("WeakerAccess")
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  @SuppressWarnings("WeakerAccess")
  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, so every has... returns false and every getter
    // returns null or its default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
  public static class Parser {

    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // A value of the wrong type under M_CLASS yields null rather than throwing.
      return !hasMClass() ? null
        : Utils.<Class>silentCast("mClass", bundle
            .getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMHasCompany() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_COMPANY);
    }

    // The default is used both when there is no bundle and when the key is missing.
    public boolean mHasCompany(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean(Keys.M_HAS_COMPANY, defaultVal);
    }

    // Only keys that are present overwrite the target, so missing extras leave its existing field
    // values alone.
    public void into(AddFieldActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMHasCompany()) {
        target.mHasCompany = mHasCompany(target.mHasCompany);
      }
    }
  }
  //endregion

  /**
   * No fields are kept in the saved state, so nothing is restored.
   *
   * @param target AddFieldActivity to be injected
   * @param savedInstanceState savedInstanceState
   */
  public static void restoreState(AddFieldActivity target, Bundle savedInstanceState) {
  }

  /**
   * Returns the given state bundle, or a new empty one if it is null.
   * @param target AddFieldActivity whose state is saved
   * @return State bundle
   */
  public static Bundle saveState(AddFieldActivity target, Bundle state) {
    // Nothing is added to the state; it is only created when the caller passes null.
    if (state == null) {
      state = new Bundle();
    }


    return state;
  }

  public static final String TAG = "AddFieldActivityBundler";
}
