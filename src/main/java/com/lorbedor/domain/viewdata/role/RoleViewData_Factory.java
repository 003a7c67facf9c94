/*
 * Builds RoleViewData instances: get() creates a new one with an IRoleRepository taken from the
 * provider, then has the members injector fill in its injected fields. Each get call yields a
 * fresh instance, and create is the static way to wire the two dependencies. The null asserts run
 * only when JVM assertions are enabled.
 */
package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.repository.role.IRoleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleViewData_Factory implements Factory<RoleViewData> {
  private final MembersInjector<RoleViewData> membersInjector;

  private final Provider<IRoleRepository> roleRepositoryProvider;

  public RoleViewData_Factory(
      MembersInjector<RoleViewData> membersInjector,
      Provider<IRoleRepository> roleRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert roleRepositoryProvider != null;
    this.roleRepositoryProvider = roleRepositoryProvider;
  }

  @Override
  public RoleViewData get() {
    RoleViewData instance =
        new RoleViewData(
            roleRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoleViewData> create(
      MembersInjector<RoleViewData> membersInjector,
      Provider<IRoleRepository> roleRepositoryProvider) {
    return new RoleViewData_Factory(membersInjector, roleRepositoryProvider);
  }
}
