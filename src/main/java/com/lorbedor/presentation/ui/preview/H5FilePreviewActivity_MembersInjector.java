/*
 * Dagger members injector for H5FilePreviewActivity. injectMembers first runs the supertype
 * injector, then sets mPresenter from its provider. create is a static wrapper around the
 * constructor.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5FilePreviewActivity_MembersInjector implements MembersInjector<H5FilePreviewActivity> {
  private final MembersInjector<H5FilePreviewActivity> supertypeInjector;
  private final Provider<IH5FilePreviewPresenter> mPresenterProvider;

  public H5FilePreviewActivity_MembersInjector(
      MembersInjector<H5FilePreviewActivity> supertypeInjector,
      Provider<IH5FilePreviewPresenter> mPresenterProvider) {
    // Java assertions, so these null checks apply only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(H5FilePreviewActivity instance) {
    // A null activity is rejected with an exception before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    // Calls the provider on each injection; whether the presenter is shared is up to the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<H5FilePreviewActivity> create(
      MembersInjector<H5FilePreviewActivity> supertypeInjector,
      Provider<IH5FilePreviewPresenter> mPresenterProvider) {
    return new H5FilePreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
