/*
 * Builds and reads arguments for ContactSearchFragment, which declares no argument keys. The
 * builder attaches an empty Bundle as the new fragment's arguments. saveState only guarantees a
 * non-null Bundle, and restoreState and Parser.into do nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class ContactSearchFragmentBundler {
  public static final String TAG = "ContactSearchFragmentBundler";

  public interface Keys {
  }


  public static Bundle saveState(ContactSearchFragment object, Bundle state) {
    // Returns the given Bundle unchanged and creates one only when it is null, since no fields are
    // saved.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(ContactSearchFragment object, Bundle state) {
  }

  public static class Builder {

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      return bundle;
    }

    public ContactSearchFragment create() {
      ContactSearchFragment fragment = new ContactSearchFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Reports only whether a Bundle was supplied; with no keys declared there is nothing else to
     * check.
     */
    public boolean isNull() {
      return bundle == null;
    }


    public void into(ContactSearchFragment target) {

    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
}
