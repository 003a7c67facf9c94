package com.lorbedor.presentation.ui.chat.event;

/**
 * The current user left or was removed from a group.
 */
public class EventRemovedFromGroup {
    public String id;
    public String name;

    public EventRemovedFromGroup(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
