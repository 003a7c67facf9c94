/*
 * Produces the IPushManager binding and stores the module and five providers. Each get() resolves
 * the global entity, OAuth repository, application, network manager and resource util in that
 * order and calls UtilModule.providePushManager with them. A null return is refused with a
 * NullPointerException. The network manager and resource util are bound in the same module, so
 * resolving them here may require building those objects too.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.push.IPushManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvidePushManagerFactory implements Factory<IPushManager> {
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IOauthRepository> oauthRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IResUtil> resUtilProvider;

  public UtilModule_ProvidePushManagerFactory(UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<INetworkManager> networkManagerProvider, Provider<IResUtil> resUtilProvider) {
    // Assertions run only when enabled. With them off, a null provider is kept and fails with a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert oauthRepositoryProvider != null;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public IPushManager get() {
    // Nothing is stored between calls; every get() repeats all five lookups and the module call.
    IPushManager provided = module.providePushManager(globalEntityProvider.get(), oauthRepositoryProvider.get(), applicationProvider.get(), networkManagerProvider.get(), resUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor, returning the factory as Factory<IPushManager>.
   */
  public static Factory<IPushManager> create(UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<INetworkManager> networkManagerProvider, Provider<IResUtil> resUtilProvider) {
    return new UtilModule_ProvidePushManagerFactory(module, globalEntityProvider, oauthRepositoryProvider, applicationProvider, networkManagerProvider, resUtilProvider);
  }
}
