/*
 * Factory for IPostFilterPresenter. get() obtains a PostViewData from its provider, calls
 * PostModule.providePostFilterPresenter with it and returns the new presenter. Nothing is cached,
 * so each get() builds another instance.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvidePostFilterPresenterFactory implements Factory<IPostFilterPresenter> {
  private final PostModule module;
  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostFilterPresenterFactory(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostFilterPresenter get() {
    IPostFilterPresenter provided = module.providePostFilterPresenter(postViewDataProvider.get());
    // A null from the module is rejected here, which keeps it out of the filter screen's field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPostFilterPresenter> create(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostFilterPresenterFactory(module, postViewDataProvider);
  }
}
