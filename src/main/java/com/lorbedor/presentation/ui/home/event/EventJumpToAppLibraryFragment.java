package com.lorbedor.presentation.ui.home.event;

/**
 * Asks the home screen to switch to the app library.
 */
public class EventJumpToAppLibraryFragment {
}
