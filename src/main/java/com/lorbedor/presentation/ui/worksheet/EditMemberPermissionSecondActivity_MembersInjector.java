package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditMemberPermissionSecondActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class EditMemberPermissionSecondActivity_MembersInjector implements MembersInjector<EditMemberPermissionSecondActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider;

  public EditMemberPermissionSecondActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditMemberPermissionSecondActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditMemberPermissionSecondActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    return new EditMemberPermissionSecondActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
