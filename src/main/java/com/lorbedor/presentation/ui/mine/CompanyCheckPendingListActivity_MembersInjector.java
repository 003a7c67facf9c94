/*
 * Injects CompanyCheckPendingListActivity in two steps. The injector for BaseLoadMoreActivity
 * parameterized with GetApprovalUserVM handles the inherited members, then mPresenter is assigned
 * from its provider. injectMembers keeps this order, and the direct field write means mPresenter
 * cannot be private.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyCheckPendingListActivity_MembersInjector implements MembersInjector<CompanyCheckPendingListActivity> {
  /**
   * Typed to the exact generic superclass, with GetApprovalUserVM, so its injection covers the
   * base class's members for this screen.
   */
  private final MembersInjector<BaseLoadMoreActivity<GetApprovalUserVM>> supertypeInjector;
  private final Provider<ICompanyCheckPendingListPresenter> mPresenterProvider;

  public CompanyCheckPendingListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<GetApprovalUserVM>> supertypeInjector,
      Provider<ICompanyCheckPendingListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyCheckPendingListActivity instance) {
    // A null activity is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CompanyCheckPendingListActivity> create(
      MembersInjector<BaseLoadMoreActivity<GetApprovalUserVM>> supertypeInjector,
      Provider<ICompanyCheckPendingListPresenter> mPresenterProvider) {
    return new CompanyCheckPendingListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
