/*
 * Supplies the push settings presenter. Every get() takes the current ChatViewData from its
 * provider, lets MineModule.providePushSettingsPresenter build the presenter, and throws a
 * NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvidePushSettingsPresenterFactory implements Factory<IPushSettingsPresenter> {
  private final MineModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  /**
   * Both arguments are expected to be non-null. The asserts enforce this only when assertions are
   * enabled; otherwise a null provider fails at the first get().
   */
  public MineModule_ProvidePushSettingsPresenterFactory(MineModule module, Provider<ChatViewData> chatViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IPushSettingsPresenter get() {  
    // The chat data is read at call time, not kept from construction.
    IPushSettingsPresenter provided = module.providePushSettingsPresenter(chatViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPushSettingsPresenter> create(MineModule module, Provider<ChatViewData> chatViewDataProvider) {  
    return new MineModule_ProvidePushSettingsPresenterFactory(module, chatViewDataProvider);
  }
}
