/*
 * Sets the fields of an EditAppDetailActivity in two steps: the BaseActivityNoShadowV2 injector
 * handles the inherited fields, then mPresenter gets an IEditAppDetailPresenter from the provider.
 * create only wraps the constructor. A null instance is rejected with a NullPointerException
 * before either step runs, while a null argument to the constructor is caught only when assertions
 * are enabled.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EditAppDetailActivity_MembersInjector
    implements MembersInjector<EditAppDetailActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2>
      supertypeInjector;

  private final Provider<IEditAppDetailPresenter> mPresenterProvider;

  public EditAppDetailActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IEditAppDetailPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditAppDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so inherited fields are already set when the presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditAppDetailActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IEditAppDetailPresenter> mPresenterProvider) {
    return new EditAppDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
