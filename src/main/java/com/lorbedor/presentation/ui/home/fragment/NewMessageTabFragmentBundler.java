/*
 * Creates NewMessageTabFragment instances and handles their arguments and saved state, with no
 * keys defined, so every bundle involved stays empty. saveState hands back the given bundle, or a
 * new one when it is null, without writing entries. restoreState and Parser.into stop after their
 * null check. Builder.create sets an empty Bundle as the new fragment's arguments.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class NewMessageTabFragmentBundler {
  
  public static final String TAG = "NewMessageTabFragmentBundler";
  
  public static Bundle saveState(NewMessageTabFragment newMessageTabFragment, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    
    return bundle;
  }
  
  public static void restoreState(NewMessageTabFragment newMessageTabFragment,
      Bundle savedInstanceState) {
    if (savedInstanceState == null) return;
  }
  
  public static Builder build() {
    return new Builder();
  }
  
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }
  
  public interface Keys {
  }
  
  public static class Builder {
    
    /**
     * The constructor is private, so a Builder can only be obtained through build().
     */
    private Builder() {
    }
    
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      
      return bundle;
    }
    
    public NewMessageTabFragment create() {
      NewMessageTabFragment newMessageTabFragment = new NewMessageTabFragment();
      newMessageTabFragment.setArguments(bundle());
      
      return newMessageTabFragment;
    }
  }
  
  public static class Parser {
    private Bundle bundle;
    
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    
    /**
     * Returns true only when parse received null, so an empty bundle still counts as present.
     */
    public boolean isNull() {
      if (bundle == null) return true;
      
      return false;
    }
    
    public void into(NewMessageTabFragment newMessageTabFragment) {
      if (isNull()) return;
    }
  }
}
