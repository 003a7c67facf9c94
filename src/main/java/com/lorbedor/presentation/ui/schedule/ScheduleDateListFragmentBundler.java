/*
 * Packs the schedule date list fragment's six optional arguments into a Bundle and reads them
 * back. Builder collects values, bundle() writes only the ones that were set, and create()
 * attaches that bundle as a new fragment's arguments. On the reading side, parse() wraps a bundle
 * in a Parser whose has and get pairs tolerate a null bundle, and into() copies the present values
 * onto the fragment's fields. saveState and restoreState keep no fragment state.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleDateListFragmentBundler {
  public static final String TAG = "ScheduleDateListFragmentBundler";

  public interface Keys {
    String CLAZZ = "clazz";
    String ID = "id";
    String TYPE = "type";
    String ROLE_TYPE = "role_type";
    String CONTACT_LIST = "contact_list";
    String MEMBERS = "members";
  }

  /**
   * Returns the given state, or a new empty Bundle when it is null; no field of target is written
   * into it.
   */
  public static Bundle saveState(ScheduleDateListFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Reads nothing back, matching saveState, which stores nothing.
   */
  public static void restoreState(ScheduleDateListFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {

    private Class clazz;

    private String id;

    /**
     * Boxed so that null means never set; bundle() skips nulls, so an unset type is absent from
     * the bundle rather than stored as 0.
     */
    private Integer type;

    private Integer roleType;

    private ArrayList<Contact> contactList;

    private ArrayList<Contact> members;

    private Builder() {
    }

    public ScheduleDateListFragmentBundler.Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public ScheduleDateListFragmentBundler.Builder id(String id) {
      this.id = id;
      return this;
    }

    public ScheduleDateListFragmentBundler.Builder type(int type) {
      this.type = type;
      return this;
    }

    public ScheduleDateListFragmentBundler.Builder roleType(int roleType) {
      this.roleType = roleType;
      return this;
    }

    public ScheduleDateListFragmentBundler.Builder contactList(
        ArrayList<Contact> contactList) {
      this.contactList = contactList;
      return this;
    }

    public ScheduleDateListFragmentBundler.Builder members(
        ArrayList<Contact> members) {
      this.members = members;
      return this;
    }

    /**
     * Each field is written only when non-null, so the Parser's has checks can tell set values
     * from omitted ones; the literal keys here must stay equal to the Keys constants and to the
     * Parser's keys.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (clazz != null) {
        bundle.putSerializable("clazz", clazz);
      }
      if (id != null) {
        bundle.putString("id", id);
      }
      if (type != null) {
        bundle.putInt("type", type);
      }
      if (roleType != null) {
        bundle.putInt("role_type", roleType);
      }
      if (contactList != null) {
        bundle.putParcelableArrayList("contact_list", contactList);
      }
      if (members != null) {
        bundle.putParcelableArrayList("members", members);
      }
      return bundle;
    }

    public ScheduleDateListFragment create() {
      ScheduleDateListFragment scheduleDateListFragment = new ScheduleDateListFragment();
      scheduleDateListFragment.setArguments(bundle());
      return scheduleDateListFragment;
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

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey("clazz");
    }

    public Class clazz() {
      // Yields null when the key is absent; otherwise the stored Serializable goes through
      // Utils.silentCast with the expected class name, a null fallback and TAG.
      return hasClazz() ? ((Class) Utils.<Class>silentCast("clazz", bundle.getSerializable("clazz"), "java.lang.Class", null, TAG)) : null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey("id");
    }

    public String id() {
      // Unlike clazz(), this does not check hasId(), so a missing key also gives null through
      // Bundle.getString.
      return isNull() ? null : bundle.getString("id");
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey("type");
    }

    public int type(int defValue) {
      // Falls back to defValue both for a null bundle and for a missing key; for example, type(5)
      // on a bundle without "type" returns 5.
      return !isNull() ? bundle.getInt("type", defValue) : defValue;
    }

    public boolean hasRoleType() {
      return !isNull() && bundle.containsKey("role_type");
    }

    public int roleType(int defValue) {
      return !isNull() ? bundle.getInt("role_type", defValue) : defValue;
    }

    public boolean hasContactList() {
      return !isNull() && bundle.containsKey("contact_list");
    }

    public ArrayList<Contact> contactList() {
      return isNull() ? null : bundle.<Contact>getParcelableArrayList("contact_list");
    }

    public boolean hasMembers() {
      return !isNull() && bundle.containsKey("members");
    }

    public ArrayList<Contact> members() {
      return isNull() ? null : bundle.<Contact>getParcelableArrayList("members");
    }

    /**
     * Overwrites only the fields whose key is present, so a bundle holding only "id" changes
     * target.id and leaves the other five fields as they were; type and roleType pass the field's
     * current value as the default.
     */
    public void into(ScheduleDateListFragment target) {
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
      if (hasType()) {
        target.type = type(target.type);
      }
      if (hasRoleType()) {
        target.roleType = roleType(target.roleType);
      }
      if (hasContactList()) {
        target.contactList = contactList();
      }
      if (hasMembers()) {
        target.members = members();
      }
    }
  }
}
