/*
 * Creates an AmbassadorPresenter through its injectable constructor. Each get builds a new
 * presenter from the current AmbassadorData and then runs the members injector on it, so field
 * injection happens only after construction. Nothing here caches, so two get calls yield two
 * presenters unless a caller wraps this factory in a scoped provider.
 */
package com.lorbedor.presentation.ui.share.presenter.impl;

import com.lorbedor.domain.viewdata.share.AmbassadorData;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbassadorPresenter_Factory implements Factory<AmbassadorPresenter> {
  private final MembersInjector<AmbassadorPresenter> membersInjector;

  private final Provider<AmbassadorData> ambassadorDataProvider;

  public AmbassadorPresenter_Factory(
      MembersInjector<AmbassadorPresenter> membersInjector,
      Provider<AmbassadorData> ambassadorDataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ambassadorDataProvider != null;
    this.ambassadorDataProvider = ambassadorDataProvider;
  }

  @Override
  public AmbassadorPresenter get() {
    AmbassadorPresenter instance = new AmbassadorPresenter(ambassadorDataProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AmbassadorPresenter> create(
      MembersInjector<AmbassadorPresenter> membersInjector,
      Provider<AmbassadorData> ambassadorDataProvider) {
    return new AmbassadorPresenter_Factory(membersInjector, ambassadorDataProvider);
  }
}
