package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Posted when Wi-Fi settles on or off.
 */
public class WifiOpenEvent {

    public boolean mIsOpen;

    public WifiOpenEvent(boolean isOpen) {
        mIsOpen = isOpen;
    }
}
