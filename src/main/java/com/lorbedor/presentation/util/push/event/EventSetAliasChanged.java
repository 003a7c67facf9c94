package com.lorbedor.presentation.util.push.event;

/**
 * Posted when binding the user's alias to the push channel succeeded or failed.
 */
public class EventSetAliasChanged {
    public final boolean isSet;

    public EventSetAliasChanged(boolean isSet) {
        this.isSet = isSet;
    }
}
