/*
 * Produces an IEditFiledPresenter from WorkSheetModule.providerEditFiledPresenter, using the
 * single WorksheetViewData held by dataProvider as the only argument. Each get repeats the lookup
 * and the module call, and no state is shared between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IEditFiledPresenter on every get call.
 */
public final class WorkSheetModule_ProviderEditFiledPresenterFactory implements Factory<IEditFiledPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The fields are final and set once here. The null checks run only when assertions are on.
     */
    public WorkSheetModule_ProviderEditFiledPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IEditFiledPresenter get() {
        // dataProvider.get() is evaluated before the module method runs, so an exception thrown by
        // the provider ends get before any presenter is built.
        IEditFiledPresenter provided = module.providerEditFiledPresenter(dataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IEditFiledPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderEditFiledPresenterFactory(module, dataProvider);
    }
}
