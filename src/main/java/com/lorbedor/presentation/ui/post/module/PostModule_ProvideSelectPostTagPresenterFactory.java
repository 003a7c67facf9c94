/*
 * Factory for ISelectPostTagPresenter. On each get() it fetches a PostViewData, passes it to
 * PostModule.provideSelectPostTagPresenter and returns the built presenter. Holding only the
 * module and one provider, it caches nothing, so a new presenter comes back from every call.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostTagPresenterFactory implements Factory<ISelectPostTagPresenter> {
  private final PostModule module;
  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostTagPresenterFactory(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostTagPresenter get() {
    ISelectPostTagPresenter provided = module.provideSelectPostTagPresenter(postViewDataProvider.get());
    // A null from the module is turned into a NullPointerException, so the tag screen never
    // receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectPostTagPresenter> create(
      PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostTagPresenterFactory(module, postViewDataProvider);
  }
}
