package com.lorbedor.presentation.ui.home.event;

/**
 * Posted after the app setting (which apps show on the home apps tab) was saved.
 */
public class EventUpdateAppSettingSuccess {
}
