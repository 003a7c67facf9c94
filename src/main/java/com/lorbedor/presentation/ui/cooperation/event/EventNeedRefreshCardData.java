package com.lorbedor.presentation.ui.cooperation.event;

/**
 * Posted when the set of cooperation cards was edited, so the cards reload their data.
 */
public class EventNeedRefreshCardData {
}
