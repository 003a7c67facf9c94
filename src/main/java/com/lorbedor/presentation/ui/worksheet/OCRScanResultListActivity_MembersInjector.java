/*
 * Lets Dagger fill an already created OCRScanResultListActivity: the BaseActivityV2 injector runs
 * on it, then one presenter from the provider is placed directly in mPresenter, which therefore
 * cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills OCRScanResultListActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class OCRScanResultListActivity_MembersInjector implements MembersInjector<OCRScanResultListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() is called once per injectMembers call; the binding's scope decides whether screens share
   * a presenter.
   */
  private final Provider<IOCRScanResultListPresenter> mPresenterProvider;

  public OCRScanResultListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOCRScanResultListPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null slips through and breaks
    // the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OCRScanResultListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Should get() throw, the BaseActivityV2 fields are already filled and mPresenter is
    // untouched.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OCRScanResultListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IOCRScanResultListPresenter> mPresenterProvider) {
    return new OCRScanResultListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
