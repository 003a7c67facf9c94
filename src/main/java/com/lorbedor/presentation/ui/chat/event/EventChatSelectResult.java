package com.lorbedor.presentation.ui.chat.event;

import android.text.TextUtils;
import com.lorbedor.data.model.local.chat.Session;
import java.util.ArrayList;

/**
 * Sessions chosen in the chat picker, for the screen of mClass (and mId) that opened it.
 */
public class EventChatSelectResult {
    public Class mClass;
    public String mId;
    public ArrayList<Session> mSessionList;

    public EventChatSelectResult(Class aClass, String id, ArrayList<Session> sessionList) {
        mClass = aClass;
        mId = id;
        mSessionList = sessionList;
    }

    /**
     * Receivers match on both the requesting class and id to accept only their own result.
     */
    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && (TextUtils.isEmpty(mId) ? TextUtils.isEmpty(id) : mId.equals(id));
    }
}
