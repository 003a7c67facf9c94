/*
 * Carries a contact id string into ContactDetailActivity through Intent extras. Callers chain the
 * build() setters and finish with intent() or start(). The receiving activity calls parse() on its
 * Intent or Bundle, then into() to copy the id onto its mContactId field. Builder and Parser meet
 * only through the key in Keys.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContactDetailActivityBundler {
  public static final String TAG = "ContactDetailActivityBundler";

  public static Bundle saveState(ContactDetailActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ContactDetailActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser over a null Bundle, so isNull() is true and every getter
    // returns null instead of throwing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private String mContactId;
    private int flags;
    private Bundle options;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mContactId(String mContactId) {
      this.mContactId = mContactId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with bitwise OR, and none can be removed: adding 0x1 then 0x4 leaves 0x5.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null id leaves the key out, so the Parser then reports hasMContactId() as false.
      if (mContactId != null) {
        bundle.putString(Keys.M_CONTACT_ID, mContactId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ContactDetailActivity.class);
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
      // Only an Activity can override the transition, so other contexts ignore the animation
      // values. Both values are 0 when unset.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasMContactId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTACT_ID);
    }

    public String mContactId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTACT_ID);
    }

    public void into(ContactDetailActivity target) {
      // Assignment happens only when the key exists, so a missing extra leaves the field's current
      // value in place.
      if (hasMContactId()) {
        target.mContactId = mContactId();
      }
    }
  }

  public interface Keys {
    String M_CONTACT_ID = "m_contact_id";
  }
}
