package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when the user's own contact list changed.
 */
public class UpdateMyContactEvent {
}
