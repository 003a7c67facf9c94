/*
 * Produces IOwnPushTestPresenter objects for injection. Each get call takes a ChatViewData from
 * the stored provider, passes it to provideOwnPushTestPresenter on the stored MineModule, and
 * throws when that returns null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideOwnPushTestPresenterFactory implements Factory<IOwnPushTestPresenter> {
  private final MineModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  public MineModule_ProvideOwnPushTestPresenterFactory(MineModule module, Provider<ChatViewData> chatViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IOwnPushTestPresenter get() {  
    IOwnPushTestPresenter provided = module.provideOwnPushTestPresenter(chatViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that builds the same factory as the constructor, with the same non-null
   * requirements.
   */
  public static Factory<IOwnPushTestPresenter> create(MineModule module, Provider<ChatViewData> chatViewDataProvider) {  
    return new MineModule_ProvideOwnPushTestPresenterFactory(module, chatViewDataProvider);
  }
}
