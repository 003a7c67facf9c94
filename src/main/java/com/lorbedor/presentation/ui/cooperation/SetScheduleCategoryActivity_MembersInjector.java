/*
 * Fills a SetScheduleCategoryActivity's injected fields. The base activity's fields are filled
 * through the supertype injector, and then the presenter field is set from its provider.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetScheduleCategoryActivity_MembersInjector implements MembersInjector<SetScheduleCategoryActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;
  private final Provider<ISetScheduleCategoryPresenter> mPresenterProvider;

  public SetScheduleCategoryActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<ISetScheduleCategoryPresenter> mPresenterProvider) {
    // These are Java asserts, so the null checks run only when assertions are enabled; otherwise a
    // null argument fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SetScheduleCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is filled first, so its fields are set before the presenter. When the
    // provider is CooperationModule's per-activity binding, each get on one component returns the
    // same presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SetScheduleCategoryActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<ISetScheduleCategoryPresenter> mPresenterProvider) {
    return new SetScheduleCategoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
