/*
 * Fills a ChatHistoryPagerFragment in two steps: the ChatBaseFragment injector sets the inherited
 * fields, then mPresenter is set from the IChatHistoryPagerPresenter provider. Both collaborators
 * are fixed at construction, through create or the constructor.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryPagerFragment_MembersInjector implements MembersInjector<ChatHistoryPagerFragment> {
  private final MembersInjector<ChatBaseFragment> supertypeInjector;
  private final Provider<IChatHistoryPagerPresenter> mPresenterProvider;

  public ChatHistoryPagerFragment_MembersInjector(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistoryPagerPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatHistoryPagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The presenter is requested anew on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatHistoryPagerFragment> create(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistoryPagerPresenter> mPresenterProvider) {
    return new ChatHistoryPagerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
