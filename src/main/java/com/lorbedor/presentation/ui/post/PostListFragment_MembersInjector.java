/*
 * Supplies the dependencies of a PostListFragment through Dagger's MembersInjector. The base-class
 * injector fills the BaseFragmentV2 members first, and then the presenter field is set from its
 * provider. The static create method only builds this injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IPostListPresenter> mPostListPresenterProvider;

  public PostListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPostListPresenter> mPostListPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPostListPresenterProvider != null;
    this.mPostListPresenterProvider = mPostListPresenterProvider;
  }

  @Override
  public void injectMembers(PostListFragment instance) {
    // A null instance is rejected with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, so the base fragment's dependencies are in place
    // before this class's own field is assigned.
    supertypeInjector.injectMembers(instance);
    // The presenter comes from a get() on the provider at each injection; whether that object is
    // shared depends on the provider's scope.
    instance.mPostListPresenter = mPostListPresenterProvider.get();
  }

  public static MembersInjector<PostListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPostListPresenter> mPostListPresenterProvider) {
    return new PostListFragment_MembersInjector(supertypeInjector, mPostListPresenterProvider);
  }
}
