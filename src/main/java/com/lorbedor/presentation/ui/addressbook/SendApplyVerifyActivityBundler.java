/*
 * Passes the contact id to SendApplyVerifyActivity through Intent extras. Builder writes it under
 * M_CONTACT_ID and starts the activity, and Parser reads it back and copies it into the activity's
 * mContactId. No instance state is saved.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SendApplyVerifyActivityBundler {
  public static final String TAG = "SendApplyVerifyActivityBundler";

  public static interface Keys {
    public static final String M_CONTACT_ID = "m_contact_id";
  }

  public static Bundle saveState(SendApplyVerifyActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SendApplyVerifyActivity target, Bundle state) {
  }

  public static SendApplyVerifyActivityBundler.Builder build() {
    return new SendApplyVerifyActivityBundler.Builder();
  }

  /**
   * A null intent, or one with no extras, gives a Parser over null whose mContactId returns null.
   */
  public static SendApplyVerifyActivityBundler.Parser parse(Intent intent) {
    return intent == null
        ? new SendApplyVerifyActivityBundler.Parser(null)
        : parse(intent.getExtras());
  }

  public static SendApplyVerifyActivityBundler.Parser parse(Bundle bundle) {
    return new SendApplyVerifyActivityBundler.Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMContactId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTACT_ID);
    }

    public String mContactId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTACT_ID);
    }

    /**
     * Sets the field only when the key exists, so a missing id leaves the field's current value.
     */
    public void into(SendApplyVerifyActivity target) {
      if (hasMContactId()) {
        target.mContactId = mContactId();
      }
    }
  }

  /**
   * Each setter returns this; flags, animations and options affect only how the activity is
   * launched, not the extras.
   */
  public static class Builder {
    private String mContactId;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mContactId(String mContactId) {
      this.mContactId = mContactId;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * When no contact id is set, no key is written, so the receiver's hasMContactId is false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mContactId != null) {
        bundle.putString(Keys.M_CONTACT_ID, mContactId);
      }
      return bundle;
    }

    /**
     * The intent's flags are replaced by the ones from addFlag, ORed together, which default to 0.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SendApplyVerifyActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The animation override applies only when started from an Activity; both ids default to 0,
     * which asks for no transition animation.
     */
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
