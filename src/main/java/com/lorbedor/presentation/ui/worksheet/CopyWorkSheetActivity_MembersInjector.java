/*
 * Keeps a BaseActivityV2 injector and an ICopyWorkSheetPresenter provider, both given once through
 * create or the constructor and reused for each injection. injectMembers throws
 * NullPointerException for a null activity. It then fills the inherited fields and stores one
 * value from the provider in mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CopyWorkSheetActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class CopyWorkSheetActivity_MembersInjector implements MembersInjector<CopyWorkSheetActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICopyWorkSheetPresenter> mPresenterProvider;

  public CopyWorkSheetActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICopyWorkSheetPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled, so non-null arguments are the caller's duty.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CopyWorkSheetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; the activity keeps whatever get returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CopyWorkSheetActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICopyWorkSheetPresenter> mPresenterProvider) {
    return new CopyWorkSheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
