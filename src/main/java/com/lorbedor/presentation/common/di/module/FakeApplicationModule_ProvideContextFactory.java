/*
 * Adapts FakeApplicationModule's Context to a Dagger Factory and checks each result for null.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Factory for the context of FakeApplicationModule.
 */
public final class FakeApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final FakeApplicationModule module;

  public FakeApplicationModule_ProvideContextFactory(FakeApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // The context comes from LorbedorApp.getContext() on every call, so a get() made while that
    // returns null throws NullPointerException, and everything built from this context fails with
    // it.
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(FakeApplicationModule module) {
    return new FakeApplicationModule_ProvideContextFactory(module);
  }
}
