// Stand-in for the React Native runtime's ViewManager (com.facebook.react), which no reachable registry serves.
package com.facebook.react.uimanager;

import android.view.View;

/** Makes the native views that JavaScript names by getName(). */
public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public final T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
