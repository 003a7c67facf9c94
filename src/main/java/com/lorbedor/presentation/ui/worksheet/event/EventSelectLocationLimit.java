package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The location range limit chosen for a location field (0 none, 1 current location).
 */
public class EventSelectLocationLimit {

    public int default2;

    public EventSelectLocationLimit(int default2) {
        this.default2 = default2;
    }
}
