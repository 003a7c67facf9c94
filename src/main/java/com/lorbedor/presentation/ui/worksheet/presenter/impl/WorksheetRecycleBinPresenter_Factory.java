/*
 * Builds WorksheetRecycleBinPresenter instances for Dagger. get() takes a WorksheetViewData from
 * its provider, constructs a new presenter with it, then runs the members injector on that
 * presenter before returning it. create() is the static entry that wraps both collaborators in a
 * factory.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRecycleBinPresenter_Factory<T extends IWorksheetRecycleBinView> implements Factory<WorksheetRecycleBinPresenter<T>> {
  private final MembersInjector<WorksheetRecycleBinPresenter<T>> membersInjector;

  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  public WorksheetRecycleBinPresenter_Factory(
      MembersInjector<WorksheetRecycleBinPresenter<T>> membersInjector, 
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    // The asserts only check for null when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert workSheetViewDataProvider != null;
    this.workSheetViewDataProvider = workSheetViewDataProvider;
  }

  @Override
  public WorksheetRecycleBinPresenter<T> get() {
    WorksheetRecycleBinPresenter<T> instance =
        new WorksheetRecycleBinPresenter<T>(workSheetViewDataProvider.get());
    // Runs after the constructor because the injector needs the built instance, so injected fields
    // are unset during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IWorksheetRecycleBinView> Factory<WorksheetRecycleBinPresenter<T>> create(
      MembersInjector<WorksheetRecycleBinPresenter<T>> membersInjector, 
      Provider<WorksheetViewData> workSheetViewDataProvider) {    
    return new WorksheetRecycleBinPresenter_Factory<T>(membersInjector, workSheetViewDataProvider);
  }
}
