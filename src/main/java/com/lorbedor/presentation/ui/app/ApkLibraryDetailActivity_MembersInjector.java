/*
 * Injects the presenter into ApkLibraryDetailActivity. injectMembers first lets the BaseActivityV2
 * injector fill the inherited members, then assigns mPresenter from the presenter provider. Both
 * collaborators are fixed at construction; create() just wraps the constructor.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApkLibraryDetailActivity_MembersInjector
    implements MembersInjector<ApkLibraryDetailActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IApkLibraryDetailPresenter> mPresenterProvider;

  public ApkLibraryDetailActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IApkLibraryDetailPresenter> mPresenterProvider) {
    // The asserts check the collaborators only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ApkLibraryDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so its members are already set when the subclass field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // The field is written directly, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ApkLibraryDetailActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IApkLibraryDetailPresenter> mPresenterProvider) {
    return new ApkLibraryDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
