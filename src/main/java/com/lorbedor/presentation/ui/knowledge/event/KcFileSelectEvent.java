package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;

/**
 * Local files picked for upload, with the folder to upload them into. mClass and mId name the
 * screen that asked for the pick.
 */
public class KcFileSelectEvent {
    public ArrayList<String> fileList;
    public Node uploadLocation;
    public Class mClass;
    public String mId;

    public KcFileSelectEvent(Class aClass, String id) {
        mClass = aClass;
        mId = id;
    }

    /**
     * Matches only when the class is set, equals cls and the ids are equal (two nulls count as
     * equal).
     */
    public boolean check(Class cls, String id) {
        return mClass != null && mClass.equals(cls) && TextUtils.equals(mId, id);
    }
}
