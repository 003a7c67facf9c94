/*
 * Works like the single-object socket event adapter but emits whole lists. The Type given at
 * construction tells Gson the element type, which a Class alone cannot carry for a generic list.
 * Each event's first argument is parsed and emitted as one List via onNext. Null results and
 * exceptions go to onError. The listener is removed when the subscriber unsubscribes.
 */
package com.lorbedor.presentation.ui.chat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalteza.assist.L;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SocketEventCallbackOnSubscribeForList<T> implements Observable.OnSubscribe<List<T>> {
    private final Socket mClient;
    private final String mEvent;
    private final Type mType;

    public SocketEventCallbackOnSubscribeForList(Socket client, String event, Type type) {
        this.mClient = client;
        this.mEvent = event;
        mType = type;
    }

    @Override
    public void call(final Subscriber<? super List<T>> subscriber) {
        final Emitter.Listener mListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    L.d(mEvent + ":\n" + args[0].toString());
                    Gson gson = new Gson();
                    // The result is only as typed as mType; a Type that does not describe a List
                    // makes the assignment fail at runtime.
                    List<T> t = gson.fromJson(args[0].toString(), mType);
                    if (t != null) {
                        subscriber.onNext(t);
                    } else {
                        subscriber.onError(new JsonParseException(""));
                    }
                } catch (Exception e) {
                    // Only the first argument is logged, and only when one exists, before the
                    // exception itself.
                    L.e(mEvent + ": " + (args != null && args.length > 0 ? args[0] : null));
                    L.e(e);
                    subscriber.onError(e);
                }
            }
        };
        mClient.on(mEvent, mListener);
        // Unsubscribing detaches exactly the listener registered above.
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
