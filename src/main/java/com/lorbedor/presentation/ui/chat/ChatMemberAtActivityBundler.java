/*
 * Builds the launch Intent for ChatMemberAtActivity with the session as an extra, and reads that
 * extra back into the activity's field. Builder holds the session along with intent flags,
 * transition animations and start options. start() builds the intent, launches it, and then
 * applies the animations when the context is an Activity. Parser accepts either a Bundle or an
 * Intent, and treats a null Intent like a null Bundle.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class ChatMemberAtActivityBundler {
  public static final String TAG = "ChatMemberAtActivityBundler";

  public interface Keys {
    String M_SESSION = "m_session";
  }

  public static Bundle saveState(ChatMemberAtActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ChatMemberAtActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static Parser parse(Intent intent) {
    // A null Intent yields a Parser over null, so isNull() is true, hasMSession() is false and
    // mSession() returns null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private Session mSession;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls accumulate; for example, 0x1 then 0x4 gives
      // 0x5.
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
      Bundle b = new Bundle();
      if (mSession != null)
        b.putParcelable("m_session", mSession);
      return b;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatMemberAtActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // When no options were set, the one-argument startActivity overload is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so from any other Context the animation
      // values are ignored. With both left at 0, the transition animation is turned off.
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

    public boolean hasMSession() {
      return !isNull() && bundle.containsKey("m_session");
    }

    public Session mSession() {
      return isNull() ? null : (Session) bundle.getParcelable("m_session");
    }

    public void into(ChatMemberAtActivity target) {
      // When the extra is missing, mSession keeps its current value.
      if (hasMSession()) target.mSession = mSession();
    }
  }
}
