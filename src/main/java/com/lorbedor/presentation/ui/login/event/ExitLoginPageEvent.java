package com.lorbedor.presentation.ui.login.event;

/**
 * Posted when registration has signed the user in, so the login page behind it closes.
 */
public class ExitLoginPageEvent {
}
