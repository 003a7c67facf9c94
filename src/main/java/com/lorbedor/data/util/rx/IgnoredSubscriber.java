package com.lorbedor.data.util.rx;

/**
 * Subscriber for streams that are started only for their side effects: values are dropped and
 * errors are logged.
 */
public class IgnoredSubscriber<T> extends SimpleSubscriber<T> {

    @Override
    public void onNext(T t) {
        // the value is not needed
    }
}
