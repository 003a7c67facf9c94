/*
 * Produces the INotificationManager binding. get() resolves the context, resource util, socket
 * manager and chat data source from their providers, in that order. It passes them to
 * UtilModule.provideNotificationManager and turns a null result into a NullPointerException.
 * Because the socket manager is one of the inputs, every get() here also triggers whatever the
 * socket manager provider does to supply it.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.socket.ISocketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideNotificationManagerFactory implements Factory<INotificationManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<ISocketManager> socketManagerProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  public UtilModule_ProvideNotificationManagerFactory(UtilModule module,
      Provider<Context> contextProvider, Provider<IResUtil> resUtilProvider,
      Provider<ISocketManager> socketManagerProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    // Assertions run only when enabled. With them off, a null provider passes through and fails
    // with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert socketManagerProvider != null;
    this.socketManagerProvider = socketManagerProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public INotificationManager get() {
    // Context comes from its own provider, separate from Application, so the graph needs both
    // bindings. Nothing is cached between calls.
    INotificationManager provided = module.provideNotificationManager(contextProvider.get(), resUtilProvider.get(), socketManagerProvider.get(), chatDataSourceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INotificationManager> create(UtilModule module,
      Provider<Context> contextProvider, Provider<IResUtil> resUtilProvider,
      Provider<ISocketManager> socketManagerProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    return new UtilModule_ProvideNotificationManagerFactory(module, contextProvider, resUtilProvider, socketManagerProvider, chatDataSourceProvider);
  }
}
