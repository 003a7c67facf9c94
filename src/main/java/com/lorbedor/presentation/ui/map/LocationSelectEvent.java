package com.lorbedor.presentation.ui.map;

/**
 * The place picked on the map screen, addressed to the screen that opened it.
 */
public class LocationSelectEvent {
    public Class mClass;
    public String id;
    public Location mLocation;
}
