/*
 * Dagger members injector for ModifyStageActivity. create wraps the injector of BaseActivityV2 and
 * a presenter provider, and injectMembers applies both to an activity instance.
 */
package com.lorbedor.presentation.ui.task.widget;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ModifyStageActivity_MembersInjector implements MembersInjector<ModifyStageActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IModifyStagePresenter> mPresenterProvider;

  public ModifyStageActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IModifyStagePresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null dependency fails later,
    // on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ModifyStageActivity instance) {
    // A null instance fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ModifyStageActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IModifyStagePresenter> mPresenterProvider) {
    return new ModifyStageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
