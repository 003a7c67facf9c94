/*
 * Bundler helper for ShareFolderMemberForCreateActivity. Builder packs the optional member list
 * into an intent under Keys.M_MEMBERS and starts the activity. Parser reads that list back and
 * writes it into the activity's mMembers field. No instance state is saved or restored.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class ShareFolderMemberForCreateActivityBundler {
  public static final String TAG = "ShareFolderMemberForCreateActivityBundler";

  public interface Keys {
    String M_MEMBERS = "m_members";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    return parse(intent == null ?  null : intent.getExtras());
  }

  /**
   * No fields are marked for saving, so this only guarantees a non-null Bundle, creating one when
   * state is null.
   */
  public static Bundle saveState(
    com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity activity,
    Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(
    com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity activity,
    Bundle savedState) {
  }

  public static class Builder {
    private ArrayList<com.lorbedor.data.model.net.knowledge.FolderMember> mMembers;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;
    private Builder() { }

    public Builder mMembers(ArrayList<com.lorbedor.data.model.net.knowledge.FolderMember> mMembers) {
      this.mMembers = mMembers;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so repeated calls combine rather than replace each other.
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
      Bundle args = new Bundle();
      // A null list leaves the key out entirely, which makes Parser.hasMMembers false on the
      // receiving side.
      if (mMembers != null)
      args.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
      return args;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated value, which is 0 when
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // options, when set, is passed to startActivity as the activity-options bundle.
      if (options == null)
        context.startActivity(intent(context));
      else
        context.startActivity(intent(context), options);

      // The transition override needs an Activity; with the default resource ids of 0, no
      // animation is applied.
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasMMembers() {
      return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
    }

    public ArrayList<com.lorbedor.data.model.net.knowledge.FolderMember> mMembers() {
      // Returns null both for a null bundle and for a missing key.
      return isNull() ? null :bundle.getParcelableArrayList(Keys.M_MEMBERS);
    }

    public void into(com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity target) {
      // When the key is absent, the target field is left as it was rather than set to null.
      if (hasMMembers()) {
        target.mMembers = mMembers();
      }
    }
  }
}
