package com.lorbedor.presentation.rxlifecycle;

/**
 * Lifecycle events of a presenter, forwarded from its activity or fragment.
 */
public enum PresenterEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
