package com.lorbedor.presentation.util.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its activity weakly, so delayed messages don't keep a closed
 * activity alive. Messages that arrive after the activity finished, or with no callback, are
 * dropped.
 */
public class WeakReferenceHandler<T extends Activity> extends Handler {

    private final WeakReference<T> mActivity;
    private final HandlerCallBack mCallBack;

    public WeakReferenceHandler(T activity, HandlerCallBack callBack) {
        mActivity = new WeakReference<>(activity);
        mCallBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        T activity = mActivity.get();
        if (activity == null || activity.isFinishing() || mCallBack == null) {
            return;
        }
        mCallBack.handleMessage(msg);
    }
}
