/*
 * Turns a socket.io event into an RxJava Observable. Subscribing registers a listener for the
 * event. Each firing parses the first argument's string form with Gson into the given class and
 * emits it. A null result or any exception is passed to onError instead. Unsubscribing removes
 * that same listener from the socket.
 */
package com.lorbedor.presentation.ui.chat.util;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalteza.assist.L;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.Arrays;

public class SocketEventCallbackOnSubscribe<T> implements Observable.OnSubscribe<T> {
    private final Socket mClient;
    private final String mEvent;
    private final Class<T> mClass;

    public SocketEventCallbackOnSubscribe(@NonNull Socket client, @NonNull String event, @NonNull Class<T> clazz) {
        this.mClient = client;
        this.mEvent = event;
        mClass = clazz;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final Emitter.Listener mListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    L.d("SocketEventCallback: " + mEvent + "\n result: " + args[0].toString());
                    Gson gson = new Gson();
                    // A new Gson is created per event; whitespace-only input, for example, yields
                    // null and goes to onError.
                    T t = gson.fromJson(args[0].toString(), mClass);
                    if (t != null) {
                        subscriber.onNext(t);
                    } else {
                        subscriber.onError(new JsonParseException(""));
                    }
                } catch (Exception e) {
                    L.e(mEvent + ": " + Arrays.toString(args));
                    subscriber.onError(e);
                }
            }
        };
        mClient.on(mEvent, mListener);
        // The Subscription keeps the exact listener instance, so off removes only this
        // subscriber's listener.
        subscriber.add(new Subscription() {
            @Override
            public void unsubscribe() {
                mClient.off(mEvent, mListener);
            }

            @Override
            public boolean isUnsubscribed() {
                return false;
            }
        });
    }
}
