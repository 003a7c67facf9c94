/*
 * Injects an AmbassadorActivity. The BaseActivityV2 injector fills the inherited fields first,
 * then mPresenter is set from the IAmbassadorPresenter provider, which is asked again on each
 * injectMembers call. Obtain the injector through create or the constructor.
 */
package com.lorbedor.presentation.ui.share;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmbassadorActivity_MembersInjector implements MembersInjector<AmbassadorActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAmbassadorPresenter> mPresenterProvider;

  public AmbassadorActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAmbassadorPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AmbassadorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This writes the field directly, so mPresenter must not be private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AmbassadorActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAmbassadorPresenter> mPresenterProvider) {
    return new AmbassadorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
