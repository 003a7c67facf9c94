/*
 * Injects an AssociatedControlsActivity through its BaseLoadMoreActivity<AssociatedControlsVM>
 * parent. The parent's injector fills the inherited fields, and an IAssociatedControlsPresenter
 * provider supplies mPresenter. The static create method and the constructor build the same
 * object, and each injectMembers call asks the provider again.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class AssociatedControlsActivity_MembersInjector implements MembersInjector<AssociatedControlsActivity> {
  private final MembersInjector<BaseLoadMoreActivity<AssociatedControlsVM>> supertypeInjector;
  private final Provider<IAssociatedControlsPresenter> mPresenterProvider;

  public AssociatedControlsActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    // These asserts are skipped unless assertions are enabled, so otherwise a null injector or
    // provider passes here and fails with a NullPointerException only at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AssociatedControlsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This writes the field directly, so mPresenter must be visible from this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AssociatedControlsActivity> create(
      MembersInjector<BaseLoadMoreActivity<AssociatedControlsVM>> supertypeInjector,
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    return new AssociatedControlsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
