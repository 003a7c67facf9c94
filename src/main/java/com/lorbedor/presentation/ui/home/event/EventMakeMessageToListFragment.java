package com.lorbedor.presentation.ui.home.event;

/**
 * Asks the messages tab to show its chat list page.
 */
public class EventMakeMessageToListFragment {
}
