/*
 * Carries one sort-list position and its direction flag to the screen named by mClass and mId,
 * which reads the fields only after check matches.
 */
package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

/**
 * A direction picked for the field at recyclerViewPosition of the sort list.
 */
public class RecordSortSelectStateEvent {

    public Class mClass;
    public String mId;
    public int recyclerViewPosition;
    public boolean isAsc;

    public RecordSortSelectStateEvent(Class clazz, String id, int recyclerViewPosition, boolean isAsc) {
        mClass = clazz;
        mId = id;
        this.recyclerViewPosition = recyclerViewPosition;
        this.isAsc = isAsc;
    }

    /**
     * Two null ids count as equal under TextUtils.equals.
     */
    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
