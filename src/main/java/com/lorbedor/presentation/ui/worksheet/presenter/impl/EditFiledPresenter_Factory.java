/*
 * Builds EditFiledPresenter instances for dependency injection. Each get() constructs a new
 * presenter from the WorksheetViewData the provider supplies and then runs member injection on it.
 * create() is a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFiledPresenter_Factory<T extends IEditTemplateFiledView> implements Factory<EditFiledPresenter<T>> {
  private final MembersInjector<EditFiledPresenter<T>> membersInjector;
  private final Provider<WorksheetViewData> worksheetViewDataProvider;
  
  public EditFiledPresenter_Factory(MembersInjector<EditFiledPresenter<T>> membersInjector, 
      Provider<WorksheetViewData> worksheetViewDataProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise null arguments are
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public EditFiledPresenter<T> get() {  
    EditFiledPresenter<T> instance = new EditFiledPresenter<T>(worksheetViewDataProvider.get());
    // Member injection runs only after construction, so injected fields are not yet set while the
    // constructor executes.
    membersInjector.injectMembers(instance);  
    return instance;  }

  public static <T extends IEditTemplateFiledView> Factory<EditFiledPresenter<T>> create(MembersInjector<EditFiledPresenter<T>> membersInjector, Provider<WorksheetViewData> worksheetViewDataProvider) {  
      return new EditFiledPresenter_Factory<T>(membersInjector, worksheetViewDataProvider);
  }
}
