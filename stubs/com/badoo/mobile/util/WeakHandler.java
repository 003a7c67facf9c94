// Stand-in for Badoo's WeakHandler (com.badoo.mobile:android-weak-handler), which no reachable registry serves.
// A Handler wrapper that holds its callback and runnables weakly, so that queued messages do not keep
// an activity alive; the owner keeps the WeakHandler (and so its runnables) alive instead.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakHandler {

    private final Handler.Callback mCallback;
    private final ExecHandler mExec;
    /** Strong references from the caller's runnables to their wrappers, owned by this handler. */
    private final Map<Runnable, WeakRunnable> mRunnables = new WeakHashMap<>();

    public WeakHandler() {
        this(null, Looper.myLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        this(callback, Looper.myLooper());
    }

    public WeakHandler(Looper looper) {
        this(null, looper);
    }

    public WeakHandler(Handler.Callback callback, Looper looper) {
        mCallback = callback;
        mExec = new ExecHandler(looper, new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {
        return mExec.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(wrap(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        WeakRunnable wrapper;
        synchronized (mRunnables) {
            wrapper = mRunnables.remove(r);
        }
        if (wrapper != null) {
            mExec.removeCallbacks(wrapper);
        }
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        mExec.removeMessages(what);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
        if (token == null) {
            synchronized (mRunnables) {
                mRunnables.clear();
            }
        }
    }

    /**
     * The caller's runnable is only a weak key in a WeakHashMap in this stub. A runnable with no
     * other reference to it can therefore be collected and silently skipped before it runs.
     * Badoo's WeakHandler instead keeps posted runnables strongly until they run or are removed.
     */
    private WeakRunnable wrap(Runnable r) {
        WeakRunnable wrapper = new WeakRunnable(r);
        synchronized (mRunnables) {
            mRunnables.put(r, wrapper);
        }
        return wrapper;
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> mDelegate;

        WeakRunnable(Runnable delegate) {
            mDelegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            Runnable delegate = mDelegate.get();
            if (delegate != null) {
                delegate.run();
            }
        }
    }
}
