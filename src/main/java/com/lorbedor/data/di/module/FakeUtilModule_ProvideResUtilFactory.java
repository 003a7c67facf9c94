/*
 * Supplies an IResUtil from FakeUtilModule.provideResUtil. IResUtil is the type
 * DataSourceModule.provideChatDataSource takes as its second argument.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

public final class FakeUtilModule_ProvideResUtilFactory implements Factory<IResUtil> {
  private final FakeUtilModule module;

  public FakeUtilModule_ProvideResUtilFactory(FakeUtilModule module) {  
    // The assert holds only with assertions enabled. Otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IResUtil get() {  
    IResUtil provided = module.provideResUtil();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IResUtil> create(FakeUtilModule module) {  
    return new FakeUtilModule_ProvideResUtilFactory(module);
  }
}
