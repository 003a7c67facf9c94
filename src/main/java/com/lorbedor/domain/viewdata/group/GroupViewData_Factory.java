/*
 * Builds GroupViewData for Dagger. Each get() call takes one value from each of the three
 * providers, constructs a new instance with them, and then runs the members injector on it. Member
 * injection therefore always happens after constructor injection.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewData_Factory implements Factory<GroupViewData> {
  private final MembersInjector<GroupViewData> membersInjector;
  private final Provider<IGroupRepository> groupRepositoryProvider;
  private final Provider<IGroupDataSource> groupDataSourceProvider;
  private final Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * These null checks use assert, so they run only when the JVM has assertions enabled. Otherwise
   * a null is stored and fails later in get().
   */
  public GroupViewData_Factory(MembersInjector<GroupViewData> membersInjector, Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
    assert groupDataSourceProvider != null;
    this.groupDataSourceProvider = groupDataSourceProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public GroupViewData get() {  
    GroupViewData instance = new GroupViewData(groupRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<GroupViewData> create(MembersInjector<GroupViewData> membersInjector, Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    return new GroupViewData_Factory(membersInjector, groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);
  }
}
