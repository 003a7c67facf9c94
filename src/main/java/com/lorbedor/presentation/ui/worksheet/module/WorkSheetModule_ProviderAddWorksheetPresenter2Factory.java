/*
 * Supplies an IAddWorksheetFragmentPresenter by calling the module's
 * providerAddWorksheetPresenter2 with a WorksheetViewData taken from the provider on each get, and
 * refuses to return null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IAddWorksheetFragmentPresenter on every get call.
 */
public final class WorkSheetModule_ProviderAddWorksheetPresenter2Factory implements Factory<IAddWorksheetFragmentPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The asserts only take effect when assertions are enabled.
     */
    public WorkSheetModule_ProviderAddWorksheetPresenter2Factory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IAddWorksheetFragmentPresenter get() {
        // The provider and the module are both called again on each get; nothing is cached.
        IAddWorksheetFragmentPresenter provided = module.providerAddWorksheetPresenter2(dataProvider.get());
        if (provided == null) {
            // Reached only when the module method returns null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Returns the same factory the constructor would build.
     */
    public static Factory<IAddWorksheetFragmentPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderAddWorksheetPresenter2Factory(module, dataProvider);
    }
}
