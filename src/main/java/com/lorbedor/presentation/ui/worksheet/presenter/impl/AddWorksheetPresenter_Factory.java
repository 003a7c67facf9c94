/*
 * Dagger factory for AddWorksheetPresenter. get() pulls a WorksheetViewData from its provider,
 * builds the presenter with it and then applies the members injector, returning a new instance
 * each call. The static create method wraps the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorksheetPresenter_Factory<T extends IAddWorksheetView>
        implements Factory<AddWorksheetPresenter<T>> {
     private final MembersInjector<AddWorksheetPresenter<T>> membersInjector;

     private final Provider<WorksheetViewData> viewDataProvider;

     public AddWorksheetPresenter_Factory(
    MembersInjector<AddWorksheetPresenter<T>> membersInjector,
    Provider<WorksheetViewData> viewDataProvider) {
    // Null checks run only when Java assertions are enabled.
    assert membersInjector != null;
            this.membersInjector = membersInjector;
    assert viewDataProvider != null;
            this.viewDataProvider = viewDataProvider;
    }

    @Override
    public AddWorksheetPresenter<T> get() {
                AddWorksheetPresenter<T> instance =
                new AddWorksheetPresenter<T>(viewDataProvider.get())
                ;
                membersInjector.injectMembers(instance);
                return instance;
          }

          /**
           * A generic static method, so the view type T is inferred where create is called instead
           * of being fixed by the caller.
           */
          public static <T extends IAddWorksheetView> Factory<AddWorksheetPresenter<T>> create(
    MembersInjector<AddWorksheetPresenter<T>> membersInjector,
            Provider<WorksheetViewData> viewDataProvider) {
                return new AddWorksheetPresenter_Factory<T>(membersInjector, viewDataProvider);
              }
    }
