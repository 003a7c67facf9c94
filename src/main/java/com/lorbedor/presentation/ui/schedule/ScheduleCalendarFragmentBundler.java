/*
 * Moves the fragment's five optional arguments into and out of a Bundle under fixed keys. Builder
 * keeps each value in a nullable field and writes only the values that were set; create attaches
 * that bundle as the arguments of a new fragment. Parser wraps a bundle that may be null, and its
 * into method copies only the keys that are present, so absent ones leave the fragment's field
 * values as they are. saveState and restoreState keep no extra state: saveState only returns the
 * given bundle, or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleCalendarFragmentBundler {
  public static final String TAG = "ScheduleCalendarFragmentBundler";

  /**
   * These keys are shared by Builder and Parser. Renaming one means bundles written under the old
   * key are no longer read.
   */
  public interface Keys {
    String M_TYPE = "m_type";
    String CONTACT_LIST = "contact_list";
    String CLAZZ = "clazz";
    String ID = "id";
    String LIST_TYPE = "list_type";
  }

  public static Bundle saveState(ScheduleCalendarFragment state, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(ScheduleCalendarFragment state, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public static class Builder {
    /**
     * The boxed type lets null mean "not set", so mType(0) still writes an explicit 0 to the
     * bundle.
     */
    private Integer mType;

    private ArrayList<Contact> contactList;

    private Class clazz;

    private String id;

    private Integer listType;

    private Builder() {
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder contactList(ArrayList<Contact> contactList) {
      this.contactList = contactList;
      return this;
    }

    public Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder listType(int listType) {
      this.listType = listType;
      return this;
    }

    /**
     * Each call builds a new Bundle. Null values are left out, so clazz(null) stores no key at
     * all.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }
      if (contactList != null) {
        bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
      }
      if (clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (id != null) {
        bundle.putString(Keys.ID, id);
      }
      if (listType != null) {
        bundle.putInt(Keys.LIST_TYPE, listType);
      }
      return bundle;
    }

    public ScheduleCalendarFragment create() {
      ScheduleCalendarFragment fragment = new ScheduleCalendarFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedInstanceState) {
      this.bundle = savedInstanceState;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    /**
     * The default is returned when there is no bundle or the key is missing.
     */
    public int mType(int defaultValue) {
      return isNull()  ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
    }

    public boolean hasContactList() {
      return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
    }

    public ArrayList<Contact> contactList() {
      return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.CONTACT_LIST);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public Class clazz() {
      // Returns null when the key is absent; otherwise the stored value is passed through
      // Utils.silentCast with the expected type name.
      return !hasClazz() ? null : Utils.silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      return isNull() ? null : bundle.getString(Keys.ID);
    }

    public boolean hasListType() {
      return !isNull() && bundle.containsKey(Keys.LIST_TYPE);
    }

    public int listType(int defaultValue) {
      return isNull()  ? defaultValue : bundle.getInt(Keys.LIST_TYPE, defaultValue);
    }

    /**
     * Presence is checked before each read, so a missing key leaves the field unchanged. For a
     * bundle holding only list_type = 2, listType becomes 2, mType keeps its value and the other
     * fields are left as they were.
     */
    public void into(ScheduleCalendarFragment state) {
      if (hasMType()) {
        state.mType = mType(state.mType);
      }
      if (hasContactList()) {
        state.contactList = contactList();
      }
      if (hasClazz()) {
        state.clazz = clazz();
      }
      if (hasId()) {
        state.id = id();
      }
      if (hasListType()) {
        state.listType = listType(state.listType);
      }
    }
  }
}
