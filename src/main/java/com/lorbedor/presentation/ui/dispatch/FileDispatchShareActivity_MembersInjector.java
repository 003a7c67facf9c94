/*
 * Fills a FileDispatchShareActivity's injected fields. It passes the instance to BaseActivityV2's
 * injector before setting the presenter from its provider.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDispatchShareActivity_MembersInjector implements MembersInjector<FileDispatchShareActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IFileDispatchSharePresenter> mPresenterProvider;

  public FileDispatchShareActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFileDispatchSharePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FileDispatchShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class injector runs first, so BaseActivityV2's fields are set before the presenter.
    supertypeInjector.injectMembers(instance);
    // The presenter comes from the provider on every injection, so the field is replaced if the
    // activity is injected twice.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static factory equivalent to the constructor.
   */
  public static MembersInjector<FileDispatchShareActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IFileDispatchSharePresenter> mPresenterProvider) {
    return new FileDispatchShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
