/*
 * Dagger members injector for FilePreviewActivity. injectMembers first runs the injector of the
 * supertypes, then sets mPresenter to a fresh value from its provider. create builds the injector
 * from the same two collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewActivity_MembersInjector implements MembersInjector<FilePreviewActivity> {
  private final MembersInjector<FilePreviewActivity> supertypeInjector;
  private final Provider<IFilePreviewPresenter> mPresenterProvider;

  public FilePreviewActivity_MembersInjector(
      MembersInjector<FilePreviewActivity> supertypeInjector,
      Provider<IFilePreviewPresenter> mPresenterProvider) {
    // These are Java assertions, so they reject null only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FilePreviewActivity instance) {
    // A null activity is rejected with an exception before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in superclasses are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The presenter is taken from the provider on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FilePreviewActivity> create(
      MembersInjector<FilePreviewActivity> supertypeInjector,
      Provider<IFilePreviewPresenter> mPresenterProvider) {
    return new FilePreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
