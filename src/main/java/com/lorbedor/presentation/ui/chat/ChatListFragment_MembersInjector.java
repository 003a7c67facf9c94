/*
 * Fills the injectable fields of a ChatListFragment. injectMembers first passes the instance to
 * the BaseFragmentV2 injector, then sets mPresenter from the presenter provider. create is a
 * static factory that takes the same two arguments as the constructor.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IChatListPresenter> mPresenterProvider;

  public ChatListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IChatListPresenter> mPresenterProvider) {
    // These asserts check for null only when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether fragments share one presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IChatListPresenter> mPresenterProvider) {
    return new ChatListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
