/*
 * Supplies IWorksheetRecordListPresenter instances for injection by delegating to
 * WorkSheetModule.providerWorksheetRecordListPresenter. It holds the module plus providers for
 * WorksheetViewData and WorkflowViewData. get() obtains one value from each provider, worksheet
 * first, calls the module with them, and refuses a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorksheetRecordListPresenterFactory
    implements Factory<IWorksheetRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkSheetModule_ProviderWorksheetRecordListPresenterFactory(
      WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    // Assertions are off by default in the JVM, so these checks may not run. A null passed here
    // would then throw from get() instead.
    assert module != null;
    this.module = module;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    assert workflowViewDataProvider != null;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWorksheetRecordListPresenter get() {
    IWorksheetRecordListPresenter provided =
        module.providerWorksheetRecordListPresenter(
            worksheetViewDataProvider.get(), workflowViewDataProvider.get());
    // The module method is not marked nullable, so a null return counts as an error rather than a
    // valid presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorksheetRecordListPresenter> create(
      WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProviderWorksheetRecordListPresenterFactory(
        module, worksheetViewDataProvider, workflowViewDataProvider);
  }
}
