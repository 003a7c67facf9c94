/*
 * Prepares a StarTaskListActivity: the fields it inherits from BaseLoadMoreActivity<TaskVM> are
 * filled by the injector passed in, and its presenter is then pulled from a Provider on each
 * injectMembers call.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class StarTaskListActivity_MembersInjector implements MembersInjector<StarTaskListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
  private final Provider<IStarTaskListPresenter> mPresenterProvider;

  public StarTaskListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<IStarTaskListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(StarTaskListActivity instance) {
    // A null target is refused with an explicit message before anything is injected, so no
    // half-filled object results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Coming after the base injector, this assignment is the last write made to the instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Equivalent to the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<StarTaskListActivity> create(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<IStarTaskListPresenter> mPresenterProvider) {
    return new StarTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
