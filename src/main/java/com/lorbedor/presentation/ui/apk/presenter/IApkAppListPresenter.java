package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the list of an APK's applications; the list itself comes with the screen's
 * arguments.
 */
public interface IApkAppListPresenter extends IPresenter {
}
