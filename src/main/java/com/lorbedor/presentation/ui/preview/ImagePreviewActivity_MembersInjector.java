/*
 * Fills the injected members of an ImagePreviewActivity. injectMembers first lets the supertype
 * injector fill the parent's fields, then sets mPresenter from its provider, so the parent's
 * members are in place before the presenter is set. Instances are built through create, which
 * takes the same two collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePreviewActivity_MembersInjector implements MembersInjector<ImagePreviewActivity> {
  private final MembersInjector<ImagePreviewActivity> supertypeInjector;
  private final Provider<IImagePreviewPresenter> mPresenterProvider;

  public ImagePreviewActivity_MembersInjector(
      MembersInjector<ImagePreviewActivity> supertypeInjector,
      Provider<IImagePreviewPresenter> mPresenterProvider) {
    // Java assertions run only when enabled, so without them a null injector or provider is stored
    // here and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ImagePreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether the same presenter comes back each time
    // depends on the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ImagePreviewActivity> create(
      MembersInjector<ImagePreviewActivity> supertypeInjector,
      Provider<IImagePreviewPresenter> mPresenterProvider) {
    return new ImagePreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
