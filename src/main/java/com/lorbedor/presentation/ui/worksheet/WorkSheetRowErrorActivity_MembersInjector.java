/*
 * Sets up a WorkSheetRowErrorActivity's injected state in two steps per injectMembers call:
 * inherited BaseActivityV2 fields through the stored base injector, then mPresenter from the
 * stored IWorksheetErrorPresenter provider. The static create factory and the public constructor
 * build the same object.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRowErrorActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetRowErrorActivity_MembersInjector implements MembersInjector<WorkSheetRowErrorActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorksheetErrorPresenter> mPresenterProvider;

  public WorkSheetRowErrorActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetErrorPresenter> mPresenterProvider) {
    // These null checks depend on assertions being enabled at run time; without them a null
    // collaborator only shows up as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowErrorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct field write, so mPresenter must stay visible to this package for this line to
    // compile.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRowErrorActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetErrorPresenter> mPresenterProvider) {
    return new WorkSheetRowErrorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
