/*
 * Produces an IWorkSheetMembersPresenter from a WorksheetViewData and a TaskViewData, each drawn
 * from its own provider whenever get runs. The two values go, in that order, to
 * WorkSheetModule.providerWorkSheetMemberPresenter, and the non-null result is returned without
 * being stored. Note that the interface type is plural while the module method name is singular.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetMembersPresenter on every get call.
 */
public final class WorkSheetModule_ProviderWorkSheetMemberPresenterFactory implements Factory<IWorkSheetMembersPresenter> {
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;

    /**
     * Each provider is stored right after an assert that runs only with assertions enabled.
     * Without them, a null provider is not caught until get.
     */
    public WorkSheetModule_ProviderWorkSheetMemberPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IWorkSheetMembersPresenter get() {
        // The worksheet provider is queried before the task provider because Java evaluates
        // arguments left to right. A failure in the first skips the second.
        IWorkSheetMembersPresenter provided = module.providerWorkSheetMemberPresenter(dataProvider.get(), taskViewDataProvider.get());
        if (provided == null) {
            // A null from the module is rejected here, so a non-null presenter is the only value
            // get returns.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetMembersPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider) {
        return new WorkSheetModule_ProviderWorkSheetMemberPresenterFactory(module, dataProvider, taskViewDataProvider);
    }
}
