/*
 * Factory for ISelectAtMemberPresenter. get() fetches task, schedule and worksheet view data from
 * three providers in that argument order. It passes them to
 * PostModule.provideSelectAtMemberPresenter and returns the result. Every call repeats all three
 * fetches and builds a new presenter, because no instance is cached in this class.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideSelectAtMemberPresenterFactory implements Factory<ISelectAtMemberPresenter> {
  private final PostModule module;
  private final Provider<TaskViewData> taskViewDataProvider;
  private final Provider<ScheduleViewData> scheduleViewDataProvider;
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public PostModule_ProvideSelectAtMemberPresenterFactory(
      PostModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    // With assertions off, a null module or provider is stored anyway. It then fails at the first
    // get(), not at construction.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert scheduleViewDataProvider != null;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ISelectAtMemberPresenter get() {
    // All three providers are queried even when the screen later needs only one source type,
    // because the presenter constructor takes all three.
    ISelectAtMemberPresenter provided = module.provideSelectAtMemberPresenter(taskViewDataProvider.get(), scheduleViewDataProvider.get(), worksheetViewDataProvider.get());
    // A null result from the module causes a NullPointerException and is never returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectAtMemberPresenter> create(
      PostModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<ScheduleViewData> scheduleViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new PostModule_ProvideSelectAtMemberPresenterFactory(module, taskViewDataProvider, scheduleViewDataProvider, worksheetViewDataProvider);
  }
}
