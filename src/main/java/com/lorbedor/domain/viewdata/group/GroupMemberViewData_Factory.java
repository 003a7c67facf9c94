/*
 * Creates GroupMemberViewData instances for a Dagger graph. Each get() call takes an
 * IGroupRepository from its provider, constructs the view data with it, then applies the members
 * injector before returning. Every call yields a new GroupMemberViewData whose buckets start
 * empty.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMemberViewData_Factory implements Factory<GroupMemberViewData> {
  private final MembersInjector<GroupMemberViewData> membersInjector;
  private final Provider<IGroupRepository> groupRepositoryProvider;

  public GroupMemberViewData_Factory(
      MembersInjector<GroupMemberViewData> membersInjector,
      Provider<IGroupRepository> groupRepositoryProvider) {
    // The asserts reject null only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupMemberViewData get() {
    GroupMemberViewData instance = new GroupMemberViewData(groupRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand that does the same as calling the constructor with both arguments.
   */
  public static Factory<GroupMemberViewData> create(
      MembersInjector<GroupMemberViewData> membersInjector,
      Provider<IGroupRepository> groupRepositoryProvider) {
    return new GroupMemberViewData_Factory(membersInjector, groupRepositoryProvider);
  }
}
