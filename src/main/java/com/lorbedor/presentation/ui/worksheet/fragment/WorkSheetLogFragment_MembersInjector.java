/*
 * Fills a WorkSheetLogFragment: the injector for BaseTaskDetailTabFragment of WorkSheetLogVm sets
 * the inherited fields first, then mPresenter takes an IWorkSheetLogPresenter from its provider.
 * create is only a factory around the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetLogFragment: the fields of BaseTaskDetailTabFragment first, then its presenter.
 */
public final class WorkSheetLogFragment_MembersInjector implements MembersInjector<WorkSheetLogFragment> {
  private final MembersInjector<BaseTaskDetailTabFragment<WorkSheetLogVm>> supertypeInjector;
  private final Provider<IWorkSheetLogPresenter> mPresenterProvider;

  public WorkSheetLogFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    // These asserts check only with Java assertions enabled; by default a null argument is stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetLogFragment instance) {
    // A null fragment is refused before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set last, after the tab base class's fields; a fresh provider call on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetLogFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<WorkSheetLogVm>> supertypeInjector,
      Provider<IWorkSheetLogPresenter> mPresenterProvider) {
    return new WorkSheetLogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
