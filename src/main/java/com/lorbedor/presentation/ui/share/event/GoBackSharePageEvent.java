package com.lorbedor.presentation.ui.share.event;

/**
 * Posted when the user chooses to go back to the app that shared content in.
 */
public class GoBackSharePageEvent {
}
