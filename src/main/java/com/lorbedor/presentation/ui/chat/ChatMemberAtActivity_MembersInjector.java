/*
 * Fills the injectable fields of a ChatMemberAtActivity. injectMembers hands the instance to the
 * BaseActivityV2 injector for the inherited fields, then assigns mPresenter from the
 * IChatMemberAtPresenter provider. create wraps the constructor with the same two arguments.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMemberAtActivity_MembersInjector implements MembersInjector<ChatMemberAtActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IChatMemberAtPresenter> mPresenterProvider;

  public ChatMemberAtActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChatMemberAtPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatMemberAtActivity instance) {
    // A null activity fails here, before either the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so injecting again replaces mPresenter with whatever
    // the provider yields at that time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatMemberAtActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChatMemberAtPresenter> mPresenterProvider) {
    return new ChatMemberAtActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
