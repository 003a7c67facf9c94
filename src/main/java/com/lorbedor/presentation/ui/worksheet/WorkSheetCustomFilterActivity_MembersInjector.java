/*
 * Lets Dagger fill an already created WorkSheetCustomFilterActivity: the BaseActivityV2 injector
 * runs on it, then a single presenter from the provider is assigned directly to mPresenter, so
 * that field must be reachable from this package.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCustomFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetCustomFilterActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetCustomFilterActivity_MembersInjector implements MembersInjector<WorkSheetCustomFilterActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * Called once per injectMembers call; the binding's scope decides whether activities share one
   * presenter.
   */
  private final Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider;

  public WorkSheetCustomFilterActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider) {
    // Only enforced with assertions on; without them a null provider is stored and surfaces as a
    // NullPointerException on injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCustomFilterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the BaseActivityV2 fields are already filled and mPresenter is left as it
    // was.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCustomFilterActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetCustomFilterPresenter> mPresenterProvider) {
    return new WorkSheetCustomFilterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
