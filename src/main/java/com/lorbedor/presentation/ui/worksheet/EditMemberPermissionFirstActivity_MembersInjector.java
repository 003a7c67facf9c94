package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EditMemberPermissionFirstActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class EditMemberPermissionFirstActivity_MembersInjector implements MembersInjector<EditMemberPermissionFirstActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider;

  public EditMemberPermissionFirstActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditMemberPermissionFirstActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditMemberPermissionFirstActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetMemberPermissionPresenter> mPresenterProvider) {
    return new EditMemberPermissionFirstActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
