/*
 * Holds a base-class injector and an IAddWorkSheetViewPresenter provider, supplied through create
 * or the constructor and reused on every call. injectMembers throws NullPointerException for a
 * null activity without calling either dependency. Otherwise it runs the BaseActivityV2 injector
 * on the activity and then sets mPresenter from one provider call.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddWorkSheetViewActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class AddWorkSheetViewActivity_MembersInjector implements MembersInjector<AddWorkSheetViewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAddWorkSheetViewPresenter> mPresenterProvider;

  public AddWorkSheetViewActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {
    // Evaluated only when assertions are enabled; callers must otherwise make sure neither
    // argument is null.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddWorkSheetViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The activity keeps whatever instance this single get call returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddWorkSheetViewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorkSheetViewPresenter> mPresenterProvider) {
    return new AddWorkSheetViewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
