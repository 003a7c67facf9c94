package com.lorbedor.data.exception;

/**
 * A server answer whose envelope reports failure: the server's error code and message, and the
 * data it sent along with them.
 */
public class APIException extends RuntimeException {
    public int errorCode;
    public String errorMsg;
    public Object data;

    public APIException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public APIException(int errorCode, String errorMsg, Object data) {
        super(errorCode + ":" + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
