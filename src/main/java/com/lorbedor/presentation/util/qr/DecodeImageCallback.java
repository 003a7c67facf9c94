/*
 * Callback for image decode results: the decoded result on success, or a failure type and reason.
 */
package com.lorbedor.presentation.util.qr;

import com.google.zxing.Result;

public interface DecodeImageCallback {

    public void decodeSucceed(Result result);

    public void decodeFail(int type, String reason);

}
