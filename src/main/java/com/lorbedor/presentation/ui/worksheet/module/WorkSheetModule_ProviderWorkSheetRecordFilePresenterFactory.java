/*
 * Supplies IWorkSheetRecordFilePresenter instances by forwarding to
 * WorkSheetModule.providerWorkSheetRecordFilePresenter. The module and three providers are fixed
 * at construction. On every call, get() resolves WorksheetViewData, TaskViewData and
 * DiscussionViewData from them in that order, hands all three to the module, and turns a null
 * return into an exception. The static create method does the same work as the constructor but
 * returns the object typed as Factory.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory
    implements Factory<IWorkSheetRecordFilePresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory(
      WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    // These null checks depend on assertions being enabled at run time. With them off, a null
    // provider is only detected when get() calls it.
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
  public IWorkSheetRecordFilePresenter get() {
    IWorkSheetRecordFilePresenter provided =
        module.providerWorkSheetRecordFilePresenter(
            dataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
    // A null from the module method is treated as a broken binding, so callers of get() never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkSheetRecordFilePresenter> create(
      WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetRecordFilePresenterFactory(
        module, dataProvider, taskViewDataProvider, discussionViewDataProvider);
  }
}
