package com.lorbedor.presentation.ui.chat.event;

/**
 * A notification pushed through the chat socket.
 */
public class EventNewNotify {
    public int type;
    public String name;
    public String msg;
    public NotifyExtra mNotifiyExtra;

    public EventNewNotify(int type, String name, String msg, NotifyExtra notifyExtra) {
        this.type = type;
        this.name = name;
        this.msg = msg;
        mNotifiyExtra = notifyExtra;
    }

    /**
     * What the notification points at, and its id for dropping repeats.
     */
    public static class NotifyExtra {
        public String mUniqueId;
        public String mEntityId;
        public String appid;
        public String viewid;
        public String url;
        public int type;
    }
}
