package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when the contact selection changed. It carries the tag of the list that changed it, so
 * that list can skip its own redraw.
 */
public class SelectContactEvent {
    private final String mFromTag;

    public SelectContactEvent(String fromTag) {
        mFromTag = fromTag;
    }

    /**
     * True when the event came from the list with this tag.
     */
    public boolean check(String tag) {
        return mFromTag != null && mFromTag.equals(tag);
    }
}
