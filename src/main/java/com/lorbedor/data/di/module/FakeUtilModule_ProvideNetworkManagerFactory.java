/*
 * Supplies an INetworkManager from the argument-free FakeUtilModule.provideNetworkManager; the
 * module is its only stored dependency.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;

public final class FakeUtilModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final FakeUtilModule module;

  public FakeUtilModule_ProvideNetworkManagerFactory(FakeUtilModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public INetworkManager get() {  
    // Nothing is cached: each get() calls the module again, and a null from it triggers a
    // NullPointerException.
    INetworkManager provided = module.provideNetworkManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INetworkManager> create(FakeUtilModule module) {  
    return new FakeUtilModule_ProvideNetworkManagerFactory(module);
  }
}
