package com.lorbedor.presentation.ui.chat.event;

/**
 * A card message finished loading; the row at mPosition is redrawn.
 */
public class EventRefreshCard {
    public int mPosition;

    public EventRefreshCard(int position) {
        mPosition = position;
    }
}
