/*
 * Packs a ChatHistoryTimelineFragment's two arguments, the session and the message to open at,
 * into a Bundle and reads them back into the fragment's fields. Builder collects the values, and
 * create() makes the fragment with them as its arguments. Parser wraps a Bundle, and into() copies
 * each value the Bundle contains. saveState stores nothing and only guarantees a non-null Bundle,
 * and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public class ChatHistoryTimelineFragmentBundler {
  public static final String TAG = "ChatHistoryTimelineFragmentBundler";

  /**
   * bundle() and Parser use the same strings as literals, so a key renamed here must also change
   * below.
   */
  public interface Keys {
    String M_SESSION = "m_session";
    String M_SESSION_MSG_ENTITY = "m_session_msg_entity";
  }

  public static Bundle saveState(ChatHistoryTimelineFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ChatHistoryTimelineFragment target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static class Builder {
    private Session mSession;

    private SessionMsgEntity mSessionMsgEntity;

    private Builder() {
    }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Builder mSessionMsgEntity(SessionMsgEntity mSessionMsgEntity) {
      this.mSessionMsgEntity = mSessionMsgEntity;
      return this;
    }

    public Bundle bundle() {
      Bundle b = new Bundle();
      // Null values are left out entirely, so Parser's has-checks report them as absent rather
      // than as present but null.
      if (mSession != null)
        b.putParcelable("m_session", mSession);
      if (mSessionMsgEntity != null)
        b.putParcelable("m_session_msg_entity", mSessionMsgEntity);
      return b;
    }

    public ChatHistoryTimelineFragment create() {
      ChatHistoryTimelineFragment fragment = new ChatHistoryTimelineFragment();
      Bundle b = bundle();
      fragment.setArguments(b);
      return fragment;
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
      // This returns null both for a null Bundle and for a missing key.
      return isNull() ? null : (Session) bundle.getParcelable("m_session");
    }

    public boolean hasMSessionMsgEntity() {
      return !isNull() && bundle.containsKey("m_session_msg_entity");
    }

    public SessionMsgEntity mSessionMsgEntity() {
      return isNull() ? null : (SessionMsgEntity) bundle.getParcelable("m_session_msg_entity");
    }

    public void into(ChatHistoryTimelineFragment target) {
      // A field is only overwritten when its key exists, so a missing argument leaves the field's
      // current value in place.
      if (hasMSession()) target.mSession = mSession();
      if (hasMSessionMsgEntity()) target.mSessionMsgEntity = mSessionMsgEntity();
    }
  }
}
