/*
 * Injects a PushSettingsActivity in the usual order: the BaseActivityV2 fields through the
 * supertype injector first, then mPresenter from its provider. The injector holds only those two
 * final references and can be reused across activity instances.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingsActivity_MembersInjector implements MembersInjector<PushSettingsActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPushSettingsPresenter> mPresenterProvider;

  public PushSettingsActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPushSettingsPresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PushSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Within one component this is always the same presenter, because MineModule scopes it
    // @PerActivity.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PushSettingsActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPushSettingsPresenter> mPresenterProvider) {
    return new PushSettingsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
