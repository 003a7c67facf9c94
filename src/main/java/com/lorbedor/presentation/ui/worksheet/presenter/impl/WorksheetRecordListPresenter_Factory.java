/*
 * Builds WorksheetRecordListPresenter instances for Dagger. get() takes one WorksheetViewData and
 * one WorkflowViewData from their providers and passes them to the constructor. It then lets the
 * members injector fill the injected fields before returning. create() is the static entry that
 * wires the three collaborators into a factory, and each get() call constructs a new presenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRecordListPresenter_Factory<T extends IWorksheetRecordListView> implements Factory<WorksheetRecordListPresenter<T>> {
  private final MembersInjector<WorksheetRecordListPresenter<T>> membersInjector;

  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorksheetRecordListPresenter_Factory(
      MembersInjector<WorksheetRecordListPresenter<T>> membersInjector, 
      Provider<WorksheetViewData> workSheetViewDataProvider, 
      Provider<WorkflowViewData> workflowViewDataProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert workSheetViewDataProvider != null;
    this.workSheetViewDataProvider = workSheetViewDataProvider;
    assert workflowViewDataProvider != null;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public WorksheetRecordListPresenter<T> get() {
    WorksheetRecordListPresenter<T> instance =
        new WorksheetRecordListPresenter<T>(workSheetViewDataProvider.get(), workflowViewDataProvider.get());
    // Member injection has to follow construction because the injector works on the built
    // instance, so fields it sets are not yet available inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IWorksheetRecordListView> Factory<WorksheetRecordListPresenter<T>> create(
      MembersInjector<WorksheetRecordListPresenter<T>> membersInjector, 
      Provider<WorksheetViewData> workSheetViewDataProvider, 
      Provider<WorkflowViewData> workflowViewDataProvider) {    
    return new WorksheetRecordListPresenter_Factory<T>(membersInjector, workSheetViewDataProvider, workflowViewDataProvider);
  }
}
