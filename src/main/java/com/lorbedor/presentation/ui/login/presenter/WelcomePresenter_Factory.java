/*
 * Builds WelcomePresenter instances for Dagger. Each get() passes a fresh CurUserViewData from the
 * provider to the constructor, then runs the members injector on the new object before returning
 * it. create() is the static entry point that wires the two inputs.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory<T extends IWelcomeView> implements Factory<WelcomePresenter<T>> {
  private final MembersInjector<WelcomePresenter<T>> membersInjector;
  private final Provider<CurUserViewData> userViewDataProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter<T>> membersInjector,
      Provider<CurUserViewData> userViewDataProvider) {
    // These null checks only run when JVM assertions are enabled. Otherwise a null is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userViewDataProvider != null;
    this.userViewDataProvider = userViewDataProvider;
  }

  @Override
  public WelcomePresenter<T> get() {
    WelcomePresenter<T> instance =
        new WelcomePresenter<T>(userViewDataProvider.get());
    // Member injection must follow construction, because it fills fields the constructor does not
    // take.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IWelcomeView> Factory<WelcomePresenter<T>> create(
      MembersInjector<WelcomePresenter<T>> membersInjector,
      Provider<CurUserViewData> userViewDataProvider) {
    return new WelcomePresenter_Factory<T>(membersInjector, userViewDataProvider);
  }
}
