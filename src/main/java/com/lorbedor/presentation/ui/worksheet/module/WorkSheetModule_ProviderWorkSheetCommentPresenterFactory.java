/*
 * Builds an IWorkSheetCommentPresenter from three view-data objects: WorksheetViewData,
 * TaskViewData and DiscussionViewData, each pulled from its own provider. get queries all three
 * providers on every call and passes the values to
 * WorkSheetModule.providerWorkSheetCommentPresenter in that order. The result is checked for null
 * and returned without caching, so repeated gets repeat all three lookups.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that asks WorkSheetModule for an IWorkSheetCommentPresenter on every get call.
 */
public final class WorkSheetModule_ProviderWorkSheetCommentPresenterFactory implements Factory<IWorkSheetCommentPresenter> {
    /**
     * The four final fields are set once by the constructor and only read afterwards, in get.
     */
    private final WorkSheetModule module;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<DiscussionViewData> discussionViewDataProvider;

    /**
     * Argument order must match the create signature and the field assignments. The three provider
     * types differ, so a swapped argument fails to compile rather than miswiring silently. The
     * null checks run only with assertions enabled.
     */
    public WorkSheetModule_ProviderWorkSheetCommentPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
        assert module != null;
        this.module = module;
        assert worksheetViewDataProvider != null;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert discussionViewDataProvider != null;
        this.discussionViewDataProvider = discussionViewDataProvider;
    }

    @Override
    public IWorkSheetCommentPresenter get() {
        // Arguments are evaluated left to right: worksheet, then task, then discussion. If an
        // earlier provider throws, the later ones are not called and no presenter is built.
        IWorkSheetCommentPresenter provided = module.providerWorkSheetCommentPresenter(worksheetViewDataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
        if (provided == null) {
            // This enforces the non-null contract of the module method. get never returns null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkSheetCommentPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<DiscussionViewData> discussionViewDataProvider) {
        return new WorkSheetModule_ProviderWorkSheetCommentPresenterFactory(module, worksheetViewDataProvider, taskViewDataProvider, discussionViewDataProvider);
    }
}
