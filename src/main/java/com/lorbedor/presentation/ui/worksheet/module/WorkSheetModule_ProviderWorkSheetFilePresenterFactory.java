/*
 * Supplies an IWorkSheetFilePresenter built from the WorksheetViewData, TaskViewData and
 * DiscussionViewData held by three providers. Each get asks all three providers for a value,
 * passes the values in that order to WorkSheetModule.providerWorkSheetFilePresenter and returns
 * the non-null result. No instance or provider value is retained between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetFilePresenter on every get call.
 */
public final class WorkSheetModule_ProviderWorkSheetFilePresenterFactory implements Factory<IWorkSheetFilePresenter> {
    /**
     * These fields are final and assigned once. dataProvider holds the worksheet view data, and
     * the other two are named by their types.
     */
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<DiscussionViewData> discussionViewDataProvider;

    /**
     * Under enabled assertions, each provider is checked for null before being stored. With
     * assertions disabled a null is kept and the first get throws.
     */
    public WorkSheetModule_ProviderWorkSheetFilePresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert discussionViewDataProvider != null;
        this.discussionViewDataProvider = discussionViewDataProvider;
    }

    @Override
    public IWorkSheetFilePresenter get() {
        // The providers are queried left to right, so the worksheet provider runs first. An
        // exception from any of them aborts get before the module method runs.
        IWorkSheetFilePresenter provided = module.providerWorkSheetFilePresenter(dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
        if (provided == null) {
            // A null from the module becomes an exception here rather than a null injection.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetFilePresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
        return new WorkSheetModule_ProviderWorkSheetFilePresenterFactory(module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
    }
}
