/*
 * Dagger factory that creates a new GroupPatch on every get(), drawing a fresh data source and
 * repository from their providers.
 */
package com.lorbedor.domain.interactor.group;

import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupPatch_Factory implements Factory<GroupPatch> {
  private final Provider<IGroupDataSource> contactDataSourceProvider;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  public GroupPatch_Factory(Provider<IGroupDataSource> contactDataSourceProvider, Provider<IGroupRepository> groupRepositoryProvider) {  
    // Asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces as a failure inside get().
    assert contactDataSourceProvider != null;
    this.contactDataSourceProvider = contactDataSourceProvider;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupPatch get() {  
    // The arguments follow the constructor's order: data source first, then repository.
    return new GroupPatch(
        contactDataSourceProvider.get(),         groupRepositoryProvider.get()        );
  }

  public static Factory<GroupPatch> create(Provider<IGroupDataSource> contactDataSourceProvider, Provider<IGroupRepository> groupRepositoryProvider) {  
    return new GroupPatch_Factory(contactDataSourceProvider, groupRepositoryProvider);
  }
}
