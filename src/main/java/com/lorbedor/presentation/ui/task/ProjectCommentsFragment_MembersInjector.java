/*
 * Injects a ProjectCommentsFragment, a fragment rather than an activity. The BaseFragmentV2
 * injector fills the inherited fields, then mPresenter is set from an
 * IProjectCommentsFragmentPresenter provider. Both collaborators come in through create or the
 * constructor and serve every later injectMembers call.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectCommentsFragment_MembersInjector implements MembersInjector<ProjectCommentsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectCommentsFragmentPresenter> mPresenterProvider;

  public ProjectCommentsFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null collaborator
    // is stored and throws once injection is attempted.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectCommentsFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectCommentsFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectCommentsFragmentPresenter> mPresenterProvider) {
    return new ProjectCommentsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
