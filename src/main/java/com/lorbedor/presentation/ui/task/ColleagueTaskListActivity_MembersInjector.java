/*
 * Injects a ColleagueTaskListActivity. It first runs StarTaskListActivity's members injector, so
 * everything that parent class injects is set, and then assigns mPresenter from the
 * IColleagueTaskListPresenter provider. Build the injector with create or the constructor, passing
 * both collaborators.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ColleagueTaskListActivity_MembersInjector implements MembersInjector<ColleagueTaskListActivity> {
  private final MembersInjector<StarTaskListActivity> supertypeInjector;
  private final Provider<IColleagueTaskListPresenter> mPresenterProvider;

  public ColleagueTaskListActivity_MembersInjector(
      MembersInjector<StarTaskListActivity> supertypeInjector,
      Provider<IColleagueTaskListPresenter> mPresenterProvider) {
    // The asserts guard against null only when assertions are enabled; with them off, a null slips
    // through until injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ColleagueTaskListActivity instance) {
    // A null target is refused with a NullPointerException that carries a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ColleagueTaskListActivity> create(
      MembersInjector<StarTaskListActivity> supertypeInjector,
      Provider<IColleagueTaskListPresenter> mPresenterProvider) {
    return new ColleagueTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
