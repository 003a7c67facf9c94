package com.lorbedor.presentation.service.event;

/**
 * Posted when polling stops.
 */
public class EventStopPolling {
}
