/*
 * Holds ocrControlId, selected positions, a target class and an event-bus id. This event is not
 * Parcelable, so it is passed only as an in-memory object. check matches both the class and the
 * id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.text.TextUtils;

import java.util.ArrayList;

public class EventSelectOcrRelevanceRow {

    public String ocrControlId;
    public ArrayList<Integer> selectPosition;
    public Class mclass;
    public String mEventBusId;

    public EventSelectOcrRelevanceRow(String ocrControlId, ArrayList<Integer> selectPosition, Class mclass, String eventbusId) {
        this.ocrControlId = ocrControlId;
        this.selectPosition = selectPosition;
        this.mclass = mclass;
        mEventBusId = eventbusId;
    }

    public boolean check(Class mClass, String eventBusId) {
        try {
            // The class is compared by reference. The ids are compared with TextUtils.equals,
            // which counts two null ids as equal.
            boolean sameClass = mClass == this.mclass;
            boolean sameEventBus = TextUtils.equals(eventBusId, mEventBusId);
            return sameClass && sameEventBus;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
