package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Posted when a friend request was accepted at once, so the contact detail page reloads.
 */
public class AddFriendSuccessEvent {
}
