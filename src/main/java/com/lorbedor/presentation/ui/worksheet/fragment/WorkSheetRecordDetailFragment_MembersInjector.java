/*
 * Dagger field injection for WorkSheetRecordDetailFragment: create wires a base-class injector and
 * a presenter provider together, then injectMembers runs on each fragment instance to fill its
 * fields in place.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRecordDetailFragment: the fields of BaseFragmentV2 first, then its presenter.
 */
public final class WorkSheetRecordDetailFragment_MembersInjector implements MembersInjector<WorkSheetRecordDetailFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider;

  public WorkSheetRecordDetailFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails when injectMembers first calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRecordDetailFragment instance) {
    // A null fragment is rejected before either step, so no partial injection occurs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so the presenter's lifetime follows its binding's
    // scope; mPresenter cannot be private for this direct assignment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRecordDetailFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetRecordDetailFragmentPresenter> mPresenterProvider) {
    return new WorkSheetRecordDetailFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
