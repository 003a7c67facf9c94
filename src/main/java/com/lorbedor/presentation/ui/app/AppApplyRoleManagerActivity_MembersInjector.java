/*
 * Injects the presenter into AppApplyRoleManagerActivity. Each injectMembers call rejects a null
 * activity, runs the BaseActivityV2 injector for the inherited members, and then sets mPresenter
 * from the provider. The supertype injector and the provider are stored once at construction and
 * reused for every injection.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppApplyRoleManagerActivity_MembersInjector
    implements MembersInjector<AppApplyRoleManagerActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IAppApplyRoleManagerPresenter> mPresenterProvider;

  public AppApplyRoleManagerActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppApplyRoleManagerPresenter> mPresenterProvider) {
    // These null checks work only with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppApplyRoleManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection has to come first, so inherited members are set before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; mPresenter must not be private for this direct
    // write.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppApplyRoleManagerActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppApplyRoleManagerPresenter> mPresenterProvider) {
    return new AppApplyRoleManagerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
