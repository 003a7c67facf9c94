/*
 * Event carrying a finished video recording: file path, frame width and height, duration, and the
 * id and class of the screen it is addressed to. A receiver calls check to see whether the event
 * is its own.
 */
package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

/**
 * A recorded video, addressed to the screen that started the recording: its file, frame size and
 * duration.
 */
public class EventVideoRecordEnd {
    public String filePath;
    public int videoWidth;
    public int videoHeight;
    public long duration;
    public String mId;
    public Class mClass;
    public boolean isOriginFile;

    public EventVideoRecordEnd(String filePath, int videoWidth, int videoHeight, long duration, String id, Class clazz,
                               boolean isOriginFile) {
        this.filePath = filePath;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.duration = duration;
        this.mId = id;
        this.mClass = clazz;
        this.isOriginFile = isOriginFile;
    }

    public boolean check(Class clazz, String id) {
        // Two null ids count as a match through TextUtils.equals, while a null clazz never
        // matches.
        return clazz != null && clazz.equals(mClass) && TextUtils.equals(mId, id);
    }
}
