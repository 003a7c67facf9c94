/*
 * Builds and parses the launch Intent for ChatHistoryTimelineActivity. Builder collects the
 * session, the message entity, intent flags, launch options and transition animations. bundle()
 * stores the non-null arguments under fixed keys, intent() puts them into an explicit Intent with
 * the flags, and start() launches it. Parser reads the extras back, and into() copies whichever
 * values are present into the activity. restoreState and saveState keep no extra state.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public class ChatHistoryTimelineActivityBundler {
  public static final String TAG = "ChatHistoryTimelineActivityBundler";

  public static void restoreState(ChatHistoryTimelineActivity target, Bundle savedState) {
  }

  public static Bundle saveState(ChatHistoryTimelineActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder writes and Parser reads under these same strings; renaming one side alone would lose
   * the argument.
   */
  public interface Keys {
    String M_SESSION = "m_session";
    String M_SESSION_MSG_ENTITY = "m_session_msg_entity";
  }

  public static class Builder {

    private Session mSession;
    private SessionMsgEntity mSessionMsgEntity;
    private int flags;
    private Bundle options;
    /**
     * Both animation resources default to 0, which Android treats as no animation for that
     * direction.
     */
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() { }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Builder mSessionMsgEntity(SessionMsgEntity mSessionMsgEntity) {
      this.mSessionMsgEntity = mSessionMsgEntity;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are combined with OR, so repeated calls add up; for example, addFlag(1) then
      // addFlag(4) leaves 5.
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

      if (mSession != null) {
        bundle.putParcelable(Keys.M_SESSION, mSession);
      }
      if (mSessionMsgEntity != null) {
        bundle.putParcelable(Keys.M_SESSION_MSG_ENTITY, mSessionMsgEntity);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatHistoryTimelineActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent, so only flags added through addFlag are set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options Bundle is passed to startActivity only when options() was given one.
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }

      // The transition override applies only when the context is an Activity; other contexts
      // launch with the default animation.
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
      return !isNull() && bundle.containsKey(Keys.M_SESSION);
    }

    public Session mSession() {
      return isNull() ? null : bundle.getParcelable(Keys.M_SESSION);
    }

    public boolean hasMSessionMsgEntity() {
      return !isNull() && bundle.containsKey(Keys.M_SESSION_MSG_ENTITY);
    }

    public SessionMsgEntity mSessionMsgEntity() {
      return isNull() ? null : bundle.getParcelable(Keys.M_SESSION_MSG_ENTITY);
    }

    /**
     * Keys missing from the bundle leave the matching fields unchanged.
     */
    public void into(ChatHistoryTimelineActivity target) {
      if (hasMSession()) target.mSession = mSession();
      if (hasMSessionMsgEntity()) target.mSessionMsgEntity = mSessionMsgEntity();
    }
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser with a null bundle, so every has-check returns false and every
    // getter returns null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }
}
