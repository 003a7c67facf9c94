/*
 * Fills the injectable fields of a ChatSelectActivity. injectMembers passes the instance to the
 * injector of its superclass, BaseLoadMoreActivity typed to SessionVM, then assigns mPresenter
 * from the IChatSelectPresenter provider. create is a static factory that takes the constructor's
 * arguments.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSelectActivity_MembersInjector implements MembersInjector<ChatSelectActivity> {
  /**
   * The type argument must match the superclass exactly as declared,
   * BaseLoadMoreActivity<SessionVM>, so that its load-more fields are filled before the presenter.
   */
  private final MembersInjector<BaseLoadMoreActivity<SessionVM>> supertypeInjector;
  private final Provider<IChatSelectPresenter> mPresenterProvider;

  public ChatSelectActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<SessionVM>> supertypeInjector,
      Provider<IChatSelectPresenter> mPresenterProvider) {
    // These asserts reject null only when assertions are enabled at run time; otherwise the value
    // is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatSelectActivity> create(
      MembersInjector<BaseLoadMoreActivity<SessionVM>> supertypeInjector,
      Provider<IChatSelectPresenter> mPresenterProvider) {
    return new ChatSelectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
