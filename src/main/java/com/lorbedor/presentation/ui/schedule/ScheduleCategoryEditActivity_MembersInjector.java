/*
 * Fills ScheduleCategoryEditActivity's injected presenter. It first lets the BaseActivityV2
 * injector fill the inherited fields, then assigns mCategoryEditPresenter from its provider. The
 * constructor asserts fire only when the JVM runs with assertions enabled; otherwise a null
 * argument is stored as is.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCategoryEditActivity_MembersInjector implements MembersInjector<ScheduleCategoryEditActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider;

  public ScheduleCategoryEditActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCategoryEditPresenterProvider != null;
    this.mCategoryEditPresenterProvider = mCategoryEditPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleCategoryEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field. Each call takes a fresh value from
    // the provider.
    supertypeInjector.injectMembers(instance);
    instance.mCategoryEditPresenter = mCategoryEditPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCategoryEditActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCategoryEditPresenter> mCategoryEditPresenterProvider) {
    return new ScheduleCategoryEditActivity_MembersInjector(supertypeInjector, mCategoryEditPresenterProvider);
  }
}
