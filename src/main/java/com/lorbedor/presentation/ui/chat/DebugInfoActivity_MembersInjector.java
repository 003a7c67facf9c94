/*
 * Fills the injectable fields of a DebugInfoActivity. injectMembers passes the instance to the
 * BaseActivityV2 injector, then assigns mPresenter from the IDebugInfoPresenter provider. create
 * is a static factory that takes the constructor's two arguments.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugInfoActivity_MembersInjector implements MembersInjector<DebugInfoActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IDebugInfoPresenter> mPresenterProvider;

  public DebugInfoActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDebugInfoPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DebugInfoActivity instance) {
    // Null is rejected with a NullPointerException before any injection, so no fields are left
    // half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // mPresenter must be reachable from this package, because it is assigned directly rather than
    // through a setter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DebugInfoActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDebugInfoPresenter> mPresenterProvider) {
    return new DebugInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
