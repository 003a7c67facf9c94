package com.lorbedor.presentation.ui.mine.event;

/**
 * Posted after the signed-in user's profile (name, mobile, email, privacy) changes, so screens
 * showing it re-read the current user.
 */
public class UserProfileUpdateEvent {
}
