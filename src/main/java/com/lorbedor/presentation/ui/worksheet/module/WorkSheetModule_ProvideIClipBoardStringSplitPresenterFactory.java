/*
 * Dagger Factory for IClipBoardStringSplitPresenter: each get() takes a WorksheetViewData from the
 * provider and hands it to WorkSheetModule.provideIClipBoardStringSplitPresenter, without caching
 * the result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory implements Factory<IClipBoardStringSplitPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * With assertions disabled, a null module or provider is stored and fails only when get()
     * runs.
     */
    public WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IClipBoardStringSplitPresenter get() {
        IClipBoardStringSplitPresenter provided = module.provideIClipBoardStringSplitPresenter(dataProvider.get());
        // Keeps a null presenter from reaching the injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Equivalent to the constructor, typed as Factory.
     */
    public static Factory<IClipBoardStringSplitPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProvideIClipBoardStringSplitPresenterFactory(module, dataProvider);
    }
}
