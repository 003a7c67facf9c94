/*
 * Lets Dagger fill an already created SelectRowPrintExportModelActivity: the BaseActivityV2
 * injector runs on it, then one presenter from the provider goes directly into mPresenter, so that
 * field must be reachable from this package.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectRowPrintExportModelActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class SelectRowPrintExportModelActivity_MembersInjector implements MembersInjector<SelectRowPrintExportModelActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * Each injectMembers call asks this provider once; the binding's scope decides whether a
   * presenter is shared.
   */
  private final Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider;

  public SelectRowPrintExportModelActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider) {
    // Only enforced when assertions are on; a null otherwise survives construction and fails on
    // first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectRowPrintExportModelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the BaseActivityV2 fields are already set and mPresenter is left as it was.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectRowPrintExportModelActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider) {
    return new SelectRowPrintExportModelActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
