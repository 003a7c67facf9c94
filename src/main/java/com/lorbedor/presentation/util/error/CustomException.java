package com.lorbedor.presentation.util.error;

/**
 * An error raised by the app itself whose message is shown to the user as it is.
 */
public class CustomException extends Exception {

    public CustomException(String message) {
        super(message);
    }
}
