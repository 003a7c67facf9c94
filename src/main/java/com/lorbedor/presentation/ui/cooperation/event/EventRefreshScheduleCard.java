package com.lorbedor.presentation.ui.cooperation.event;

/**
 * Posted when the schedule categories shown on the schedule card change.
 */
public class EventRefreshScheduleCard {
}
