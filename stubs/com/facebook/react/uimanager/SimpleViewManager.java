// Stand-in for the React Native runtime's SimpleViewManager (com.facebook.react), which no reachable registry serves.
package com.facebook.react.uimanager;

import android.view.View;

/** A view manager whose views lay themselves out. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
