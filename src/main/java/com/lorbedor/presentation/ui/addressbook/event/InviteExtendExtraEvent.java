package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Posted sticky before an invite page opens, to adjust it for the screen that opened it: mMsg is
 * shown after a successful invite instead of the default message, and mTitle replaces the default
 * share title. Either may be null.
 */
public class InviteExtendExtraEvent {

    public String mMsg;
    public String mTitle;

    public InviteExtendExtraEvent(String msg, String title) {
        mMsg = msg;
        mTitle = title;
    }
}
