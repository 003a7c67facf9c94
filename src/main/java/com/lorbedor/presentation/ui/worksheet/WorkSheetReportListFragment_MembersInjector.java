/*
 * Lets Dagger fill an already created WorkSheetReportListFragment: the LazyBaseNoShdowFragment
 * injector runs on it, then one presenter from the provider is written straight into mPresenter,
 * so that field must stay visible to this package.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetReportListFragment: the fields of LazyBaseNoShdowFragment first, then its presenter.
 */
public final class WorkSheetReportListFragment_MembersInjector implements MembersInjector<WorkSheetReportListFragment> {
  private final MembersInjector<LazyBaseNoShdowFragment> supertypeInjector;
  /**
   * get() runs once per injectMembers call; the binding's scope decides whether fragments share
   * one presenter.
   */
  private final Provider<IWorkSheetReportListPresenter> mPresenterProvider;

  public WorkSheetReportListFragment_MembersInjector(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetReportListPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetReportListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the LazyBaseNoShdowFragment fields stay set and mPresenter is left as it
    // was.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetReportListFragment> create(
      MembersInjector<LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IWorkSheetReportListPresenter> mPresenterProvider) {
    return new WorkSheetReportListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
