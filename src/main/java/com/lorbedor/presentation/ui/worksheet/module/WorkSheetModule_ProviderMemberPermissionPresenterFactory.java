/*
 * Yields an IWorksheetMemberPermissionPresenter by asking dataProvider for a WorksheetViewData and
 * passing it to WorkSheetModule.providerMemberPermissionPresenter. The factory holds only its two
 * final references. create and the constructor are interchangeable ways to build it, and every get
 * goes back to the module.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorksheetMemberPermissionPresenter on every get call.
 */
public final class WorkSheetModule_ProviderMemberPermissionPresenterFactory implements Factory<IWorksheetMemberPermissionPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;

    /**
     * With assertions disabled these checks are skipped, so a null provider is accepted and fails
     * later inside get.
     */
    public WorkSheetModule_ProviderMemberPermissionPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public IWorksheetMemberPermissionPresenter get() {
        IWorksheetMemberPermissionPresenter provided = module.providerMemberPermissionPresenter(dataProvider.get());
        // The thrown NullPointerException carries a fixed message naming the broken non-null
        // contract, with no detail about which module returned null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorksheetMemberPermissionPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
        return new WorkSheetModule_ProviderMemberPermissionPresenterFactory(module, dataProvider);
    }
}
