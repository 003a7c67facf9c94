package com.lorbedor.presentation.util.handler;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its fragment weakly. Messages that arrive after the fragment
 * left its activity are dropped.
 */
public class WeakFragmentHandler<T extends Fragment> extends Handler {

    private final WeakReference<T> mFragment;
    private final HandlerCallBack mCallBack;

    public WeakFragmentHandler(T fragment, HandlerCallBack callBack) {
        mFragment = new WeakReference<>(fragment);
        mCallBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        T fragment = mFragment.get();
        if (fragment == null || !fragment.isAdded() || mCallBack == null) {
            return;
        }
        mCallBack.handleMessage(msg);
    }
}
