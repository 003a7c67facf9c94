/*
 * Packs and unpacks the fragment's single Session argument. Builder puts the session into a
 * Bundle, and create() makes the fragment with that Bundle as its arguments. Parser reads the
 * Bundle back, and into() assigns the session to the fragment. restoreState does nothing, and
 * saveState only makes sure a non-null Bundle is returned, so no state is carried across
 * recreation.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class ChatHistorySearchFragmentBundler {
  public static final String TAG = "ChatHistorySearchFragmentBundler";

  public static void restoreState(ChatHistorySearchFragment target, Bundle savedState) {
  }

  public static Bundle saveState(ChatHistorySearchFragment target, Bundle state) {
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

  public interface Keys {
    /**
     * Builder and Parser share this key, so both sides must keep the same string.
     */
    String M_SESSION = "m_session";
  }

  public static class Builder {

    private Session mSession;

    private Builder() { }

    public Builder mSession(Session mSession) {
      this.mSession = mSession;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      // A null session leaves the key absent. Then hasMSession returns false and into() keeps the
      // fragment's current value.
      if (mSession != null) {
        bundle.putParcelable(Keys.M_SESSION, mSession);
      }
      return bundle;
    }

    public ChatHistorySearchFragment create() {
      ChatHistorySearchFragment fragment = new ChatHistorySearchFragment();
      fragment.setArguments(bundle());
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
      return !isNull() && bundle.containsKey(Keys.M_SESSION);
    }

    public Session mSession() {
      // A null bundle gives null here instead of throwing.
      return isNull() ? null : bundle.getParcelable(Keys.M_SESSION);
    }

    public void into(ChatHistorySearchFragment target) {
      if (hasMSession()) target.mSession = mSession();
    }
  }
}
