package com.lorbedor.presentation.ui.home.event;

/**
 * Asks the home screen to check for a new version and show the upgrade dialog.
 */
public class ShowUpdateDialogEvent {
}
