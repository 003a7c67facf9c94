/*
 * Adapts FakeApplicationModule's Application to a Dagger Factory; it reads the Application on
 * every get() and rejects null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Factory for the Application of FakeApplicationModule.
 */
public final class FakeApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final FakeApplicationModule module;

  public FakeApplicationModule_ProvideApplicationFactory(FakeApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    // The module returns LorbedorApp.getInstance() each time, so the result follows that static
    // value; when it is null, this get() throws instead of handing null on.
    Application provided = module.provideApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(FakeApplicationModule module) {
    return new FakeApplicationModule_ProvideApplicationFactory(module);
  }
}
