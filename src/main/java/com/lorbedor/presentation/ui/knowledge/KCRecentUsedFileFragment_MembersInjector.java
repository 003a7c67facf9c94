/*
 * Supplies the dependencies of a KCRecentUsedFileFragment. injectMembers delegates the fields
 * declared on BaseFragmentV2 to the supertype injector and then writes mPresenter from its
 * provider. Nothing is cached between calls, so each injection asks the provider again.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KCRecentUsedFileFragment_MembersInjector implements MembersInjector<KCRecentUsedFileFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public KCRecentUsedFileFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KCRecentUsedFileFragment instance) {
    // A null target is rejected up front, before either injector step can run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the fragment's own mPresenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<KCRecentUsedFileFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    // create is a plain factory and does no checking beyond the constructor's assertions.
    return new KCRecentUsedFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
