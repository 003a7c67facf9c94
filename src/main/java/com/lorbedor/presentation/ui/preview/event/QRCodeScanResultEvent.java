/*
 * Wraps a ZXing decode Result so it can be passed around as a single event object.
 */
package com.lorbedor.presentation.ui.preview.event;

import com.google.zxing.Result;

public class QRCodeScanResultEvent {
    public Result mResult;

    public QRCodeScanResultEvent(Result result) {
        mResult = result;
    }
}
