/*
 * Injects a WorksheetRecordBatchOperationActivity in two ordered steps: the BaseActivityV2
 * injector fills inherited fields, then mPresenter is assigned from the IWorksheetBatchPresenter
 * provider. Nothing is resolved at construction; the provider is consulted only inside
 * injectMembers, once per call.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorksheetRecordBatchOperationActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorksheetRecordBatchOperationActivity_MembersInjector implements MembersInjector<WorksheetRecordBatchOperationActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * Kept as a Provider so the presenter is looked up when injecting, not when this injector is
   * built.
   */
  private final Provider<IWorksheetBatchPresenter> mPresenterProvider;

  public WorksheetRecordBatchOperationActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetBatchPresenter> mPresenterProvider) {
    // With assertions off a null slips through and fails on first use in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetRecordBatchOperationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetRecordBatchOperationActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetBatchPresenter> mPresenterProvider) {
    return new WorksheetRecordBatchOperationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
