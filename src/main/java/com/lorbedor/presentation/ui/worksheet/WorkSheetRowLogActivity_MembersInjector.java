/*
 * Injects a WorkSheetRowLogActivity whose base class is BaseLoadMoreActivity over WorkSheetLogVm.
 * Each injectMembers call first passes the activity to that base injector, then stores the
 * IWorkSheetLogPresenter provider's result in mPresenter. Construction only records the two
 * collaborators; nothing is fetched until injection.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRowLogActivity: the fields of BaseLoadMoreActivity first, then its presenter.
 */
public final class WorkSheetRowLogActivity_MembersInjector implements MembersInjector<WorkSheetRowLogActivity> {
  /**
   * The type argument WorkSheetLogVm must match the activity's superclass for the activity to be
   * passed to this injector.
   */
  private final MembersInjector<BaseLoadMoreActivity<WorkSheetLogVm>> supertypeInjector;
  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetRowLogActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRowLogActivity instance) {
    // Rejecting null up front gives a clear message instead of a failure deep inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRowLogActivity> create(
      MembersInjector<BaseLoadMoreActivity<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    return new WorkSheetRowLogActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
