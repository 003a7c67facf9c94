/*
 * Lets Dagger fill an already created SelectRelevanceRowActivity: the injector for its load-more
 * superclass runs first, then one presenter from the provider is written straight into mPresenter,
 * which therefore cannot be private.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SelectRelevanceRowActivity: the fields of BaseLoadMoreActivity first, then its presenter.
 */
public final class SelectRelevanceRowActivity_MembersInjector implements MembersInjector<SelectRelevanceRowActivity> {
  /**
   * Typed to BaseLoadMoreActivity parameterised with WorksheetRecordListEntityVM, so it must be
   * the injector for that exact parameterisation.
   */
  private final MembersInjector<BaseLoadMoreActivity<WorksheetRecordListEntityVM>> supertypeInjector;
  /**
   * get() runs on every injectMembers call; the binding's scope decides whether activities share a
   * presenter.
   */
  private final Provider<ISelectRelevanceRowPresenter> mPresenterProvider;

  public SelectRelevanceRowActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<WorksheetRecordListEntityVM>> supertypeInjector,
      Provider<ISelectRelevanceRowPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectRelevanceRowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the inherited fields stay set and mPresenter keeps its old value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectRelevanceRowActivity> create(
      MembersInjector<BaseLoadMoreActivity<WorksheetRecordListEntityVM>> supertypeInjector,
      Provider<ISelectRelevanceRowPresenter> mPresenterProvider) {
    return new SelectRelevanceRowActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
