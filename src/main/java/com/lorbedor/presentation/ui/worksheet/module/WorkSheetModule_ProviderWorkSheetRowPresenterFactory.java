/*
 * Supplies IWorkSheetRowPresenter instances through WorkSheetModule.providerWorkSheetRowPresenter,
 * using the same three inputs as the record file presenter factory. Construction captures the
 * module and the WorksheetViewData, TaskViewData and DiscussionViewData providers. Each get()
 * resolves those three providers left to right, passes the values to the module and checks the
 * result for null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRowPresenterFactory
    implements Factory<IWorkSheetRowPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRowPresenterFactory(
      WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    // These checks are only active with assertions enabled. With them off, a null module or
    // provider is kept and fails on the first get().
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
  public IWorkSheetRowPresenter get() {
    // No instance is held between calls, so whether two get() calls return the same presenter
    // depends entirely on the module method.
    IWorkSheetRowPresenter provided =
        module.providerWorkSheetRowPresenter(
            dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkSheetRowPresenter> create(
      WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRowPresenterFactory(
        module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
  }
}
