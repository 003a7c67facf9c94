/*
 * Fills a WorkSheetCalendarSchedulingFragment in two steps: the LazyBaseFragment injector handles
 * the inherited fields, then the fragment's mPresenter is taken from a presenter provider. The
 * injector keeps no per-fragment state, so the same instance can be reused for every fragment of
 * this type.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetCalendarSchedulingFragment: the fields of LazyBaseFragment first, then its presenter.
 */
public final class WorkSheetCalendarSchedulingFragment_MembersInjector implements MembersInjector<WorkSheetCalendarSchedulingFragment> {
  private final MembersInjector<LazyBaseFragment> supertypeInjector;
  private final Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider;

  public WorkSheetCalendarSchedulingFragment_MembersInjector(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider) {
    // These checks apply only under -ea. Without it, a null injector or provider is accepted here
    // and causes a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarSchedulingFragment instance) {
    // A null fragment is rejected before either collaborator is touched, so nothing is partially
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is assigned after the superclass injection. Each call obtains a fresh provider result,
    // which may or may not be a new object depending on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCalendarSchedulingFragment> create(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider) {
    return new WorkSheetCalendarSchedulingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
