/*
 * Injects a LoadingFragment by chaining the BaseFragmentV2 injector, which handles inherited
 * fields, with a provider lookup that sets mPresenter. Construction only stores the collaborators,
 * and create is a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ILoadingPresenter> mPresenterProvider;

  public LoadingFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadingPresenter> mPresenterProvider) {
    // These are assertion checks, so they do nothing unless assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs before the fragment's own field is set, so a failure there leaves
    // mPresenter untouched.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LoadingFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadingPresenter> mPresenterProvider) {
    return new LoadingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
