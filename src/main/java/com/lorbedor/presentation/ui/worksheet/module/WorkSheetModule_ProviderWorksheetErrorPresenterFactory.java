/*
 * Supplies IWorksheetErrorPresenter instances by passing a WorksheetViewData, fetched from the
 * stored provider on each get(), to WorkSheetModule.providerWorksheetErrorPresenter. A null from
 * the module becomes a NullPointerException, so get() returns only non-null presenters.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorksheetErrorPresenterFactory
    implements Factory<IWorksheetErrorPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderWorksheetErrorPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    // With assertions disabled these checks are skipped, and a null argument fails later inside
    // get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorksheetErrorPresenter get() {
    IWorksheetErrorPresenter provided = module.providerWorksheetErrorPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This is equivalent to calling the constructor, but it exposes the result only as a Factory.
   */
  public static Factory<IWorksheetErrorPresenter> create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderWorksheetErrorPresenterFactory(module, dataProvider);
  }
}
