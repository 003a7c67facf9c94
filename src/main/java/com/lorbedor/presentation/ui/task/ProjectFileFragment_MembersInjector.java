/*
 * Dagger members injector for ProjectFileFragment: create takes an injector for
 * BaseLoadMoreFragment<ProjectFileVM> plus an IProjectFilePresenter provider, and injectMembers
 * runs that supertype injector on the fragment before writing one provided presenter into
 * mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectFileFragment_MembersInjector implements MembersInjector<ProjectFileFragment> {
  /**
   * The supertype injector is typed to the generic parent with ProjectFileVM, matching the type
   * ProjectFileFragment extends.
   */
  private final MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector;
  private final Provider<IProjectFilePresenter> mPresenterProvider;

  public ProjectFileFragment_MembersInjector(
      MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector,
      Provider<IProjectFilePresenter> mPresenterProvider) {
    // These asserts are checked only when assertions are enabled, so a null argument can otherwise
    // slip through until injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so re-injection replaces mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFileFragment> create(
      MembersInjector<BaseLoadMoreFragment<ProjectFileVM>> supertypeInjector,
      Provider<IProjectFilePresenter> mPresenterProvider) {
    return new ProjectFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
