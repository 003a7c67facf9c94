package com.lorbedor.presentation.ui.other.event;

/**
 * Asks the open web view screens to close.
 */
public class FinishWebViewEvent {
}
