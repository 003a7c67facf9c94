/*
 * Supplies IAppParam by calling ApiConfigModule.provideAppParam on every get and refusing a null
 * result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppParam;

import dagger.internal.Factory;

public final class ApiConfigModule_ProvideAppParamFactory implements Factory<IAppParam> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppParamFactory(ApiConfigModule module) {  
    // assert runs only with assertions enabled; otherwise a null module is stored and fails with
    // NullPointerException at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IAppParam get() {  
    IAppParam provided = module.provideAppParam();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppParam> create(ApiConfigModule module) {  
    return new ApiConfigModule_ProvideAppParamFactory(module);
  }
}
