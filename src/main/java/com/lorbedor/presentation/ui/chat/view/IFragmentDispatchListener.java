package com.lorbedor.presentation.ui.chat.view;

import android.view.MotionEvent;

/**
 * Lets a fragment see its host activity's touch events before they are dispatched.
 */
public interface IFragmentDispatchListener {

    /**
     * 1 consumes the event, any other positive value drops it, zero or a negative value lets the
     * activity dispatch it as usual.
     */
    int dispatchTouchEvent(MotionEvent ev);
}
