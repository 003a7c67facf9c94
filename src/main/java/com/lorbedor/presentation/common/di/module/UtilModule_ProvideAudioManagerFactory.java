/*
 * Builds the IAudioManager from the Application through UtilModule.provideAudioManager and rejects
 * null results.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.audio.IAudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the audio manager. Every get() calls provideAudioManager again, with no instance
 * kept here.
 */
public final class UtilModule_ProvideAudioManagerFactory implements Factory<IAudioManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Both arguments are stored as given, and the Application is not fetched until get(), so
   * constructing this factory never touches LorbedorApp.
   */
  public UtilModule_ProvideAudioManagerFactory(UtilModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAudioManager get() {
    // Each call fetches the Application afresh and asks the module for a manager; two get() calls
    // give two managers unless the module method or a wrapping provider reuses one.
    IAudioManager provided = module.provideAudioManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAudioManager> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAudioManagerFactory(module, applicationProvider);
  }
}
