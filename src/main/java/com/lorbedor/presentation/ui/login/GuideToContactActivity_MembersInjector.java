/*
 * Dagger members injector for GuideToContactActivity. It first runs the BaseActivityV2 injector on
 * the instance, then sets mGuideToContactPresenter from its provider. The DaggerRegisterComponent
 * call in the activity's initInjector is what reaches this path.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideToContactActivity_MembersInjector
    implements MembersInjector<GuideToContactActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider;

  public GuideToContactActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider) {
    // These asserts only fire when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails later, on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGuideToContactPresenterProvider != null;
    this.mGuideToContactPresenterProvider = mGuideToContactPresenterProvider;
  }

  @Override
  public void injectMembers(GuideToContactActivity instance) {
    // Rejects a null instance up front so that neither injector runs on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection. Whether that yields a shared instance depends on
    // the binding's scope.
    instance.mGuideToContactPresenter = mGuideToContactPresenterProvider.get();
  }

  public static MembersInjector<GuideToContactActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider) {
    return new GuideToContactActivity_MembersInjector(
        supertypeInjector, mGuideToContactPresenterProvider);
  }
}
