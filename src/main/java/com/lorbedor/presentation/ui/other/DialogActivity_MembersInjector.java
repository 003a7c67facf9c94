/*
 * Dagger MembersInjector for DialogActivity. It runs the BaseActivityV2 injector for inherited
 * fields, then sets mPresenter from an IDialogActivityPresenter provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IDialogActivityPresenter> mPresenterProvider;

  public DialogActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDialogActivityPresenter> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider's binding decides whether each call gets a new presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<DialogActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDialogActivityPresenter> mPresenterProvider) {
    return new DialogActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
