/*
 * Fills the injectable fields of a TaskLogPresenter. injectMembers first runs the injector for its
 * BaseLoadMorePresenter supertype, then sets mTaskViewData from the provider. create is a static
 * shorthand for the constructor.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskLogPresenter_MembersInjector<T extends ITaskLogView> implements MembersInjector<TaskLogPresenter<T>> {
  private final MembersInjector<BaseLoadMorePresenter<T, TaskLogVM>> supertypeInjector;
  private final Provider<TaskViewData> mTaskViewDataProvider;

  public TaskLogPresenter_MembersInjector(
      MembersInjector<BaseLoadMorePresenter<T, TaskLogVM>> supertypeInjector,
      Provider<TaskViewData> mTaskViewDataProvider) {
    // The asserts check the two dependencies only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mTaskViewDataProvider != null;
    this.mTaskViewDataProvider = mTaskViewDataProvider;
  }

  @Override
  public void injectMembers(TaskLogPresenter<T> instance) {
    // A null target is rejected with a NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This replaces the TaskViewData the constructor stored with the provider's value, and it runs
    // only after the supertype step.
    instance.mTaskViewData = mTaskViewDataProvider.get();
  }

  public static <T extends ITaskLogView> MembersInjector<TaskLogPresenter<T>> create(
      MembersInjector<BaseLoadMorePresenter<T, TaskLogVM>> supertypeInjector,
      Provider<TaskViewData> mTaskViewDataProvider) {
    return new TaskLogPresenter_MembersInjector<T>(supertypeInjector, mTaskViewDataProvider);
  }
}
