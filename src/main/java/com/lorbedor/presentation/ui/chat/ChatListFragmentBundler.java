/*
 * Has the same builder and parser shape as the other bundlers, but ChatListFragment takes no
 * arguments. bundle() always returns an empty Bundle, create() sets that empty Bundle as the
 * fragment's arguments, and into() and restoreState copy nothing.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

public class ChatListFragmentBundler {
  public static final String TAG = "ChatListFragmentBundler";

  public interface Keys {
  }

  public static Bundle saveState(ChatListFragment target, Bundle state) {
    // A null state is replaced by a new Bundle, so callers always get a non-null Bundle back.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ChatListFragment target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle b = new Bundle();
      return b;
    }

    public ChatListFragment create() {
      ChatListFragment fragment = new ChatListFragment();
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

    public void into(ChatListFragment target) {
    }
  }
}
