package com.lorbedor.presentation.ui.home.event;

/**
 * Posted when the messages tab of the home screen was tapped.
 */
public class HomeMessageClickEvent {
}
