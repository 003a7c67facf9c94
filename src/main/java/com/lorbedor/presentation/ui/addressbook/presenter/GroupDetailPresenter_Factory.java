/*
 * Creates GroupDetailPresenter instances for injection. Each get() takes a GroupViewData from the
 * provider, constructs the presenter with it, and runs member injection before returning it. No
 * instance is kept between calls.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailPresenter_Factory<T extends IGroupDetailView> implements Factory<GroupDetailPresenter<T>> {
  private final MembersInjector<GroupDetailPresenter<T>> membersInjector;

  private final Provider<GroupViewData> groupViewDataProvider;

  public GroupDetailPresenter_Factory(
      MembersInjector<GroupDetailPresenter<T>> membersInjector,
      Provider<GroupViewData> groupViewDataProvider) {
    // These null checks apply only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public GroupDetailPresenter<T> get() {
    GroupDetailPresenter<T> instance =
        new GroupDetailPresenter<T>(groupViewDataProvider.get());
    // Injection happens after construction, so fields are filled on the constructed presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static helper that builds this factory from the same two dependencies.
   */
  public static <T extends IGroupDetailView> Factory<GroupDetailPresenter<T>> create(
      MembersInjector<GroupDetailPresenter<T>> membersInjector,
      Provider<GroupViewData> groupViewDataProvider) {
    return new GroupDetailPresenter_Factory<T>(membersInjector, groupViewDataProvider);
  }
}
