/*
 * Yields an IWorkSheetAdminsPresenter by feeding dataProvider's WorksheetViewData into
 * WorkSheetModule.providerWorkSheetAdminsPresenter. The constructor and create only store
 * references, and get performs the provider lookup and the module call on every invocation without
 * keeping the result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetAdminsPresenter on every get call.
 */
public final class WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory implements Factory<IWorkSheetAdminsPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * The asserts are checked only when the JVM runs with assertions enabled. Otherwise nulls fail
     * later, in get.
     */
    public WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorkSheetAdminsPresenter get() {
        IWorkSheetAdminsPresenter provided = module.providerWorkSheetAdminsPresenter(dataProvider.get());
        // Converting a null result into an exception here keeps the null from propagating into
        // whatever receives the admins presenter.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetAdminsPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory(module, dataProvider);
    }
}
