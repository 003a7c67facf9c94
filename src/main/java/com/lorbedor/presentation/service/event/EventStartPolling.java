package com.lorbedor.presentation.service.event;

/**
 * Posted when polling starts.
 */
public class EventStartPolling {
}
