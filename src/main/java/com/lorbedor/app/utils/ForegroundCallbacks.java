/*
 * Tracks whether the app is in the foreground from activity resume and pause events. init
 * registers one shared instance with the Application, and it must be called before get. Each pause
 * posts a delayed check on the main looper, and a resume cancels it. Listeners are told only when
 * the state actually flips.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalteza.assist.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Desc:监听应用前后台切换。最后一个页面 pause 后稍等片刻仍无页面 resume 才算进入后台，
 * 避免页面间跳转被当成切到后台
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * The delay is in milliseconds. If activity A pauses at 0 ms and B resumes at 200 ms, the
     * check is removed and nothing is reported.
     */
    public static final long CHECK_DELAY = 500;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks sInstance;

    /**
     * Starts false, so the first resume reports foreground.
     */
    private boolean mForeground = false;
    private boolean mPaused = true;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets a listener add or remove itself while the list is being notified.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private Runnable mCheck;

    public static ForegroundCallbacks init(Application application) {
        // A repeat init returns the existing instance without registering a second time.
        if (sInstance == null) {
            sInstance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public static ForegroundCallbacks get() {
        if (sInstance == null) {
            throw new IllegalStateException("ForegroundCallbacks is not initialised, call init(Application) first");
        }
        return sInstance;
    }

    public boolean isForeground() {
        return mForeground;
    }

    public boolean isBackground() {
        return !mForeground;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mPaused = false;
        // Only a false-to-true change notifies listeners; a resume while already in the foreground
        // notifies nothing.
        boolean wasBackground = !mForeground;
        mForeground = true;
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
        }
        if (wasBackground) {
            L.i("went foreground");
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPaused = true;
        // Keeps at most one pending check; an earlier one is replaced.
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
        }
        mHandler.postDelayed(mCheck = new Runnable() {
            @Override
            public void run() {
                // Both flags are read again when the check runs: mPaused is false if another
                // activity resumed, and mForeground is false if the background was already
                // reported.
                if (mForeground && mPaused) {
                    mForeground = false;
                    L.i("went background");
                    for (Listener listener : mListeners) {
                        listener.onBecameBackground();
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
