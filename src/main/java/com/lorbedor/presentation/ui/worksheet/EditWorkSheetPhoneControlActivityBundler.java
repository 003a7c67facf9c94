/*
 * Carries the phone-edit activity's three arguments through an Intent. Builder collects mPhone,
 * mClass and mId and stores only the non-null ones under fixed keys. It then builds or starts the
 * Intent with flags, options and transition animations. Parser reads those keys back and into
 * copies only the keys that are present onto the activity, so absent arguments keep the field's
 * current value. The same key strings appear in Keys, Builder.bundle and Parser.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class EditWorkSheetPhoneControlActivityBundler {
  public static final String TAG = "EditWorkSheetPhoneControlActivityBundler";

  public static Bundle saveState(EditWorkSheetPhoneControlActivity target, Bundle state) {
    // No fields are saved: the given bundle is returned unchanged, or a new empty one when state
    // is null.
    return state == null ? new Bundle() : state;
  }

  public static void restoreState(EditWorkSheetPhoneControlActivity target, Bundle state) {}

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser whose has-methods all return false and whose getters return
    // null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMPhone() {
      return !isNull() && bundle.containsKey("m_phone");
    }

    public String mPhone() {
      // Bundle.getString returns null when the key is missing.
      return isNull() ? null : bundle.getString("m_phone");
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      // The stored Serializable is passed through Utils.silentCast with the expected type
      // "java.lang.Class" and a null fallback. This method returns null when the key is absent.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    public String mId() {
      return isNull() ? null : bundle.getString("m_id");
    }

    public void into(EditWorkSheetPhoneControlActivity target) {
      if (hasMPhone()) {
        target.mPhone = mPhone();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
    }
  }

  public static class Builder {
    private String mPhone;
    private Class mClass;
    private String mId;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {}

    public Builder mPhone(String mPhone) {
      this.mPhone = mPhone;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are accumulated with OR, e.g. addFlag(0x1) then addFlag(0x2) gives 0x3. intent then
      // applies them with setFlags, which replaces any flags already on the Intent.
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

    /**
     * Null arguments are left out of the bundle, so Parser.hasMPhone and the like report them as
     * absent rather than as null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mPhone != null) {
        bundle.putString("m_phone", mPhone);
      }
      if (mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }
      if (mId != null) {
        bundle.putString("m_id", mId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetPhoneControlActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // The options bundle is passed to startActivity only when one was set.
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Transitions can only be overridden on an Activity. If enterAnimRes and exitAnimRes were
      // never set, both are passed as 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    String M_PHONE = "m_phone";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
  }
}
