/*
 * Lets Dagger fill an already created WorkSheetBtnListActivity: the BaseActivityV2 injector runs
 * on it, then one presenter from the provider is placed straight into mPresenter, which therefore
 * cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetBtnListActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetBtnListActivity_MembersInjector implements MembersInjector<WorkSheetBtnListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() runs on every injectMembers call; the binding's scope decides whether activities share a
   * presenter.
   */
  private final Provider<IWorkSheetBtnListPresenter> mPresenterProvider;

  public WorkSheetBtnListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetBtnListPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and fails later in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetBtnListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Should get() throw, the inherited fields stay set and mPresenter is unchanged.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetBtnListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetBtnListPresenter> mPresenterProvider) {
    return new WorkSheetBtnListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
