/*
 * Contract a screen offers its presenter: dependency and resource utilities and a Context, runtime
 * permission requests through RxPermissions, loading, retry, error and message display, a search
 * bar with callbacks, and navigation to login or closing. BasePresenter calls util(),
 * gotoLoginPage() and finishView() on it.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.View;

import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

public interface IBaseView {

  UtilComponent util();

  IResUtil res();

  Context context();

  RxPermissions getRxPermissions();

  Observable<Permission> requestPermission(String... permissions);

  /**
   * Unlike requestPermission, this returns a Transformer from Object to Permission, so it can be
   * applied with compose() to an existing stream.
   */
  Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions);

  void showLoading();

  void hideLoading();

  void showRetry();

  void hideRetry();

  void showError(Throwable error, @StringRes int defaultErrorTipRes);

  void showError(Throwable error, String message);

  void showError(Throwable error);

  void showMsg(@StringRes int msgRes);

  void showMsg(String msg);

  void gotoLoginPage();

  View getRootView();

  void showLoadingDialog();

  void showLoadingDialogCancel();

  void showLoadingDialog(DialogInterface.OnCancelListener cancelListener);

  void hideLoadingDialog();

  void removeSearchCallback(final ISearchCallback searchCallback);

  void addSearchCallback(final ISearchCallback searchCallback);

  void showSearch(CharSequence keywords);

  void showSearch();

  void hideSearch();

  public boolean isSearched();

  void finishView();
}
