package com.lorbedor.presentation.ui.schedule.event;

/**
 * Posted when the user confirms the schedule picked in the list.
 */
public class ScheduleChooseEvent {
}
