/*
 * Fills a ChatHistorySearchFragment: the shared ChatBaseFragment injector sets the inherited
 * fields first, and then the IChatHistorySearchPresenter provider supplies mPresenter. The create
 * factory and the constructor take the same two collaborators and keep them for every later
 * injection.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistorySearchFragment_MembersInjector implements MembersInjector<ChatHistorySearchFragment> {
  private final MembersInjector<ChatBaseFragment> supertypeInjector;
  private final Provider<IChatHistorySearchPresenter> mPresenterProvider;

  public ChatHistorySearchFragment_MembersInjector(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistorySearchPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatHistorySearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The presenter is requested anew on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatHistorySearchFragment> create(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistorySearchPresenter> mPresenterProvider) {
    return new ChatHistorySearchFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
