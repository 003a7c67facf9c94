/*
 * Lets Dagger fill an already created WorkSheetRecordHistroyListFragment: the BaseFragmentV2
 * injector runs on it, then one presenter from the provider is assigned straight to mPresenter, so
 * that field must stay visible to this package.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRecordHistroyListFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class WorkSheetRecordHistroyListFragment_MembersInjector implements MembersInjector<WorkSheetRecordHistroyListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  /**
   * Same presenter type as the WorkSheetRecordHistoryListActivity injector takes; whether both get
   * one object depends on the binding's scope, and get() runs on every call.
   */
  private final Provider<IWorksheetRecordListPresenter> mPresenterProvider;

  public WorkSheetRecordHistroyListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and fails later in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordHistroyListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the BaseFragmentV2 fields are already set and mPresenter keeps its old
    // value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordHistroyListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorksheetRecordListPresenter> mPresenterProvider) {
    return new WorkSheetRecordHistroyListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
