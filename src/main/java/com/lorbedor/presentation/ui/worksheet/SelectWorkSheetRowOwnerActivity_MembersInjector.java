/*
 * Lets Dagger fill an already created SelectWorkSheetRowOwnerActivity: the BaseActivityV2 injector
 * runs on it, then a single presenter from the provider is assigned straight to mPresenter, which
 * therefore cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectWorkSheetRowOwnerActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class SelectWorkSheetRowOwnerActivity_MembersInjector implements MembersInjector<SelectWorkSheetRowOwnerActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() runs once per injectMembers call; the binding's scope decides whether activities share
   * one presenter.
   */
  private final Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider;

  public SelectWorkSheetRowOwnerActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null is kept and throws later in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkSheetRowOwnerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A failing get() leaves the inherited fields filled and mPresenter at its previous value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkSheetRowOwnerActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider) {
    return new SelectWorkSheetRowOwnerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
