/*
 * Dagger members injector for TaskGanttChartActivity. injectMembers lets the BaseActivityV2
 * injector fill the inherited fields first, then sets mPresenter from the ITaskGanttChartPresenter
 * provider. create wraps the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskGanttChartActivity_MembersInjector implements MembersInjector<TaskGanttChartActivity> {
  /**
   * Fills the fields inherited from BaseActivityV2.
   */
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskGanttChartPresenter> mPresenterProvider;

  public TaskGanttChartActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskGanttChartPresenter> mPresenterProvider) {
    // These asserts are skipped when assertions are disabled. In that case a null argument goes
    // unnoticed until injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskGanttChartActivity instance) {
    // A null activity is rejected before anything is injected, so no base field is half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One get() per call. Each injection can receive a different presenter object if the provider
    // returns new ones.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskGanttChartActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskGanttChartPresenter> mPresenterProvider) {
    return new TaskGanttChartActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
