/*
 * Injects a PersonalProfileActivity: the BaseActivityV2 injector fills the inherited fields first,
 * then mPresenter is assigned from the presenter provider. The activity triggers this through
 * DaggerMineComponent in initInjector, so the presenter is in place before setView or initData
 * uses it.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalProfileActivity_MembersInjector implements MembersInjector<PersonalProfileActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPersonalProfilePresenter> mPresenterProvider;

  public PersonalProfileActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPersonalProfilePresenter> mPresenterProvider) {
    // Runs only with assertions enabled; with them off, a null argument surfaces later as a
    // NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PersonalProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One component keeps returning the same @PerActivity presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PersonalProfileActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPersonalProfilePresenter> mPresenterProvider) {
    return new PersonalProfileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
