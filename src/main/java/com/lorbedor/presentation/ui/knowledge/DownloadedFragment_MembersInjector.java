/*
 * Injects the members of a DownloadedFragment for Dagger. The BaseFragmentV2 injector first sets
 * the base-class fields, and then mPresenter is taken from the ILoadedPresenter provider. The
 * injector holds only these two collaborators, so one instance can serve every fragment.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadedFragment_MembersInjector implements MembersInjector<DownloadedFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ILoadedPresenter> mPresenterProvider;

  public DownloadedFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadedPresenter> mPresenterProvider) {
    // The asserts are skipped unless assertions are enabled; a null provider would then fail on
    // the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DownloadedFragment instance) {
    // An explicit check, so a null fragment fails here with a clear message rather than inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; the provider's scope decides whether fragments share a
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DownloadedFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadedPresenter> mPresenterProvider) {
    return new DownloadedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
