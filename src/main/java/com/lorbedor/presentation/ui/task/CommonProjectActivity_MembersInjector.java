/*
 * Injects a CommonProjectActivity. The BaseActivityV2 injector handles the inherited fields, after
 * which mPresenter receives an ICommonProjectPresenter from the held provider. Both collaborators
 * are fixed at construction through create or the constructor, and one injector may serve any
 * number of activities.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class CommonProjectActivity_MembersInjector implements MembersInjector<CommonProjectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICommonProjectPresenter> mPresenterProvider;

  public CommonProjectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICommonProjectPresenter> mPresenterProvider) {
    // These null checks depend on Java assertions being enabled; without them, a null collaborator
    // is kept and the failure moves to injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommonProjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is consulted on every call, not cached here.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommonProjectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICommonProjectPresenter> mPresenterProvider) {
    return new CommonProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
