package com.lorbedor.presentation.ui.reactnative.event;

/**
 * Asks the open React Native screen to close.
 */
public class ExitRnActivityEvent {
}
