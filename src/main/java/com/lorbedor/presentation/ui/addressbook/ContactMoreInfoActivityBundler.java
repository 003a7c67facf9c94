/*
 * Carries a ContactCard into ContactMoreInfoActivity as a Parcelable Intent extra. Callers chain
 * the build() setters and end with intent() or start(). The receiving activity calls parse() on
 * its Intent or Bundle, then into() to copy the card onto its mContactCard field. Builder and
 * Parser meet only through the key in Keys, and saveState returns the given Bundle, or a new one,
 * unchanged.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.contact.ContactCard;

public class ContactMoreInfoActivityBundler {
  public static final String TAG = "ContactMoreInfoActivityBundler";

  public static Bundle saveState(ContactMoreInfoActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ContactMoreInfoActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser over a null Bundle; its getters then return null and its into()
    // changes nothing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;
    private ContactCard mContactCard;
    private Bundle options;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mContactCard(ContactCard mContactCard) {
      this.mContactCard = mContactCard;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags combine by bitwise OR, and none can be removed: adding 0x1 then 0x4 leaves 0x5.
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
      // A null card leaves the key out, so hasMContactCard() is then false on the receiving side.
      if (mContactCard != null) {
        bundle.putParcelable(Keys.M_CONTACT_CARD, mContactCard);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ContactMoreInfoActivity.class);
      intent.putExtras(bundle());
      // setFlags overwrites any flags already on the Intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity can override the transition, so other contexts ignore both animation
      // values. Both are 0 when unset.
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

    public boolean hasMContactCard() {
      return !isNull() && bundle.containsKey(Keys.M_CONTACT_CARD);
    }

    public ContactCard mContactCard() {
      return isNull() ? null : bundle.<ContactCard>getParcelable(Keys.M_CONTACT_CARD);
    }

    public void into(ContactMoreInfoActivity target) {
      // A missing key leaves the field as it was, which for a fresh activity is null; setView
      // later dereferences that field.
      if (hasMContactCard()) {
        target.mContactCard = mContactCard();
      }
    }
  }

  public interface Keys {
    String M_CONTACT_CARD = "m_contact_card";
  }
}
