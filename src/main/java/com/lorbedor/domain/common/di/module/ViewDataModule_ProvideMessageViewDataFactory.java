/*
 * Dagger factory for MessageViewData: get() takes an IMessageRepository from its provider and
 * returns what ViewDataModule.provideMessageViewData builds from it, throwing if that is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.domain.viewdata.message.MessageViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideMessageViewData. No instance is retained, so each get() returns a new MessageViewData.
 */
public final class ViewDataModule_ProvideMessageViewDataFactory implements Factory<MessageViewData> {
  private final ViewDataModule module;
  private final Provider<IMessageRepository> repositoryProvider;

  public ViewDataModule_ProvideMessageViewDataFactory(ViewDataModule module, Provider<IMessageRepository> repositoryProvider) {  
    // Checked only when assertions are enabled. Without them a null surfaces at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public MessageViewData get() {  
    // The provider is called on each get().
    MessageViewData provided = module.provideMessageViewData(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but returns the factory under its Factory type.
   */
  public static Factory<MessageViewData> create(ViewDataModule module, Provider<IMessageRepository> repositoryProvider) {  
    return new ViewDataModule_ProvideMessageViewDataFactory(module, repositoryProvider);
  }
}
