/*
 * Fills the injected fields of a QRCodeScannerActivity. injectMembers runs the BaseActivityV2
 * supertype injector on the instance, then sets mPresenter from the IQRScannerPresenter provider.
 * The instance is built either through create or through the constructor, with the same two
 * collaborators.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScannerActivity_MembersInjector implements MembersInjector<QRCodeScannerActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IQRScannerPresenter> mPresenterProvider;

  public QRCodeScannerActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IQRScannerPresenter> mPresenterProvider) {
    // The asserts check only when assertions are enabled; otherwise both arguments are kept as
    // passed.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(QRCodeScannerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields come first, then the presenter of this activity.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<QRCodeScannerActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IQRScannerPresenter> mPresenterProvider) {
    return new QRCodeScannerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
