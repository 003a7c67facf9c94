package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when the group selection changed. It carries the tag of the list that changed it, so
 * that list can skip its own redraw.
 */
public class SelectGroupEvent {
    private final String mFromTag;

    public SelectGroupEvent(String fromTag) {
        mFromTag = fromTag;
    }

    /**
     * True when the event came from the list with this tag.
     */
    public boolean check(String tag) {
        return mFromTag != null && mFromTag.equals(tag);
    }
}
