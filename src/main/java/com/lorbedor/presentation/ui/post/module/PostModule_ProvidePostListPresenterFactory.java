/*
 * Factory for IPostListPresenter. Each get() fetches a PostViewData and passes it to
 * PostModule.providePostListPresenter, and the returned presenter is handed back unchanged. The
 * factory stores only its module and provider, so it holds no presenter itself.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvidePostListPresenterFactory implements Factory<IPostListPresenter> {
  private final PostModule module;
  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostListPresenterFactory(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostListPresenter get() {
    IPostListPresenter provided = module.providePostListPresenter(postViewDataProvider.get());
    // Because the provider method is non-@Nullable, a null here ends in a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPostListPresenter> create(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostListPresenterFactory(module, postViewDataProvider);
  }
}
