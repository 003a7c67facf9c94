/*
 * Injects EditCompanyCardActivity: injectMembers rejects a null target, lets the BaseActivityV2
 * injector handle inherited members, then assigns mPresenter from the provider, calling it once
 * each time.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCompanyCardActivity_MembersInjector implements MembersInjector<EditCompanyCardActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IEditCompanyCardPresenter> mPresenterProvider;

  public EditCompanyCardActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditCompanyCardPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditCompanyCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first so base class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    // Direct assignment ties this to mPresenter staying non-private and in a package this class
    // can reach.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditCompanyCardActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IEditCompanyCardPresenter> mPresenterProvider) {
    return new EditCompanyCardActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
