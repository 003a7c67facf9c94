/*
 * Dagger members injector for GuideToSelectUserKindActivity. It runs the BaseActivityV2 injector
 * on the activity, then sets the activity's mPresenter from a provider of
 * IGuideToSelectUserKindPresenter.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideToSelectUserKindActivity_MembersInjector implements MembersInjector<GuideToSelectUserKindActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGuideToSelectUserKindPresenter> mPresenterProvider;

  public GuideToSelectUserKindActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToSelectUserKindPresenter> mPresenterProvider) {
    // These assert checks run only when Java assertions are enabled, so without them null
    // arguments are stored as they are.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GuideToSelectUserKindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are set before mPresenter, so mPresenter is assigned last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GuideToSelectUserKindActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToSelectUserKindPresenter> mPresenterProvider) {
    // Same as calling the constructor, behind the MembersInjector type.
    return new GuideToSelectUserKindActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
