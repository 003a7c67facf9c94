/*
 * Builder collects mClass and mId with launch flags, animations and options, writes the two
 * arguments under the Keys strings, and start opens ScheduleSelectAddressActivity. Parser reads
 * those keys back from a Bundle or an Intent's extras, and into copies them onto the activity's
 * fields. Both sides depend on the same Keys strings. saveState and restoreState carry nothing, so
 * neither argument passes through saved instance state by this class.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Moves ScheduleSelectAddressActivity's launch arguments to and from Bundle and Intent extras
 * under the key names in Keys.
 */
public class ScheduleSelectAddressActivityBundler {
  public static final String TAG = "ScheduleSelectAddressActivityBundler";

  /**
   * Writes nothing: returns the given bundle, or a new empty one when it is null, so callers
   * always get a non-null Bundle.
   */
  public static Bundle saveState(ScheduleSelectAddressActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ScheduleSelectAddressActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or one with no extras, gives a Parser whose isNull is true, and every getter
   * then returns null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";
  }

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
      if (isNull()) {
        return null;
      }
      // Builder stores this value with putSerializable, so the cast holds for what it writes; an
      // absent key yields null.
      return (Class) bundle.getSerializable(Keys.M_CLASS);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    /**
     * Only keys that are present are copied, so a field keeps its current value when the launch
     * left that argument out.
     */
    public void into(ScheduleSelectAddressActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Class mClass;

    private String mId;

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

    /**
     * Flags accumulate by bitwise OR, so adding 0x1 and then 0x2 gives 0x3, and intent replaces
     * the intent's flags with that sum.
     */
    public Builder addFlag(int flag) {
      this.flags = this.flags | flag;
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
     * Null arguments are not written at all: mId(null) gives a bundle without Keys.M_ID, and
     * hasMId on the parsed side is then false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleSelectAddressActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
