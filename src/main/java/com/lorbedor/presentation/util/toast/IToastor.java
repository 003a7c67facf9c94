package com.lorbedor.presentation.util.toast;

import android.support.annotation.StringRes;

/**
 * Shows toasts on the application context. The singleton variants reuse one toast, so a new
 * message replaces the one on screen instead of queueing behind it.
 */
public interface IToastor {

    boolean isShow();

    void setIsShow(boolean isShow);

    void showSingletonToast(@StringRes int message);

    void showSingletonToast(String message);

    void showToast(@StringRes int message);

    void showToast(String message);

    void showLongToast(@StringRes int message);

    void showLongToast(String message);
}
