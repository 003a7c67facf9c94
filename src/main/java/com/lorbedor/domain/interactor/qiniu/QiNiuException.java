package com.lorbedor.domain.interactor.qiniu;

/**
 * An upload to Qiniu that the upload service answered with an error; the message is the error the
 * service gave.
 */
public class QiNiuException extends Exception {

    public QiNiuException(String message) {
        super(message);
    }
}
