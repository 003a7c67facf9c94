/*
 * Supplies an IMDGlobalManager from FakeUtilModule.provideMDGlobalManager. That method takes no
 * arguments, so the factory holds only the module.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;

public final class FakeUtilModule_ProvideMDGlobalManagerFactory implements Factory<IMDGlobalManager> {
  private final FakeUtilModule module;

  public FakeUtilModule_ProvideMDGlobalManagerFactory(FakeUtilModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IMDGlobalManager get() {  
    // The module method runs on every get(), and a null result is refused with a
    // NullPointerException.
    IMDGlobalManager provided = module.provideMDGlobalManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMDGlobalManager> create(FakeUtilModule module) {  
    return new FakeUtilModule_ProvideMDGlobalManagerFactory(module);
  }
}
