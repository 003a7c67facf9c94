/*
 * Injects a NewTaskDetailCheckListActivity. Each injectMembers call applies the BaseActivityV2
 * injector to the inherited fields, then sets mPresenter from an INewTaskDetailCheckListPresenter
 * provider. The create factory and the constructor take the same two collaborators and store them
 * unchanged.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class NewTaskDetailCheckListActivity_MembersInjector implements MembersInjector<NewTaskDetailCheckListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<INewTaskDetailCheckListPresenter> mPresenterProvider;

  public NewTaskDetailCheckListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
    // Java assert statements execute only when assertions are enabled, so otherwise a null
    // argument is stored and fails later during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewTaskDetailCheckListActivity instance) {
    // Rejecting null here keeps both steps from running on a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewTaskDetailCheckListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewTaskDetailCheckListPresenter> mPresenterProvider) {
    return new NewTaskDetailCheckListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
