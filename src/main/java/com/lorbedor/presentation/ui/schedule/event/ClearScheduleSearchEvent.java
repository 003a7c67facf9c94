package com.lorbedor.presentation.ui.schedule.event;

/**
 * Posted when the schedule search is closed, so the search results are cleared.
 */
public class ClearScheduleSearchEvent {
}
