/*
 * Factory for ISelectPostAddressPresenter. get() calls the module's provider method, which takes
 * no arguments, and returns its result. With nothing to fetch, this factory holds only the module.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;

import dagger.internal.Factory;

public final class PostModule_ProvideSelectPostAddressPresenterFactory implements Factory<ISelectPostAddressPresenter> {
  private final PostModule module;

  public PostModule_ProvideSelectPostAddressPresenterFactory(
      PostModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISelectPostAddressPresenter get() {
    ISelectPostAddressPresenter provided = module.provideSelectPostAddressPresenter();
    // A null presenter would break the non-@Nullable binding, so it fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectPostAddressPresenter> create(
      PostModule module) {
    return new PostModule_ProvideSelectPostAddressPresenterFactory(module);
  }
}
