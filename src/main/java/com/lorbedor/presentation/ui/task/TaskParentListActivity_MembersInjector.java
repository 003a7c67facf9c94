/*
 * Dagger members injector for TaskParentListActivity. Its base is BaseLoadMoreActivity<TaskVM>, so
 * inherited fields are filled by that generic base's injector before mPresenter is set from the
 * ITaskParentListPresenter provider. create is a static factory equal to the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskParentListActivity_MembersInjector implements MembersInjector<TaskParentListActivity> {
  /**
   * Typed with TaskVM, matching the type argument TaskParentListActivity extends. Another argument
   * would not accept the activity in injectMembers.
   */
  private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
  private final Provider<ITaskParentListPresenter> mPresenterProvider;

  public TaskParentListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<ITaskParentListPresenter> mPresenterProvider) {
    // Only active with assertions enabled. Otherwise a null argument surfaces as a
    // NullPointerException on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskParentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set last, after the load-more base fields. The provider is asked once per call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskParentListActivity> create(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<ITaskParentListPresenter> mPresenterProvider) {
    return new TaskParentListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
