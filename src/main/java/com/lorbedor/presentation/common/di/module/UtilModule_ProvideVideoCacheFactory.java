/*
 * Supplies the VideoCacheServer by passing the Application from applicationProvider to
 * UtilModule.provideVideoCache. The constructor and create() only store their two collaborators;
 * get() does the work and rejects a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the video cache server. Every get() calls provideVideoCache again.
 */
public final class UtilModule_ProvideVideoCacheFactory implements Factory<VideoCacheServer> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideVideoCacheFactory(UtilModule module, Provider<Application> applicationProvider) {
    // Checked only with assertions enabled, so a null module would otherwise show up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoCacheServer get() {
    // The Application is looked up on each call rather than held, so this factory keeps no
    // Application of its own.
    VideoCacheServer provided = module.provideVideoCache(applicationProvider.get());
    // A null server fails here with NullPointerException instead of reaching its users.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoCacheServer> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideVideoCacheFactory(module, applicationProvider);
  }
}
