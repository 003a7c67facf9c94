/*
 * Fills a FileDispatchAuthorityEditActivity's injected fields. It passes the instance to
 * BaseActivityV2's injector before setting the presenter from its provider.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDispatchAuthorityEditActivity_MembersInjector implements MembersInjector<FileDispatchAuthorityEditActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider;

  public FileDispatchAuthorityEditActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null argument surfaces only when
    // injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FileDispatchAuthorityEditActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether a fresh presenter is made depends on the
    // binding's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FileDispatchAuthorityEditActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
    return new FileDispatchAuthorityEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
