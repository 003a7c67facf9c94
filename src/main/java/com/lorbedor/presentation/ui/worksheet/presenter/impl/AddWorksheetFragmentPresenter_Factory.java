/*
 * Dagger factory that builds AddWorksheetFragmentPresenter instances. Each get() asks the provider
 * for a WorksheetViewData, passes it to the constructor and then runs the members injector on the
 * new object. Constructor injection therefore always comes before member injection. The static
 * create method is a shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorksheetFragmentPresenter_Factory<T extends IAddWorksheetFragmentView>
        implements Factory<AddWorksheetFragmentPresenter<T>> {
     private final MembersInjector<AddWorksheetFragmentPresenter<T>> membersInjector;

     private final Provider<WorksheetViewData> worksheetViewDataProvider;

     public AddWorksheetFragmentPresenter_Factory(
    MembersInjector<AddWorksheetFragmentPresenter<T>> membersInjector,
    Provider<WorksheetViewData> worksheetViewDataProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise the values are
    // stored as given.
    assert membersInjector != null;
            this.membersInjector = membersInjector;
    assert worksheetViewDataProvider != null;
            this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public AddWorksheetFragmentPresenter<T> get() {
                // Builds a new presenter on every call; nothing is cached between calls.
                AddWorksheetFragmentPresenter<T> instance =
                new AddWorksheetFragmentPresenter<T>(worksheetViewDataProvider.get())
                ;
                membersInjector.injectMembers(instance);
                return instance;
          }

          /**
           * A generic static method, so the view type T is inferred at the call site.
           */
          public static <T extends IAddWorksheetFragmentView> Factory<AddWorksheetFragmentPresenter<T>> create(
    MembersInjector<AddWorksheetFragmentPresenter<T>> membersInjector,
            Provider<WorksheetViewData> worksheetViewDataProvider) {
                return new AddWorksheetFragmentPresenter_Factory<T>(membersInjector, worksheetViewDataProvider);
              }
    }
