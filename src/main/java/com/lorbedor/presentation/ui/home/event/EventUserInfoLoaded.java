package com.lorbedor.presentation.ui.home.event;

/**
 * Posted when the "my" tab showed the user's info.
 */
public class EventUserInfoLoaded {
}
