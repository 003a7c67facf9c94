/*
 * Injects CustomAppGuideConfigActivity's presenter. injectMembers rejects a null activity, lets
 * the BaseActivityV2 injector fill the inherited members, and then sets mPresenter from the
 * presenter provider. The supertype injector and provider are captured once in the constructor;
 * create() only wraps that constructor.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CustomAppGuideConfigActivity_MembersInjector
    implements MembersInjector<CustomAppGuideConfigActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<ICustomAppGuideConfigPresenter> mPresenterProvider;

  public CustomAppGuideConfigActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<ICustomAppGuideConfigPresenter> mPresenterProvider) {
    // These null checks only run when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CustomAppGuideConfigActivity instance) {
    // A null activity fails immediately, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the base-class injection by direct field access, so mPresenter must stay visible
    // to this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CustomAppGuideConfigActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<ICustomAppGuideConfigPresenter> mPresenterProvider) {
    return new CustomAppGuideConfigActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
