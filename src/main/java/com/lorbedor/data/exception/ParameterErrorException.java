package com.lorbedor.data.exception;

/**
 * Raised before a request when a parameter it needs is missing or invalid.
 */
public class ParameterErrorException extends Exception {

    public ParameterErrorException() {
        super();
    }

    public ParameterErrorException(String message) {
        super(message);
    }
}
