package com.lorbedor.presentation.eventbus.events;

/**
 * Posted (sticky) once the onboarding status of the user was refreshed.
 */
public class OnBoardStatusUpdateEvent {
}
