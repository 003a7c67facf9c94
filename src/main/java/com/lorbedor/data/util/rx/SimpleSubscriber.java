package com.lorbedor.data.util.rx;

import com.dalteza.assist.L;

import rx.Subscriber;

/**
 * Subscriber that only needs onNext from its users: completion needs no action and an error is
 * logged.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // nothing to do once the stream ends
    }

    @Override
    public void onError(Throwable e) {
        L.e(e);
    }
}
