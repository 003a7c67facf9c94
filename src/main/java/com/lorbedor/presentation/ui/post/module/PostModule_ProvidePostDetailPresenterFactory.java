/*
 * Factory for IPostDetailPresenter. On each get() it fetches a PostViewData and a ContactViewData
 * from their providers, hands both to PostModule.providePostDetailPresenter and returns the
 * presenter. It keeps no cached instance, so every call yields whatever the module builds anew.
 * The static create method is only a shorthand for the constructor.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvidePostDetailPresenterFactory implements Factory<IPostDetailPresenter> {
  private final PostModule module;
  private final Provider<PostViewData> postViewDataProvider;
  private final Provider<ContactViewData> contactViewDataProvider;

  public PostModule_ProvidePostDetailPresenterFactory(
      PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IPostDetailPresenter get() {
    // Java evaluates arguments from left to right, so post data is fetched before contact data.
    // Both are fetched again on every call.
    IPostDetailPresenter provided = module.providePostDetailPresenter(postViewDataProvider.get(), contactViewDataProvider.get());
    // A null presenter from the module becomes an immediate NullPointerException, because the
    // method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPostDetailPresenter> create(
      PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new PostModule_ProvidePostDetailPresenterFactory(module, postViewDataProvider, contactViewDataProvider);
  }
}
