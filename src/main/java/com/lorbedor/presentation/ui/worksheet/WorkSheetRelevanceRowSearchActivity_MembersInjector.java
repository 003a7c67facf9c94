/*
 * Lets Dagger fill an already created WorkSheetRelevanceRowSearchActivity: the BaseActivityV2
 * injector runs on it, then a single presenter from the provider is written directly into
 * mPresenter, which therefore cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WorkSheetRelevanceRowSearchActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class WorkSheetRelevanceRowSearchActivity_MembersInjector implements MembersInjector<WorkSheetRelevanceRowSearchActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  /**
   * get() is called once per injectMembers call; the binding's scope decides whether search
   * screens share one presenter or each get a new one.
   */
  private final Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider;

  public WorkSheetRelevanceRowSearchActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is kept and breaks the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetRelevanceRowSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the inherited fields stay set and mPresenter is left as it was.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetRelevanceRowSearchActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWorkSheetRelevanceSearchPresenter> mPresenterProvider) {
    return new WorkSheetRelevanceRowSearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
