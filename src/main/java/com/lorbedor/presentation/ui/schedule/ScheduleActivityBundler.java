/*
 * Carries ScheduleActivity's launch arguments through Intent extras. Builder collects optional
 * values and writes only those that were set, under the names in Keys, then starts the activity
 * with its flags, options and transition. Parser reads the values back from a Bundle or Intent,
 * and into copies only keys that are present onto the activity's fields. A null Bundle or Intent
 * yields a Parser whose getters return the default or null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleActivityBundler {

  public static final String TAG = "ScheduleActivityBundler";

  /**
   * Extra names shared by Builder.bundle and Parser; a name changed on one side is no longer found
   * by the other.
   */
  public interface Keys {
    String ROLE_TYPE = "role_type";
    String LIST_TYPE = "list_type";
    String COLLEAGUE_LIST = "colleague_list";
    String MEMBER_LIST = "member_list";
    String CLAZZ = "clazz";
    String ID = "id";
  }

  public static class Parser {

    /**
     * Null when parsing a null intent or one without extras; each getter checks isNull first.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasRoleType() {
      return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
    }

    public int roleType(int defaultValue) {
      // The default is used both when the bundle is null and when the key is missing.
      return isNull() ? defaultValue : bundle.getInt(Keys.ROLE_TYPE, defaultValue);
    }

    public boolean hasListType() {
      return !isNull() && bundle.containsKey(Keys.LIST_TYPE);
    }

    public int listType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.LIST_TYPE, defaultValue);
    }

    public boolean hasColleagueList() {
      return !isNull() && bundle.containsKey(Keys.COLLEAGUE_LIST);
    }

    public ArrayList<com.lorbedor.data.model.local.Contact> colleagueList() {
      // Null for a null bundle or a missing key.
      return isNull() ? null : bundle.getParcelableArrayList(Keys.COLLEAGUE_LIST);
    }

    public boolean hasMemberList() {
      return !isNull() && bundle.containsKey(Keys.MEMBER_LIST);
    }

    public ArrayList<com.lorbedor.data.model.local.Contact> memberList() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.MEMBER_LIST);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    public java.lang.Class clazz() {
      // Unlike the other getters, this one reads only when the key exists; the stored Serializable
      // is handed to Utils.silentCast with Class's name and TAG.
      return hasClazz() ? Utils.<java.lang.Class>silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), java.lang.Class.class.getName(), null, TAG) : null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public java.lang.String id() {
      return isNull() ? null : bundle.getString(Keys.ID);
    }

    /**
     * A field changes only when its key is present, so a missing extra keeps the activity's
     * initializer, e.g. roleType stays 0; the current field value also serves as the getInt
     * default.
     */
    public void into(com.lorbedor.presentation.ui.schedule.ScheduleActivity target) {
      if (hasRoleType()) {
        target.roleType = roleType(target.roleType);
      }
      if (hasListType()) {
        target.listType = listType(target.listType);
      }
      if (hasColleagueList()) {
        target.colleagueList = colleagueList();
      }
      if (hasMemberList()) {
        target.memberList = memberList();
      }
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
    }
  }

  public static class Builder {
    /**
     * Boxed Integer so an unset value stays null and is left out of the bundle; an explicit 0 is
     * still written.
     */
    private Integer roleType;
    private Integer listType;
    private ArrayList<com.lorbedor.data.model.local.Contact> colleagueList;
    private ArrayList<com.lorbedor.data.model.local.Contact> memberList;
    private Class clazz;
    private String id;
    /**
     * addFlag ORs into this value, and intent applies it with setFlags, replacing any flags the
     * Intent had.
     */
    private int flags;
    /**
     * Both animation ids stay 0 unless set and are passed as-is to overridePendingTransition.
     */
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {}

    public Builder roleType(int roleType) {
      this.roleType = roleType;
      return this;
    }

    public Builder listType(int listType) {
      this.listType = listType;
      return this;
    }

    public Builder colleagueList(ArrayList<com.lorbedor.data.model.local.Contact> colleagueList) {
      this.colleagueList = colleagueList;
      return this;
    }

    public Builder memberList(ArrayList<com.lorbedor.data.model.local.Contact> memberList) {
      this.memberList = memberList;
      return this;
    }

    public Builder clazz(java.lang.Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder id(java.lang.String id) {
      this.id = id;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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
      // Only non-null values are written, so a Builder with nothing set produces an empty bundle.
      Bundle bundle = new Bundle();
      if (roleType != null) {
        bundle.putInt(Keys.ROLE_TYPE, roleType);
      }
      if (listType != null) {
        bundle.putInt(Keys.LIST_TYPE, listType);
      }
      if (colleagueList != null) {
        bundle.putParcelableArrayList(Keys.COLLEAGUE_LIST, colleagueList);
      }
      if (memberList != null) {
        bundle.putParcelableArrayList(Keys.MEMBER_LIST, memberList);
      }
      if (clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (id != null) {
        bundle.putString(Keys.ID, id);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.schedule.ScheduleActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // options selects the two-argument startActivity; the transition override is applied only
      // when the context is an Activity.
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

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or an intent with no extras, both end in a Parser over null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static Bundle saveState(ScheduleActivity injectedTarget, Bundle state) {
    // Returns the given state, or a new empty Bundle when it is null; nothing from injectedTarget
    // is written.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Reads nothing, so the activity's arguments come only from the intent.
   */
  public static void restoreState(ScheduleActivity target, Bundle state) {
  }
}
