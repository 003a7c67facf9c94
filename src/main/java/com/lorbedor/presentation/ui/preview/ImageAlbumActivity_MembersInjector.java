/*
 * Dagger members injector for ImageAlbumActivity. injectMembers first runs the supertype injector,
 * then sets mPresenter from its provider. create is a static wrapper around the constructor.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageAlbumActivity_MembersInjector implements MembersInjector<ImageAlbumActivity> {
  private final MembersInjector<ImageAlbumActivity> supertypeInjector;
  private final Provider<IImageAlbumPresenter> mPresenterProvider;

  public ImageAlbumActivity_MembersInjector(
      MembersInjector<ImageAlbumActivity> supertypeInjector,
      Provider<IImageAlbumPresenter> mPresenterProvider) {
    // Java assertions, so null arguments are rejected only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ImageAlbumActivity instance) {
    // A null activity is rejected with an exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    // Each injection takes a value from the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ImageAlbumActivity> create(
      MembersInjector<ImageAlbumActivity> supertypeInjector,
      Provider<IImageAlbumPresenter> mPresenterProvider) {
    return new ImageAlbumActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
