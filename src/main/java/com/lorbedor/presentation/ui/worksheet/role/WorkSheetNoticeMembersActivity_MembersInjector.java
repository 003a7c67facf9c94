/*
 * Fills the injected fields of a WorkSheetNoticeMembersActivity that already exists, because the
 * platform creates the activity and this class only sets fields on it. A caller gets an instance
 * from create, passing an injector for the base class and a provider for the presenter. It then
 * calls injectMembers once the activity is available.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetNoticeMembersActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetNoticeMembersActivity_MembersInjector implements MembersInjector<WorkSheetNoticeMembersActivity> {
  /**
   * Fills the fields declared by BaseActivityV2 on the same instance.
   */
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider;

  public WorkSheetNoticeMembersActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetNoticeMembersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before the presenter, so they are already in place when
    // mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get is called once for each injection; whether it returns a new or a shared presenter
    // depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetNoticeMembersActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetNoticeMemberPresenter> mPresenterProvider) {
    return new WorkSheetNoticeMembersActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
