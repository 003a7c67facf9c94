/*
 * Factory for ISelectPostRangePresenter. get() takes a PostViewData from its provider, has
 * PostModule.provideSelectPostRangePresenter build the presenter and returns it. No instance is
 * kept between calls, so repeated get() calls produce separate presenters.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostRangePresenterFactory implements Factory<ISelectPostRangePresenter> {
  private final PostModule module;
  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostRangePresenterFactory(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostRangePresenter get() {
    ISelectPostRangePresenter provided = module.provideSelectPostRangePresenter(postViewDataProvider.get());
    // The binding is not @Nullable, so a null from the module stops here with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectPostRangePresenter> create(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostRangePresenterFactory(module, postViewDataProvider);
  }
}
