/*
 * Builds WorksheetBatchPresenter instances for Dagger. Each get() passes the current
 * WorksheetViewData from its provider to the constructor and then runs the members injector on the
 * new presenter, so injected members are set only after construction. create is a static shortcut
 * for the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetBatchPresenter_Factory<T extends IWorksheetBatchView> implements Factory<WorksheetBatchPresenter<T>> {
  private final MembersInjector<WorksheetBatchPresenter<T>> membersInjector;

  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  public WorksheetBatchPresenter_Factory(
      MembersInjector<WorksheetBatchPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    // These null checks are asserts, so they only run when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert workSheetViewDataProvider != null;
    this.workSheetViewDataProvider = workSheetViewDataProvider;
  }

  @Override
  public WorksheetBatchPresenter<T> get() {
    // A new presenter is built on each call; nothing is cached here.
    WorksheetBatchPresenter<T> instance = new WorksheetBatchPresenter<T>(workSheetViewDataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IWorksheetBatchView> Factory<WorksheetBatchPresenter<T>> create(
      MembersInjector<WorksheetBatchPresenter<T>> membersInjector,
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    return new WorksheetBatchPresenter_Factory<T>(membersInjector, workSheetViewDataProvider);
  }
}
