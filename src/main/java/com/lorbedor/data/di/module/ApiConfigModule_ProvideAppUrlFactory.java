/*
 * Supplies IAppUrl from ApiConfigModule.provideAppUrl, refusing a null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;

public final class ApiConfigModule_ProvideAppUrlFactory implements Factory<IAppUrl> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppUrlFactory(ApiConfigModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IAppUrl get() {  
    // provideAppUrl builds a new anonymous IAppUrl on each call, so two gets return distinct
    // objects that both read NetConstant.API.
    IAppUrl provided = module.provideAppUrl();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppUrl> create(ApiConfigModule module) {  
    return new ApiConfigModule_ProvideAppUrlFactory(module);
  }
}
