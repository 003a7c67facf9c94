/*
 * Lets Dagger fill an already created WorkSheetReportDetailViewPagerActivity: the BaseActivityV2
 * injector runs on it, then one presenter from the provider is assigned directly to mPresenter,
 * which therefore cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailViewPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetReportDetailViewPagerActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetReportDetailViewPagerActivity_MembersInjector implements MembersInjector<WorkSheetReportDetailViewPagerActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * Asked once on every injectMembers call; the binding's scope decides whether each pager
   * activity gets its own presenter or shares one.
   */
  private final Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider;

  public WorkSheetReportDetailViewPagerActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider is kept and fails at
    // the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetReportDetailViewPagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the BaseActivityV2 fields are already set and mPresenter keeps its old
    // value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetReportDetailViewPagerActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetReportDetailViewPagerPresenter> mPresenterProvider) {
    return new WorkSheetReportDetailViewPagerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
