/*
 * Maps the app bar's vertical offset to expanded, collapsed or in-between by comparing it with the
 * total scroll range, forwarding every offset to one callback and only transitions to the other.
 */
package com.lorbedor.app.interfaces;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开、折叠、中间三种状态，状态变化时才回调
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so the first report of a fully expanded or collapsed bar fires
     * onStateChanged while a first report in between does not.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The per-offset callback runs on every call, before the state check.
        onOffsetChanged(appBarLayout);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * 每次偏移变化都回调
     */
    public abstract void onOffsetChanged(AppBarLayout appBarLayout);
}
