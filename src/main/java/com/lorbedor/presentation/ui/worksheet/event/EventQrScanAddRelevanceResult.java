package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

/**
 * Scanned content for adding a related row, routed to the receiver identified by class plus id.
 */
public class EventQrScanAddRelevanceResult {

    public String content;
    public String mId;
    public Class mClass;

    public EventQrScanAddRelevanceResult(String content, String id, Class clazz) {
        this.content = content;
        mId = id;
        mClass = clazz;
    }

    /**
     * Requires mClass to be non-null; ids compare by content, and two null ids count as a match.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
