/*
 * Fills a SelectJobsActivity's injectable fields. Its base class is BaseLoadMoreActivity typed to
 * CompanyJobVM, so the supertype injector is typed to match and sets the load-more base's fields
 * first. After that, mPresenter is assigned from the provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectJobsActivity_MembersInjector implements MembersInjector<SelectJobsActivity> {
  /**
   * Its type must match the activity's declared superclass, including the CompanyJobVM type
   * argument.
   */
  private final MembersInjector<BaseLoadMoreActivity<CompanyJobVM>> supertypeInjector;
  private final Provider<ISelectJobsPresenter> mPresenterProvider;

  public SelectJobsActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<CompanyJobVM>> supertypeInjector,
      Provider<ISelectJobsPresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectJobsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // MineModule's @PerActivity binding makes this the presenter cached by the component.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectJobsActivity> create(
      MembersInjector<BaseLoadMoreActivity<CompanyJobVM>> supertypeInjector,
      Provider<ISelectJobsPresenter> mPresenterProvider) {
    return new SelectJobsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
