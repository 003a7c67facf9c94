/*
 * Creates the pager fragment with its session stored in the arguments bundle and reads that
 * session back. Builder.create attaches bundle() as the fragment's arguments. Parser.into copies
 * the session into mSession only when the key is present and leaves the field untouched otherwise.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class ChatHistoryPagerFragmentBundler {
  public static final String TAG = "ChatHistoryPagerFragmentBundler";

  /**
   * Returns the given bundle, or a new empty one when it is null, writing none of the fragment's
   * state.
   */
  public static Bundle saveState(ChatHistoryPagerFragment target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(ChatHistoryPagerFragment target, Bundle savedState) {
    if (savedState == null) {
      return;
    }

  }


  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
    /**
     * Must match between Builder.bundle and Parser. A null session is never written, so
     * hasMSession then reports false.
     */
    String M_SESSION = "m_session";
  }
  
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
    
  }

  public static class Builder {
    private Session mSession;


    private Builder() {
    }

    public ChatHistoryPagerFragmentBundler.Builder mSession(Session value) {
      mSession = value;
      return this;
    }


    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSession != null) {
          bundle.putParcelable(Keys.M_SESSION, mSession);
      }

      return bundle;
    }

    public ChatHistoryPagerFragment create() {
      ChatHistoryPagerFragment fragment = new ChatHistoryPagerFragment();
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
      return isNull() ? null : (Session) bundle.getParcelable(Keys.M_SESSION);
      
    }
  
    
    
    public void into(ChatHistoryPagerFragment target) { 

      if (hasMSession()) {
         target.mSession = mSession();
      }
  
    }

  }

}
