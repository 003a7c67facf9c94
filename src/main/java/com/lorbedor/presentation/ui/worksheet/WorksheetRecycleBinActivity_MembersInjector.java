/*
 * Fills a WorksheetRecycleBinActivity after construction. injectMembers checks for null, runs the
 * BaseActivityV2 injector, then sets mPresenter from the IWorksheetRecycleBinPresenter provider.
 * Both collaborators are final and stay the same for every activity this injector serves.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorksheetRecycleBinActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorksheetRecycleBinActivity_MembersInjector implements MembersInjector<WorksheetRecycleBinActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWorksheetRecycleBinPresenter> mPresenterProvider;

  public WorksheetRecycleBinActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetRecycleBinPresenter> mPresenterProvider) {
    // Enforced only with assertions enabled; otherwise a null is stored and fails later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorksheetRecycleBinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injection, and what it returns is written straight into the
    // field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorksheetRecycleBinActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorksheetRecycleBinPresenter> mPresenterProvider) {
    return new WorksheetRecycleBinActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
