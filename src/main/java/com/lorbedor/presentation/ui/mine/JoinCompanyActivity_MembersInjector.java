/*
 * Injects JoinCompanyActivity: the BaseActivityV2 injector fills inherited members first, then
 * mPresenter is set from its provider on every injectMembers call. create builds the injector the
 * same way the constructor does.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinCompanyActivity_MembersInjector implements MembersInjector<JoinCompanyActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IJoinCompanyPresenter> mPresenterProvider;

  public JoinCompanyActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IJoinCompanyPresenter> mPresenterProvider) {
    // Assertions are skipped when disabled in the JVM, so null arguments are not always caught
    // here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(JoinCompanyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter is written directly, so it must not be private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<JoinCompanyActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IJoinCompanyPresenter> mPresenterProvider) {
    return new JoinCompanyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
