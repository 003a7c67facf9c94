/*
 * Shows toasts through the application context, with a global switch, mIsShow, that suppresses
 * every message while false. The int overloads resolve a string resource and delegate to the
 * String ones. showSingletonToast reuses one lazily created Toast, so each call replaces the
 * previous text, whereas showToast and showLongToast create a new Toast on every call.
 */
package com.lorbedor.presentation.util.toast;

import android.app.Application;
import android.widget.Toast;

import javax.inject.Singleton;

@Singleton
public class ToastorImpl implements IToastor {

    private final Application mApplication;
    /**
     * Created on the first singleton call and reused afterwards; only showSingletonToast touches
     * it.
     */
    private Toast mToast;
    /**
     * Starts true, so toasts show until setIsShow(false) is called.
     */
    private boolean mIsShow = true;

    public ToastorImpl(Application application) {
        mApplication = application;
    }

    @Override
    public boolean isShow() {
        return mIsShow;
    }

    @Override
    public void setIsShow(boolean isShow) {
        this.mIsShow = isShow;
    }

    @Override
    public void showSingletonToast(int message) {
        String msg = mApplication.getResources().getString(message);
        showSingletonToast(msg);
    }

    @Override
    public void showSingletonToast(String message) {
        if (mIsShow) {
            if (mToast == null) {
                mToast = Toast.makeText(mApplication, message, Toast.LENGTH_SHORT);
            } else {
                // Updating the text and resetting the duration on the existing toast shows the new
                // message through the same instance instead of creating another one.
                mToast.setText(message);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        }
    }

    @Override
    public void showToast(int message) {
        String msg = mApplication.getResources().getString(message);
        showToast(msg);
    }

    @Override
    public void showToast(String message) {
        if (mIsShow) {
            Toast.makeText(mApplication, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLongToast(int message) {
        String msg = mApplication.getResources().getString(message);
        showLongToast(msg);
    }

    @Override
    public void showLongToast(String message) {
        if (mIsShow) {
            Toast.makeText(mApplication, message, Toast.LENGTH_LONG).show();
        }
    }
}
