package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Posted after a new group was created, so the group lists reload.
 */
public class CreateGroupResultEvent {
}
