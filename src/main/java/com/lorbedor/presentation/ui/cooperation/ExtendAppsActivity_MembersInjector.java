/*
 * Fills the injectable fields of an ExtendAppsActivity. The fields declared for BaseActivityV2 go
 * in first, through the supertype injector, and then mPresenter comes from its provider. The
 * constructor and the static create method take the same two collaborators. Each injectMembers
 * call asks the provider again, so whether activities share one presenter depends on how that
 * provider is bound.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendAppsActivity_MembersInjector implements MembersInjector<ExtendAppsActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IExtendAppsPresenter> mPresenterProvider;

  public ExtendAppsActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IExtendAppsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExtendAppsActivity instance) {
    // A null activity fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the presenter, so the base class's part is in place when
    // mPresenter is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ExtendAppsActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IExtendAppsPresenter> mPresenterProvider) {
    return new ExtendAppsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
