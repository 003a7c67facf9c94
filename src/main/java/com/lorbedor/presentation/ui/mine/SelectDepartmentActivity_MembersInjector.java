/*
 * Injects a SelectDepartmentActivity by running the BaseActivityV2 injector for inherited fields,
 * then assigning mPresenter from the provider. Nothing else is kept, so the one injector serves
 * every instance it is handed.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDepartmentActivity_MembersInjector implements MembersInjector<SelectDepartmentActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public SelectDepartmentActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; a null otherwise reaches injectMembers and throws
    // there.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectDepartmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Within one component, every call gives the same @PerActivity presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectDepartmentActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    return new SelectDepartmentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
