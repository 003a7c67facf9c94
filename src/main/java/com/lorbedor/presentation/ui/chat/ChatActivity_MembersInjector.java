/*
 * Fills the fields of a ChatActivity: the injector for ChatBaseActivity sets the inherited fields
 * first, then mPresenter is taken from the IChatPresenter provider. The static create method and
 * the constructor build the same object from these two collaborators.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final MembersInjector<ChatBaseActivity> supertypeInjector;
  private final Provider<IChatPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(
      MembersInjector<ChatBaseActivity> supertypeInjector,
      Provider<IChatPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatActivity> create(
      MembersInjector<ChatBaseActivity> supertypeInjector,
      Provider<IChatPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
