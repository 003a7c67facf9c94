/*
 * Holds the text detections from a Tencent Cloud OCR call together with a bus id, so that a
 * receiver can call check and accept only the results meant for it.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import java.util.ArrayList;

public class EventOcrResult {

    public ArrayList<TextDetection> mOCRTextDetections;
    public String mEventBusId;

    public EventOcrResult(String eventBusId, ArrayList<TextDetection> OCRTextDetections) {
        this.mEventBusId = eventBusId;
        this.mOCRTextDetections = OCRTextDetections;
    }

    /**
     * Both ids must be non-null and equal, so check(null) is false, and so is every call while
     * mEventBusId is null.
     */
    public boolean check(String eventBusId) {
        return (eventBusId != null) && (mEventBusId != null) ? mEventBusId.equals(eventBusId) : false;
    }


}
