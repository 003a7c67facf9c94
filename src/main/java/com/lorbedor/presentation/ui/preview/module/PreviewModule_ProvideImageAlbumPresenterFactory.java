/*
 * Dagger factory that calls PreviewModule.provideImageAlbumPresenter on each get and hands back
 * the result. It holds no cache, so any scoping comes from whatever wraps it.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

import dagger.internal.Factory;

public final class PreviewModule_ProvideImageAlbumPresenterFactory implements Factory<IImageAlbumPresenter> {
  private final PreviewModule module;

  public PreviewModule_ProvideImageAlbumPresenterFactory(PreviewModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IImageAlbumPresenter get() {  
    IImageAlbumPresenter provided = module.provideImageAlbumPresenter();
    // The provider method is not marked @Nullable, so a null result fails here instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IImageAlbumPresenter> create(PreviewModule module) {  
    return new PreviewModule_ProvideImageAlbumPresenterFactory(module);
  }
}
