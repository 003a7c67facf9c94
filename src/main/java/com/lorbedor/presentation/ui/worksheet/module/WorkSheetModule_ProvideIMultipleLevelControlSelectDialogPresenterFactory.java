/*
 * Dagger Factory that yields an IMultipleLevelControlSelectDialogPresenter on each get() by
 * calling WorkSheetModule.provideIMultipleLevelControlSelectDialogPresenter with a
 * WorksheetViewData fetched from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory implements Factory<IMultipleLevelControlSelectDialogPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * These asserts take effect only when Java assertions are enabled; otherwise a null dependency
     * fails inside get().
     */
    public WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IMultipleLevelControlSelectDialogPresenter get() {
        // The provider is asked again on every call; whether it returns the same WorksheetViewData
        // depends on its binding.
        IMultipleLevelControlSelectDialogPresenter provided = module.provideIMultipleLevelControlSelectDialogPresenter(dataProvider.get());
        // A null from the module is refused with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static form of the constructor.
     */
    public static Factory<IMultipleLevelControlSelectDialogPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIMultipleLevelControlSelectDialogPresenterFactory(module, dataProvider);
    }
}
