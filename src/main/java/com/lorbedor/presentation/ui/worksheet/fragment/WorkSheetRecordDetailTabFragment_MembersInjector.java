/*
 * Dagger field injection for WorkSheetRecordDetailTabFragment, shaped like the detail-fragment
 * injector but supplying an IWorkSheetRecordTabPresenter: create builds it, and injectMembers
 * fills each fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRecordDetailTabFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class WorkSheetRecordDetailTabFragment_MembersInjector implements MembersInjector<WorkSheetRecordDetailTabFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IWorkSheetRecordTabPresenter> mPresenterProvider;

  public WorkSheetRecordDetailTabFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordTabPresenter> mPresenterProvider) {
    // With assertions disabled these checks vanish, so a null provider only surfaces as an
    // exception inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailTabFragment instance) {
    // Failing here first means a null instance never reaches the base-class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs per injection; whether fragments share a presenter depends on how its binding is
    // scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordDetailTabFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordTabPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailTabFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
