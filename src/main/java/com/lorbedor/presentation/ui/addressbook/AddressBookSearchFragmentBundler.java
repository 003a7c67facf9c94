/*
 * Builds and reads the argument Bundle for AddressBookSearchFragment, whose only argument is the
 * select type stored under the m_select_type key. Builder collects the value, and create attaches
 * it as the new fragment's arguments. Parser wraps a possibly null Bundle and copies the value
 * back into a fragment. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class AddressBookSearchFragmentBundler {
  public static final String TAG = "AddressBookSearchFragmentBundler";

  public static Bundle saveState(AddressBookSearchFragment input, Bundle bundle) {
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(AddressBookSearchFragment output, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_SELECT_TYPE="m_select_type";
  }

  public static class Builder {
    /**
     * Boxed so an unset value stays null and bundle() leaves the key out entirely.
     */
    private Integer mSelectType;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType=mSelectType;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if(mSelectType != null) {
        bundle_.putInt("m_select_type", mSelectType);
      }
      return bundle_;
    }

    public AddressBookSearchFragment create() {
      AddressBookSearchFragment f = new AddressBookSearchFragment();
      f.setArguments(bundle());
      return f;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMSelectType() {
      // A null bundle counts as having no select type.
      return !isNull() && this.bundle.containsKey("m_select_type");
    }

    public int mSelectType(int defaultValue) {
      // With a null bundle the caller's default is returned unchanged.
      return !isNull() ? this.bundle.getInt("m_select_type", defaultValue) : defaultValue;
    }

    public void into(AddressBookSearchFragment output) {
      // Overwrites only when the key exists, so a fragment created without the argument keeps its
      // field default.
      if(hasMSelectType()) {
        output.mSelectType = mSelectType(output.mSelectType);
      }
    }
  }
}
