package com.lorbedor.presentation.rxlifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle.OutsideLifecycleException;

import rx.Observable;
import rx.functions.Func1;

/**
 * A presenter whose lifecycle can end the subscriptions bound to it.
 */
public interface PresenterLifecycleProvider {

    /**
     * For each event, the event that ends what was subscribed in it: what starts on create ends
     * on destroy, on start ends on stop, on resume ends on pause.
     */
    Func1<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE = new Func1<PresenterEvent, PresenterEvent>() {
        @Override
        public PresenterEvent call(PresenterEvent lastEvent) {
            switch (lastEvent) {
                case CREATE:
                    return PresenterEvent.DESTROY;
                case START:
                    return PresenterEvent.STOP;
                case RESUME:
                    return PresenterEvent.PAUSE;
                case PAUSE:
                    return PresenterEvent.STOP;
                case STOP:
                    return PresenterEvent.DESTROY;
                case DESTROY:
                    throw new OutsideLifecycleException("Cannot bind to presenter lifecycle when outside of it.");
                default:
                    throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
            }
        }
    };

    @NonNull
    Observable<PresenterEvent> lifecycle();

    @NonNull
    <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull PresenterEvent event);

    @NonNull
    <T> Observable.Transformer<T, T> bindToLifecycle();
}
