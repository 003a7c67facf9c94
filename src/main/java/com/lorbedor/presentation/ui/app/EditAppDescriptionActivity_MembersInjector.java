/*
 * Fills the injectable fields of an EditAppDescriptionActivity. injectMembers first runs the
 * injector given for BaseActivityV2 on the same instance, so the fields that class declares are
 * set first, and then stores a presenter taken from the provider in mPresenter. The asserts check
 * the two arguments only when Java assertions are enabled, so without them a null argument is kept
 * and fails at the first injectMembers.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EditAppDescriptionActivity_MembersInjector
    implements MembersInjector<EditAppDescriptionActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IEditAppDescriptionPresenter> mPresenterProvider;

  public EditAppDescriptionActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IEditAppDescriptionPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditAppDescriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether two activities share a presenter depends on
    // how the provider was bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditAppDescriptionActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IEditAppDescriptionPresenter> mPresenterProvider) {
    return new EditAppDescriptionActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
