/*
 * Lets Dagger fill an already created EditSheetFieldActivity: the BaseActivityV2 injector runs on
 * it, then one presenter from the provider is written straight into mPresenter, which therefore
 * cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditSheetFieldActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class EditSheetFieldActivity_MembersInjector implements MembersInjector<EditSheetFieldActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() runs on every injectMembers call; the binding's scope decides whether activities share
   * one presenter.
   */
  private final Provider<IEditFiledPresenter> mPresenterProvider;

  public EditSheetFieldActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditFiledPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditSheetFieldActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the inherited fields stay set and mPresenter keeps its old value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditSheetFieldActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditFiledPresenter> mPresenterProvider) {
    return new EditSheetFieldActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
