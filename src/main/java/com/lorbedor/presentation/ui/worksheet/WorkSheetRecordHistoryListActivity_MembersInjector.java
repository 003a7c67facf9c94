/*
 * Lets Dagger fill an already created WorkSheetRecordHistoryListActivity: the BaseActivity3V2
 * injector runs on it, then one presenter from the provider is written directly into mPresenter,
 * which therefore cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRecordHistoryListActivity: the fields of BaseActivity3V2 first, then its presenter.
 */
public final class WorkSheetRecordHistoryListActivity_MembersInjector implements MembersInjector<WorkSheetRecordHistoryListActivity> {
  private final MembersInjector<BaseActivity3V2> supertypeInjector;
  /**
   * Same presenter type as the WorkSheetRecordHistroyListFragment injector takes; whether they
   * receive one object depends on the binding's scope, and get() runs on every call.
   */
  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorkSheetRecordHistoryListActivity_MembersInjector(
      MembersInjector<BaseActivity3V2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    // Only enforced with assertions on; otherwise a null is kept and fails at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordHistoryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A failing get() leaves the BaseActivity3V2 fields set and mPresenter at its old value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordHistoryListActivity> create(
      MembersInjector<BaseActivity3V2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorkSheetRecordHistoryListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
