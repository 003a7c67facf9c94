package com.lorbedor.presentation.util.rx;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxMenuItem;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;

/**
 * View event streams for the screens. Clicks are throttled, so a double tap on a button opens
 * its screen or sends its request once.
 */
public class RxViewUtil {

    /**
     * Taps closer together than this count as one.
     */
    private static final long CLICK_THROTTLE_MILLIS = 500;

    /**
     * Two taps within this time make a double click.
     */
    private static final long DOUBLE_CLICK_MILLIS = 300;

    private RxViewUtil() {
    }

    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view)
                .throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    public static Observable<Void> longClicks(View view) {
        return RxView.longClicks(view)
                .throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    public static Observable<Void> menuClick(MenuItem menuItem) {
        return RxMenuItem.clicks(menuItem)
                .throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /**
     * Emits when the view was tapped twice within a short time.
     */
    public static Observable<Void> doubleClick(View view) {
        return multiClickDetector(view, DOUBLE_CLICK_MILLIS, 2);
    }

    /**
     * Emits when the view was tapped clickCount times with no more than interval milliseconds
     * between the first and the last tap.
     */
    public static Observable<Void> multiClickDetector(View view, final long interval, final int clickCount) {
        return RxView.clicks(view)
                .map(new Func1<Void, Long>() {
                    @Override
                    public Long call(Void aVoid) {
                        return System.currentTimeMillis();
                    }
                })
                .buffer(clickCount, 1)
                .filter(new Func1<List<Long>, Boolean>() {
                    @Override
                    public Boolean call(List<Long> times) {
                        return times.size() == clickCount
                                && times.get(times.size() - 1) - times.get(0) <= interval;
                    }
                })
                .map(new Func1<List<Long>, Void>() {
                    @Override
                    public Void call(List<Long> times) {
                        return null;
                    }
                });
    }

    /**
     * Emits, on every change, whether all the inputs hold some text; starts with the current
     * state.
     */
    public static Observable<Boolean> multiInputNotEmpty(TextView... inputs) {
        List<Observable<CharSequence>> changes = new ArrayList<>();
        for (TextView input : inputs) {
            changes.add(RxTextView.textChanges(input));
        }
        return Observable.combineLatest(changes, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... texts) {
                for (Object text : texts) {
                    if (text == null || ((CharSequence) text).toString().trim().length() == 0) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * The keyboard's done action on the input taps the button.
     */
    public static void buttonAutoClick(TextView input, View button) {
        buttonAutoClick(input, button, EditorInfo.IME_ACTION_DONE);
    }

    /**
     * The keyboard action imeAction (or the enter key) on the input taps the button, if the button
     * is enabled.
     */
    public static void buttonAutoClick(TextView input, final View button, final int imeAction) {
        input.setImeOptions(imeAction);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == imeAction || enter) {
                    if (button.isEnabled()) {
                        button.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clears the error shown on the input as soon as its text changes.
     */
    public static void autoClearError(final TextView input) {
        RxTextView.textChanges(input)
                .skip(1)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (input.getError() != null) {
                            input.setError(null);
                        }
                    }
                });
    }

    /**
     * Key events on the view that the filter accepts.
     */
    public static Observable<KeyEvent> keys(final View view, final Func1<? super KeyEvent, Boolean> handled) {
        return Observable.create(new Observable.OnSubscribe<KeyEvent>() {
            @Override
            public void call(final Subscriber<? super KeyEvent> subscriber) {
                view.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (!Boolean.TRUE.equals(handled.call(event))) {
                            return false;
                        }
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(event);
                        }
                        return true;
                    }
                });
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.setOnKeyListener(null);
                    }
                });
            }
        });
    }

    public static Action1<? super Boolean> enabled(View view) {
        return RxView.enabled(view);
    }

    /**
     * Enables or disables every button of the group.
     */
    public static void setRadioGroupEnable(RadioGroup radioGroup, boolean enable) {
        radioGroup.setEnabled(enable);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enable);
        }
    }
}
