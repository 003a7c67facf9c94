/*
 * Injects ProjectHomeFragment in two steps. Base-class members go through the supertype injector
 * first, then mProjectHomePresenter is taken from its provider. create is a static factory for the
 * same constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectHomeFragment_MembersInjector implements MembersInjector<ProjectHomeFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectHomePresenter> mProjectHomePresenterProvider;

  public ProjectHomeFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectHomePresenter> mProjectHomePresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProjectHomePresenterProvider != null;
    this.mProjectHomePresenterProvider = mProjectHomePresenterProvider;
  }

  @Override
  public void injectMembers(ProjectHomeFragment instance) {
    // A null instance fails with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // provider.get() is called on every injection; whether that yields a shared or a fresh
    // presenter depends on the provider.
    instance.mProjectHomePresenter = mProjectHomePresenterProvider.get();
  }

  public static MembersInjector<ProjectHomeFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectHomePresenter> mProjectHomePresenterProvider) {
    return new ProjectHomeFragment_MembersInjector(supertypeInjector, mProjectHomePresenterProvider);
  }
}
