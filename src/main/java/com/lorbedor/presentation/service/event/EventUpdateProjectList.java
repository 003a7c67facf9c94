package com.lorbedor.presentation.service.event;

/**
 * Posted when the user's project (company) list was refreshed.
 */
public class EventUpdateProjectList {
}
