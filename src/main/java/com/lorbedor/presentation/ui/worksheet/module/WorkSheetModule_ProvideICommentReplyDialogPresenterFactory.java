/*
 * Dagger Factory producing an ICommentReplyDialogPresenter. get() reads worksheet, discussion,
 * task and post view data from four providers and passes them in that order to
 * WorkSheetModule.provideICommentReplyDialogPresenter, then rejects a null result. The factory
 * holds only the module and the providers, so each get() repeats the whole sequence.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICommentReplyDialogPresenterFactory implements Factory<ICommentReplyDialogPresenter> {
    private final WorkSheetModule module;
    /**
     * Source of the WorksheetViewData, the first module argument.
     */
    private final Provider<WorksheetViewData> dataProvider;
    private final Provider<DiscussionViewData> discussionViewDataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<PostViewData> postViewDataProvider;

    /**
     * Asserts guard each dependency against null only when Java assertions are on.
     */
    public WorkSheetModule_ProvideICommentReplyDialogPresenterFactory(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<DiscussionViewData> discussionViewDataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<PostViewData> postViewDataProvider) {
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert discussionViewDataProvider != null;
        this.discussionViewDataProvider = discussionViewDataProvider;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert postViewDataProvider != null;
        this.postViewDataProvider = postViewDataProvider;
    }

    @Override
    public ICommentReplyDialogPresenter get() {
        // The four provider calls are evaluated left to right before the module runs, so a failing
        // provider prevents the module call.
        ICommentReplyDialogPresenter provided = module.provideICommentReplyDialogPresenter(dataProvider.get(), discussionViewDataProvider.get(), taskViewDataProvider.get(), postViewDataProvider.get());
        // The module method is not marked @Nullable, so null becomes a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creation path with the same parameters as the constructor.
     */
    public static Factory<ICommentReplyDialogPresenter> create(WorkSheetModule module, Provider<WorksheetViewData> dataProvider, Provider<DiscussionViewData> discussionViewDataProvider, Provider<TaskViewData> taskViewDataProvider, Provider<PostViewData> postViewDataProvider) {
        return new WorkSheetModule_ProvideICommentReplyDialogPresenterFactory(module, dataProvider, discussionViewDataProvider, taskViewDataProvider, postViewDataProvider);
    }
}
