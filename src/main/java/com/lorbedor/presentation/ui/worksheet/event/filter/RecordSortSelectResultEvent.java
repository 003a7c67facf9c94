package com.lorbedor.presentation.ui.worksheet.event.filter;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

/**
 * The sort chosen on the sort page; mFilter carries its id, type, direction, title and value.
 */
public class RecordSortSelectResultEvent {

    public Class mClass;
    public String mId;
    public WorksheetRecordFilter mFilter;

    public RecordSortSelectResultEvent(Class clazz, String id, WorksheetRecordFilter filter) {
        mClass = clazz;
        mId = id;
        mFilter = filter;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
