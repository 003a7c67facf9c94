/*
 * Fills PostDetailActivity's injected members. The supertype injector sets the BaseActivityV2
 * fields first, then a value from the presenter provider goes into mPostDetailPresenter. create is
 * a static factory that does the same as the constructor.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPostDetailPresenter> mPostDetailPresenterProvider;

  public PostDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPostDetailPresenter> mPostDetailPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null is stored here
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPostDetailPresenterProvider != null;
    this.mPostDetailPresenterProvider = mPostDetailPresenterProvider;
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the subclass field, so superclass state is in place first.
    // The provider is asked again on each injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.mPostDetailPresenter = mPostDetailPresenterProvider.get();
  }

  public static MembersInjector<PostDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPostDetailPresenter> mPostDetailPresenterProvider) {
    return new PostDetailActivity_MembersInjector(supertypeInjector, mPostDetailPresenterProvider);
  }
}
