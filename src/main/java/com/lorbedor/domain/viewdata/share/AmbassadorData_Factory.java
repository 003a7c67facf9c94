/*
 * Builds AmbassadorData objects: each get() call pulls an IAmbassadorRepository from its provider,
 * passes it to the constructor, runs the members injector on the new instance and returns it, so
 * every call yields a new, fully injected object. The null checks in the constructor are Java
 * assert statements, which only run when assertions are enabled.
 */
package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbassadorData_Factory implements Factory<AmbassadorData> {
  private final MembersInjector<AmbassadorData> membersInjector;
  private final Provider<IAmbassadorRepository> repositoryProvider;

  public AmbassadorData_Factory(
      MembersInjector<AmbassadorData> membersInjector,
      Provider<IAmbassadorRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AmbassadorData get() {
    AmbassadorData instance = new AmbassadorData(repositoryProvider.get());
    // Injection runs after construction, so fields the injector fills are not yet set while the
    // AmbassadorData constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AmbassadorData> create(
      MembersInjector<AmbassadorData> membersInjector,
      Provider<IAmbassadorRepository> repositoryProvider) {
    return new AmbassadorData_Factory(membersInjector, repositoryProvider);
  }
}
