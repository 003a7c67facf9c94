/*
 * Packs the launch arguments of GroupSettingActivity, an int type, a group id and a parcelable
 * Session, into Intent extras and reads them back into the activity's fields. Builder collects
 * those values plus intent flags, start options and transition animations, then builds the Intent
 * and starts the activity. Parser, reached through parse(Bundle) or parse(Intent), copies only the
 * keys it finds into the target through into. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class GroupSettingActivityBundler {
  public static final String TAG = "GroupSettingActivityBundler";

  public interface Keys {
    String M_TYPE = "m_type";

    String M_GROUP_ID = "m_group_id";

    String M_SESSION = "m_session";
  }

  public static Bundle saveState(GroupSettingActivity target, Bundle state) {
    Bundle result = state;
    if (result == null) {
      result = new Bundle();
    }
    return result;
  }

  public static void restoreState(GroupSettingActivity target, Bundle state) {
    return;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, whose has-methods all return false and whose getters
    // return defaults or null, so into changes nothing.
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

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    public int mType(int defaultReturn) {
      return isNull() ? defaultReturn : bundle.getInt(Keys.M_TYPE, defaultReturn);
    }

    public boolean hasMGroupId() {
      return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
    }

    public String mGroupId() {
      return isNull() ? null : bundle.getString(Keys.M_GROUP_ID);
    }

    public boolean hasMSession() {
      return !isNull() && bundle.containsKey(Keys.M_SESSION);
    }

    public Session mSession() {
      // The cast means a value of another type stored under this key throws ClassCastException.
      return isNull() ? null : (Session) bundle.getParcelable(Keys.M_SESSION);
    }

    public void into(GroupSettingActivity target) {
      if (hasMType()) {
        target.mType = mType(target.mType);
      }
      if (hasMGroupId()) {
        target.mGroupId = mGroupId();
      }
      if (hasMSession()) {
        target.mSession = mSession();
      }
      return;
    }
  }

  public static class Builder {
    /**
     * Boxed so an unset type writes no key and the activity keeps its own default.
     */
    private Integer mType;

    private String mGroupId;

    private Session mSession;

    private int flags;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder mGroupId(String mGroupId) {
      this.mGroupId = mGroupId;
      return this;
    }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; for example, adding 0x1 then 0x4 gives 0x5.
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
      Bundle bundle = new Bundle();
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }
      if (mGroupId != null) {
        bundle.putString(Keys.M_GROUP_ID, mGroupId);
      }
      if (mSession != null) {
        bundle.putParcelable(Keys.M_SESSION, mSession);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GroupSettingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set; with no addFlag calls
      // it sets 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed only when provided, which picks the two-argument startActivity.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; with a plain Context the activity starts
      // without it, and animation fields that were never set stay 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
