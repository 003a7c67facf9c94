/*
 * Fills a ChatHistoryTimelineFragment: the ChatBaseFragment injector handles the inherited fields
 * first, and then mPresenter is assigned from the IChatHistoryTimelinePresenter provider. Both
 * collaborators come in once, through create or the constructor, and serve every later
 * injectMembers call.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryTimelineFragment_MembersInjector implements MembersInjector<ChatHistoryTimelineFragment> {
  private final MembersInjector<ChatBaseFragment> supertypeInjector;
  private final Provider<IChatHistoryTimelinePresenter> mPresenterProvider;

  public ChatHistoryTimelineFragment_MembersInjector(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistoryTimelinePresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChatHistoryTimelineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The presenter is requested anew on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChatHistoryTimelineFragment> create(
      MembersInjector<ChatBaseFragment> supertypeInjector,
      Provider<IChatHistoryTimelinePresenter> mPresenterProvider) {
    return new ChatHistoryTimelineFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
