/*
 * Lets Dagger fill an already created SelectWorkSheetStageViewFiledActivity: the BaseActivityV2
 * injector runs on it, then one presenter from the provider is written directly into mPresenter,
 * so that field must stay visible to this package.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectWorkSheetStageViewFiledActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class SelectWorkSheetStageViewFiledActivity_MembersInjector implements MembersInjector<SelectWorkSheetStageViewFiledActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * Asked once on every injectMembers call; the binding's scope decides whether each activity gets
   * its own presenter or a shared one.
   */
  private final Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider;

  public SelectWorkSheetStageViewFiledActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider) {
    // These asserts work only with assertions enabled; otherwise a null is stored and fails at the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkSheetStageViewFiledActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the BaseActivityV2 fields are already set and mPresenter keeps its old
    // value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkSheetStageViewFiledActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider) {
    return new SelectWorkSheetStageViewFiledActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
