/*
 * Supplies IWorkSheetRecordDetailPresenter instances to Dagger by delegating to
 * WorkSheetModule.providerWorkSheetRecordDetailPresenter. The constructor stores the module and
 * two providers. Each call to get() pulls a WorksheetViewData and a KnowledgeViewData from those
 * providers, passes them to the module, and rejects a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory
    implements Factory<IWorkSheetRecordDetailPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory(
      WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These asserts only run when the JVM has assertions enabled. With assertions off, a null
    // argument is stored as is and surfaces later as a NullPointerException when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IWorkSheetRecordDetailPresenter get() {
    // Java evaluates arguments left to right, so the worksheet provider is queried before the
    // knowledge provider. Nothing here caches the result, so every get() calls the module again.
    IWorkSheetRecordDetailPresenter provided =
        module.providerWorkSheetRecordDetailPresenter(
            worksheetViewDataProvider.get(), knowledgeViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkSheetRecordDetailPresenter> create(
      WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRecordDetailPresenterFactory(
        module, worksheetViewDataProvider, knowledgeViewDataProvider);
  }
}
