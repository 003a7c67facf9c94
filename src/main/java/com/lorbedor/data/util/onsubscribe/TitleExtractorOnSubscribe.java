/*
 * Turns one HTTP GET of the URL into an Observable that emits the page's title text once. call
 * builds the request and enqueues it on the shared OkHttpClient, so results arrive later on
 * OkHttp's callback thread rather than the subscribing one. The callback reads a bounded prefix of
 * the body, searches it for the first title tag, and either emits the captured text and completes
 * or reports an error.
 */
package com.lorbedor.data.util.onsubscribe;

import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class TitleExtractorOnSubscribe implements Observable.OnSubscribe<String> {
    /**
     * Case-insensitive matching, and DOTALL lets the captured text span line breaks inside the
     * tag.
     */
    private static final Pattern TITLE_TAG =
            Pattern.compile("<title>(.*)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * The limit is checked before each 1024-char read, so the prefix can overshoot it: 4095
     * buffered chars followed by one full read gives 5119.
     */
    private static final int MAX_LENGTH = 4096;

    private OkHttpClient mOkHttpClient;
    private String mUrl;

    public TitleExtractorOnSubscribe(OkHttpClient okHttpClient, String url){
        mOkHttpClient = okHttpClient;
        mUrl = url;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        try {
            Request request = new Request.Builder()
                    .url(mUrl)
                    .get()
                    .build();

            // call returns at once; the subscriber hears back only through one of the callbacks
            // below.
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    subscriber.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        Reader htmlReader = response.body().charStream();
                        char[] buffer = new char[1024];

                        // Read some characters to match link title.
                        StringBuilder content = new StringBuilder();
                        try {
                            while (content.length() < MAX_LENGTH) {
                                int len = htmlReader.read(buffer, 0, buffer.length);
                                if (len == -1) {
                                    break;
                                }
                                content.append(buffer, 0, len);
                            }
                        } catch (IOException e) {
                            // Closing the reader also closes the response body before the error is
                            // passed on.
                            htmlReader.close();
                            subscriber.onError(e);
                            return;
                        }
                        htmlReader.close();

                        Matcher matcher = TITLE_TAG.matcher(content);
                        if (matcher.find()) {
                            subscriber.onNext(matcher.group(1));
                            subscriber.onCompleted();
                            return;
                        }
                    }
                    // Reached for a non-2xx response, whose body is still open, and also for a
                    // successful page whose read prefix has no title.
                    response.close();
                    subscriber.onError(new Exception(String.format("Request %s failed.", mUrl)));
                }
            });
        } catch (Exception e) {
            // Catches failures that happen before anything is enqueued, such as Request.Builder
            // rejecting a malformed URL.
            subscriber.onError(e);
        }
    }
}
