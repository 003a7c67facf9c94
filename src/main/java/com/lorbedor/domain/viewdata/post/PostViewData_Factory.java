/*
 * Lets Dagger build PostViewData: get() takes an IPostRepository from its provider, passes it to
 * the constructor and then runs the members injector, giving a new instance per call; create()
 * only wraps both collaborators in a new factory.
 */
package com.lorbedor.domain.viewdata.post;

import com.lorbedor.data.repository.post.IPostRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewData_Factory implements Factory<PostViewData> {
  private final MembersInjector<PostViewData> membersInjector;
  private final Provider<IPostRepository> IPostRepositoryProvider;

  public PostViewData_Factory(
      MembersInjector<PostViewData> membersInjector,
      Provider<IPostRepository> IPostRepositoryProvider) {
    // Asserts run only with assertions enabled; otherwise a null argument fails as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert IPostRepositoryProvider != null;
    this.IPostRepositoryProvider = IPostRepositoryProvider;
  }

  @Override
  public PostViewData get() {
    PostViewData instance = new PostViewData(IPostRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostViewData> create(
      MembersInjector<PostViewData> membersInjector,
      Provider<IPostRepository> IPostRepositoryProvider) {
    return new PostViewData_Factory(membersInjector, IPostRepositoryProvider);
  }
}
