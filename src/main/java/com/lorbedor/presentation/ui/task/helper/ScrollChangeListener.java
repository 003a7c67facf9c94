package com.lorbedor.presentation.ui.task.helper;

import android.view.View;

/**
 * Told when a scrolling layout moves; isScrollFinish is true once the scroll has come to rest.
 */
public interface ScrollChangeListener {

    void onScrollChanged(View v, int l, int t, int oldl, int oldt, boolean isScrollFinish);
}
