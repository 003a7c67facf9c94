/*
 * Fills the injected fields of a project main fragment. The supertype injector first sets the
 * fields declared on BaseFragmentV2, and then the presenter field is set from its provider. create
 * only forwards its two arguments to the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMainFragment_MembersInjector
    implements MembersInjector<ProjectMainFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectMainPresenter> mProjectMainPresenterProvider;

  public ProjectMainFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectMainPresenter> mProjectMainPresenterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProjectMainPresenterProvider != null;
    this.mProjectMainPresenterProvider = mProjectMainPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first and the subclass field last. The provider is asked once per
    // injection, so each fragment gets whatever instance the provider returns for that call.
    supertypeInjector.injectMembers(instance);
    instance.mProjectMainPresenter = mProjectMainPresenterProvider.get();
  }

  public static MembersInjector<ProjectMainFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectMainPresenter> mProjectMainPresenterProvider) {
    return new ProjectMainFragment_MembersInjector(
        supertypeInjector, mProjectMainPresenterProvider);
  }
}
