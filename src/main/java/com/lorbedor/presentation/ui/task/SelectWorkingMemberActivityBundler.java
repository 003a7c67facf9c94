/*
 * Carries the launch arguments of SelectWorkingMemberActivity through an Intent. Builder writes
 * mFromClass under Keys.M_FROM_CLASS and starts the activity, and Parser reads the same key back
 * from an Intent or Bundle and copies it into the activity. Both sides must use the same key for
 * the value to survive the trip. Absent values are never written, so the parser reports them
 * missing and leaves the target field untouched.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkingMemberActivityBundler {
  public static final String TAG = "SelectWorkingMemberActivityBundler";

  public interface Keys {
    String M_FROM_CLASS = "m_from_class";
  }

  /**
   * Returns the given bundle, or a new one when it is null, without adding any entries.
   */
  public static Bundle saveState(SelectWorkingMemberActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkingMemberActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Class mFromClass;

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    private Builder() {
    }

    /**
     * Flags are OR-ed together: addFlag(A).addFlag(B) keeps both bits, and intent() then replaces
     * the Intent's flags with this combined value.
     */
    public Builder addFlag(int flags) {
      this.flags |= flags;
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
      // A null mFromClass is left out, so Parser.hasMFromClass reports false instead of finding a
      // null entry.
      if (mFromClass != null) {
        bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkingMemberActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The two-argument startActivity is used only when options were set.
      if(this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      
      // Transitions can be overridden only on an Activity, so with other contexts the animation
      // fields are ignored; left unset, both resources are 0.
      if(context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent yields a Parser over null, so isNull is true, hasMFromClass is false and
   * mFromClass returns null instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null){
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    public Class mFromClass() {
      return hasMFromClass() ? Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
    }

    /**
     * Assigns only when the key exists, so a missing argument keeps whatever value the field
     * already has.
     */
    public void into(SelectWorkingMemberActivity target) {
      if(hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
    }
  }
}
