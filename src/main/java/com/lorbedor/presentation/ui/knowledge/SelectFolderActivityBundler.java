package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectFolderActivityBundler {
  public static final String TAG = "SelectFolderActivityBundler";

  public static Bundle saveState(SelectFolderActivity target, Bundle state) {
    Bundle bundle = state == null ? new Bundle() : state;

    // Only mFor is saved across recreation, under "mFor", which differs from the argument key
    // "m_for".
    bundle.putInt("mFor", target.mFor);
    return bundle;
  }

  public static void restoreState(SelectFolderActivity target, Bundle state) {
    if (state == null) return;

    // Falls back to the current value if the key is absent.
    target.mFor = state.getInt("mFor", target.mFor);
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public interface Keys {
    String M_FOR = "m_for";

    String M_SHOW_CHANGE_FILE_NAME = "m_show_change_file_name";

    String M_SAVE_FILE_NAME = "m_save_file_name";
  }

  public static class Builder {
    /**
     * Boxed types let null mean "not set", so unset values are left out of the bundle.
     */
    private Integer mFor;

    private Boolean mShowChangeFileName;

    private String mSaveFileName;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
      // Prevent instantiation from outside.
    }

    public Builder mFor(int mFor) {
      this.mFor = mFor;
      return this;
    }

    public Builder mShowChangeFileName(boolean mShowChangeFileName) {
      this.mShowChangeFileName = mShowChangeFileName;
      return this;
    }

    public Builder mSaveFileName(String mSaveFileName) {
      this.mSaveFileName = mSaveFileName;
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
      Bundle bundle = new Bundle();
      if (mFor != null) {
        bundle.putInt(Keys.M_FOR, mFor);
      }
      if (mShowChangeFileName != null) {
        bundle.putBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, mShowChangeFileName);
      }
      if (mSaveFileName != null) {
        bundle.putString(Keys.M_SAVE_FILE_NAME, mSaveFileName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, SelectFolderActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any existing flags with the bits collected through addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // options go to startActivity only when given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // A transition can only be overridden from an Activity; with both res values left at 0 the
      // default animation is suppressed.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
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

    /**
     * @return {@code true} if the bundle contains a value for {@link SelectFolderActivity#mFor},
     * otherwise {@code false}.
     */
    public boolean hasMFor() {
      return !isNull() && bundle.containsKey(Keys.M_FOR);
    }

    /**
     * @return the bundle value, or the default if it is not found.
     */
    public int mFor(int _default) {
      // Returns the default when the bundle is null or the key is missing.
      return !isNull() ? bundle.getInt(Keys.M_FOR, _default) : _default;
    }

    /**
     * @return {@code true} if the bundle contains a value for {@link SelectFolderActivity#mShowChangeFileName},
     * otherwise {@code false}.
     */
    public boolean hasMShowChangeFileName() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CHANGE_FILE_NAME);
    }

    /**
     * @return the bundle value, or the default if it is not found.
     */
    public boolean mShowChangeFileName(boolean _default) {
      return !isNull() ? bundle.getBoolean(Keys.M_SHOW_CHANGE_FILE_NAME, _default) : _default;
    }

    /**
     * @return {@code true} if the bundle contains a value for {@link SelectFolderActivity#mSaveFileName},
     * otherwise {@code false}.
     */
    public boolean hasMSaveFileName() {
      return !isNull() && bundle.containsKey(Keys.M_SAVE_FILE_NAME);
    }

    /**
     * @return the bundle value, or null if there is no bundle.
     */
    public String mSaveFileName() {
      return isNull() ? null : bundle.getString(Keys.M_SAVE_FILE_NAME);
    }

    /**
     * Copies every value present in the bundle into the target object.
     * The values will be replaced in the object.
     */
    public void into(SelectFolderActivity target) {
      // Current field values act as defaults, so absent keys change nothing.
      if (hasMFor()) {
        target.mFor = mFor(target.mFor);
      }
      if (hasMShowChangeFileName()) {
        target.mShowChangeFileName = mShowChangeFileName(target.mShowChangeFileName);
      }
      if (hasMSaveFileName()) {
        target.mSaveFileName = mSaveFileName();
      }
    }
  }
}
