/*
 * Turns a Throwable into a user-facing message string, optionally prefixed by a caller-supplied
 * message. The three-argument error picks text by exception type: HTTP exceptions give their
 * status message, and API exceptions give a string resource named after their error code, falling
 * back to the exception's own text. Network failures give a fixed resource, and CustomException
 * gives its non-empty message. concat then joins that text with the caller's message.
 */
package com.lorbedor.presentation.util.error;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.IResUtil;

import retrofit2.HttpException;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public class MessageFactory {
    private static final int FORBIDDEN = 403;
    private static final int UNAUTHORIZED = 401;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    private MessageFactory() {
        //empty
    }

    public static String error(IResUtil res, Throwable throwable) {
        // With a null caller message, the result is just the exception text, or null when none was
        // found.
        return error(res, throwable, null);
    }

    @SuppressLint("SwitchIntDef")
    public static String error(IResUtil res, Throwable throwable, String message) {
        String error = null;
        if (throwable instanceof HttpException) {
            error = ((HttpException) throwable).message();
        } else if (throwable instanceof APIException) {
            APIException apiException = (APIException) throwable;
            switch (apiException.errorCode) {
                // these codes produce no message of their own
                case 10101:
                case 50005:
                    break;
                default:
                    try {
                        // The resource name is built from the code, so code 20001 looks up
                        // "error_code_20001"; any exception from the lookup is swallowed and
                        // leaves error null, which triggers the errorMsg fallback below.
                        error = res.getString(res.getIdentifier("error_code_" + apiException.errorCode, "string"));
                    } catch (Exception ignored) {
                    }
                    if (!notEmpty(error)) {
                        error = apiException.errorMsg;
                    }
                    break;
            }
        } else if (throwable instanceof NetworkConnectionException) {
            error = res.getString(R.string.common_network_not_available);
        } else if (throwable instanceof CustomException) {
            final String msg = throwable.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                error = msg;
            }
        }

        return concat(error , message);
    }

    /**
     * When both strings are present, the result is "message : exception", so ("Timeout", "Login
     * failed") gives "Login failed : Timeout". With only one present, that one is returned, and
     * with neither, null.
     */
    private static String concat(String exception, String message) {
        if (notEmpty(exception) && notEmpty(message)) {
            exception = message + " : " + exception;
        } else if (!notEmpty(exception)) {
            exception = notEmpty(message) ? message : null;
        }
        return exception;
    }

    private static boolean notEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
