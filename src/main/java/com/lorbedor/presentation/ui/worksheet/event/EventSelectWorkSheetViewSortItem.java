package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

/**
 * A sort item picked for a worksheet view, routed to the screen identified by id plus class.
 */
public class EventSelectWorkSheetViewSortItem {

    public String mId;
    public Class mClass;
    public WorkSheetFilterItem mSortItem;

    public EventSelectWorkSheetViewSortItem(String id, Class clazz, WorkSheetFilterItem sortItem) {
        mId = id;
        mClass = clazz;
        mSortItem = sortItem;
    }

    public boolean check(String id, Class clazz) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
