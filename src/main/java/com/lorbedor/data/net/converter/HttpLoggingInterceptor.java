/*
 * Logs each OkHttp exchange through L.d, in the detail the current level asks for, and returns the
 * response it got from the chain. A request body is written into a separate buffer to be logged. A
 * response body is read with peekBody, so the caller still gets the full body. Only text-like
 * content types are logged, and response bodies are cut at MAX_LOGGED_BODY bytes.
 */
package com.lorbedor.data.net.converter;

import com.dalteza.assist.L;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs the requests and responses of an OkHttp client, in as much detail as its level asks:
 * the request line and status (BASIC), the headers too (HEADERS), the text bodies too (BODY).
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Bodies longer than this are not read into the log. */
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * volatile so a level set on one thread is seen by requests running on OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied to a local so each request is logged at one level even if setLevel runs
        // meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        L.d("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            L.d(request.headers().toString());
        }
        RequestBody requestBody = request.body();
        // contentLength is -1 when the length is unknown, which passes this check, so such a body
        // is logged whatever its size.
        if (logBody && requestBody != null && isText(requestBody.contentType())
                && requestBody.contentLength() <= MAX_LOGGED_BODY) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            L.d(buffer.readString(charset(requestBody.contentType())));
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            L.d("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Times only chain.proceed, so the figure covers later interceptors and the network but
        // not the logging above.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        L.d("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            L.d(response.headers().toString());
        }
        ResponseBody responseBody = response.body();
        // No length check is made here; peekBody reads at most MAX_LOGGED_BODY bytes, so a longer
        // text body is logged cut short.
        if (logBody && responseBody != null && isText(responseBody.contentType())) {
            // peekBody leaves the body for the caller to read
            L.d(response.peekBody(MAX_LOGGED_BODY).string());
        }
        return response;
    }

    private static boolean isText(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        // Matches by substring, so application/json, application/problem+json and text/html all
        // count, while image/png does not.
        String subtype = contentType.subtype();
        return "text".equals(contentType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType contentType) {
        // contentType.charset(UTF8) falls back to UTF-8 when the type names no charset; the second
        // check covers a null result.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return charset != null ? charset : UTF8;
    }
}
