/*
 * Creates MyHomeAppsFragment instances and handles their arguments and saved state, with no keys
 * defined, so every bundle involved stays empty. saveState returns the given bundle, or a new one
 * for null, without adding entries. restoreState and Parser.into only check for null and return.
 * Builder.create gives a new fragment an empty Bundle as its arguments.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyHomeAppsFragmentBundler {
  
  public static final String TAG = "MyHomeAppsFragmentBundler";
  
  public static Bundle saveState(MyHomeAppsFragment myHomeAppsFragment, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    
    return bundle;
  }
  
  public static void restoreState(MyHomeAppsFragment myHomeAppsFragment, Bundle savedInstanceState) {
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
    
    public MyHomeAppsFragment create() {
      MyHomeAppsFragment myHomeAppsFragment = new MyHomeAppsFragment();
      myHomeAppsFragment.setArguments(bundle());
      
      return myHomeAppsFragment;
    }
  }
  
  public static class Parser {
    private Bundle bundle;
    
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    
    /**
     * Returns true only when parse was given null. An empty bundle counts as present.
     */
    public boolean isNull() {
      if (bundle == null) return true;
      
      return false;
    }
    
    public void into(MyHomeAppsFragment myHomeAppsFragment) {
      if (isNull()) return;
    }
  }
}
