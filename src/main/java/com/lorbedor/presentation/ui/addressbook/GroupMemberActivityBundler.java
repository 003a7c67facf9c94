/*
 * Moves the launch arguments of GroupMemberActivity through a Bundle. Builder collects optional
 * values, writes only the ones set into a Bundle or Intent, and can start the activity with flags,
 * options and transition animations. Parser reads a Bundle or an Intent's extras and, through
 * into, copies only the keys present onto the activity's fields. saveState and restoreState keep
 * no fields, so these arguments are not kept in saved instance state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.group.GroupDetail;

import in.workarounds.bundler.annotations.Utils;

public class GroupMemberActivityBundler {
  public static final String TAG = "GroupMemberActivityBundler";

  /**
   * Bundle keys shared by Builder and Parser; changing one breaks reading of intents written with
   * the old key.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TYPE = "m_type";

    String M_GROUP_ID = "m_group_id";

    String M_GROUP_DETAIL = "m_group_detail";
  }

  public static Bundle saveState(GroupMemberActivity target, Bundle state) {
    @SuppressWarnings("all")
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(GroupMemberActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose getters return null or the default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    /**
     * Boxed so an unset type can be told apart from 0 (CHAT) and left out of the bundle.
     */
    private Integer mType;

    private String mGroupId;

    private GroupDetail mGroupDetail;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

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

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder mGroupDetail(GroupDetail mGroupDetail) {
      this.mGroupDetail = mGroupDetail;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add flags and never clear earlier ones.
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
      // Each value is written only when non-null, so a null argument is left out of the bundle
      // rather than stored as null.
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if (mGroupDetail != null) {
        bundle.putParcelable(Keys.M_GROUP_DETAIL, mGroupDetail);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GroupMemberActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // Extra options are passed only when set. The transition override runs only for an Activity
      // context, with 0 for any animation that was not set.
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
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

    public boolean isNull(){
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Returns null when the key is absent; otherwise silentCast turns the stored Serializable
      // into a Class, with null as its fallback value.
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(int defaultValue) {
      // The caller's default is returned when there is no bundle or no key; into passes the
      // field's current value, so it stays unchanged.
      return !isNull() ? bundle.getInt(Keys.M_TYPE, defaultValue) : defaultValue;
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      return isNull() ? null : bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMGroupDetail() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_DETAIL);
    }

    public GroupDetail mGroupDetail() {
      return isNull() ? null : bundle.<GroupDetail>getParcelable(Keys.M_GROUP_DETAIL);
    }

    public void into(GroupMemberActivity target) {
      // Every field is guarded by its has-check, so keys missing from the bundle leave the
      // activity's existing values as they are.
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMType()) {
        target.mType = mType(target.mType);
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasMGroupDetail()) {
        target.mGroupDetail = mGroupDetail();
      }
    }
  }
}
