/*
 * Fills the injectable fields of an UploadedFragment. It runs the BaseFragmentV2 injector first
 * and then assigns mPresenter from an ILoadedPresenter provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadedFragment_MembersInjector implements MembersInjector<UploadedFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  /**
   * The presenter type is ILoadedPresenter, which KnowledgeModule binds to a LoadedPresenter built
   * over KnowledgeViewData.
   */
  private final Provider<ILoadedPresenter> mPresenterProvider;

  public UploadedFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadedPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UploadedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injection comes first, so base fields are filled before the presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UploadedFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadedPresenter> mPresenterProvider) {
    return new UploadedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
