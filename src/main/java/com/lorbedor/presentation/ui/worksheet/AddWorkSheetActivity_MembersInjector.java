/*
 * Built by create or the constructor from a base-class injector and an IAddWorksheetPresenter
 * provider, both kept in final fields and reused for every injection. injectMembers throws
 * NullPointerException on a null activity before touching either dependency. The presenter is
 * obtained with one get call per injection and stored in mPresenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddWorkSheetActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class AddWorkSheetActivity_MembersInjector implements MembersInjector<AddWorkSheetActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAddWorksheetPresenter> mPresenterProvider;

  public AddWorkSheetActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorksheetPresenter> mPresenterProvider) {
    // These checks take effect only with Java assertions enabled, so a null argument is otherwise
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddWorkSheetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the presenter is assigned, so the inherited fields are already set when
    // mPresenter is written.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddWorkSheetActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddWorksheetPresenter> mPresenterProvider) {
    return new AddWorkSheetActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
