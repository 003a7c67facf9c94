/*
 * Supplies IDebugInfoPresenter instances for Dagger. Each get() pulls a ChatViewData, passes it to
 * ChatModule.providesDebugInfoPresenter and returns the presenter, throwing NullPointerException
 * when the module yields null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.internal.Factory;

public final class ChatModule_ProvidesDebugInfoPresenterFactory implements Factory<IDebugInfoPresenter> {
  private final ChatModule module;

  private final javax.inject.Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvidesDebugInfoPresenterFactory(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    // These are Java asserts, effective only when assertions are enabled. Otherwise a null module
    // or provider slips through and fails in get().
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IDebugInfoPresenter get() {
    IDebugInfoPresenter provided = module.providesDebugInfoPresenter(chatViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDebugInfoPresenter> create(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    // Equivalent to the constructor, typed as Factory.
    return new ChatModule_ProvidesDebugInfoPresenterFactory(module, chatViewDataProvider);
  }
}
