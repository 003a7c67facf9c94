/*
 * Carries the selected OCR controls together with a bus id that receivers compare through check;
 * the class is not Parcelable.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;

import java.util.ArrayList;

/**
 * OCR选择了某些子卡片
 */
public class EventOCRResultSelect {
    public String mEventBusId;
    public ArrayList<WorkSheetOcrControl> mSelectedControls;

    public EventOCRResultSelect(String rId, ArrayList<WorkSheetOcrControl> selectedControls) {
        mEventBusId = rId;
        mSelectedControls = selectedControls;
    }

    public boolean check(String busId) {
        boolean result = false;
        try {
            // A null busId throws on equals, and the catch leaves the result false.
            result = busId.equals(mEventBusId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
