/*
 * Injects PostFilterFragment by first running the BasePostFilterFragment injector on it, then
 * assigning mPostFilterPresenter from the presenter provider. The static create method builds the
 * same injector as the constructor does.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFilterFragment_MembersInjector implements MembersInjector<PostFilterFragment> {
  private final MembersInjector<BasePostFilterFragment> supertypeInjector;
  private final Provider<IPostFilterPresenter> mPostFilterPresenterProvider;

  public PostFilterFragment_MembersInjector(
      MembersInjector<BasePostFilterFragment> supertypeInjector,
      Provider<IPostFilterPresenter> mPostFilterPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPostFilterPresenterProvider != null;
    this.mPostFilterPresenterProvider = mPostFilterPresenterProvider;
  }

  @Override
  public void injectMembers(PostFilterFragment instance) {
    // A null instance is rejected with NullPointerException before any injection, so neither the
    // base fields nor the presenter field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injectMembers call, after the base fields have been set.
    instance.mPostFilterPresenter = mPostFilterPresenterProvider.get();
  }

  public static MembersInjector<PostFilterFragment> create(
      MembersInjector<BasePostFilterFragment> supertypeInjector,
      Provider<IPostFilterPresenter> mPostFilterPresenterProvider) {
    return new PostFilterFragment_MembersInjector(supertypeInjector, mPostFilterPresenterProvider);
  }
}
