package com.lorbedor.presentation.ui.app.event;

/**
 * Posted after an app changes, so the lists of apps load again.
 */
public class EventRefreshAppsList {
}
