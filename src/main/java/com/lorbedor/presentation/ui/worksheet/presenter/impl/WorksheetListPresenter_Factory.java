/*
 * Builds WorksheetListPresenter instances for Dagger. Each get() takes one CompanyViewData and one
 * WorksheetViewData from their providers and passes them to the constructor in that order. It then
 * runs the members injector on the new presenter. The static create method wraps the same three
 * arguments in a new factory.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetListPresenter_Factory<T extends IWorksheetListView> implements Factory<WorksheetListPresenter<T>> {
  private final MembersInjector<WorksheetListPresenter<T>> membersInjector;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorksheetListPresenter_Factory(
      MembersInjector<WorksheetListPresenter<T>> membersInjector,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    // The null checks are asserts, so they only take effect when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public WorksheetListPresenter<T> get() {
    // A new presenter is built on every call; no instance is cached here.
    WorksheetListPresenter<T> instance =
        new WorksheetListPresenter<T>(
            companyViewDataProvider.get(), worksheetViewDataProvider.get());
    // Member injection runs after the constructor, so injected members are not yet set while the
    // constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper equivalent to calling the constructor with the same three arguments.
   */
  public static <T extends IWorksheetListView> Factory<WorksheetListPresenter<T>> create(
      MembersInjector<WorksheetListPresenter<T>> membersInjector,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new WorksheetListPresenter_Factory<T>(
        membersInjector, companyViewDataProvider, worksheetViewDataProvider);
  }
}
