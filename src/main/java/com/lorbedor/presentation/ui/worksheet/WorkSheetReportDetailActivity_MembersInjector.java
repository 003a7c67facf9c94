/*
 * Lets Dagger fill an already created WorkSheetReportDetailActivity: the BaseActivityV2 injector
 * runs on it, then one presenter from the provider goes straight into mPresenter, so that field
 * must be reachable from this package.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetReportDetailActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetReportDetailActivity_MembersInjector implements MembersInjector<WorkSheetReportDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() runs on every injectMembers call; the binding's scope decides whether activities share a
   * presenter.
   */
  private final Provider<IWorkSheetReportDetailPresenter> mPresenterProvider;

  public WorkSheetReportDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    // Checked only with assertions on; otherwise a null is stored and surfaces as a
    // NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetReportDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A failing get() leaves the BaseActivityV2 fields filled and mPresenter unchanged.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetReportDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetReportDetailPresenter> mPresenterProvider) {
    return new WorkSheetReportDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
