/*
 * Takes a BaseActivityV2 injector and an ICreateEmptyWorkSheetPresenter provider through create or
 * the constructor and keeps both for every later injection. injectMembers rejects a null activity
 * with NullPointerException before using either dependency. Otherwise it fills the inherited
 * fields and assigns mPresenter from a single provider call.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CreateEmptyWorksheetActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class CreateEmptyWorksheetActivity_MembersInjector implements MembersInjector<CreateEmptyWorksheetActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider;

  public CreateEmptyWorksheetActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider) {
    // These asserts apply only with assertions enabled; without them, a null argument is stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateEmptyWorksheetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs first, so inherited fields are set before the activity's own
    // presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateEmptyWorksheetActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateEmptyWorkSheetPresenter> mPresenterProvider) {
    return new CreateEmptyWorksheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
