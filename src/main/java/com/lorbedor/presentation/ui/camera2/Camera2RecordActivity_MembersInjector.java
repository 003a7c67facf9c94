/*
 * Fills the injected field of Camera2RecordActivity. injectMembers first runs the BaseActivityV2
 * injector so the inherited fields are set, then takes an ICamera2RecordPresenter from the
 * provider and stores it in mPresenter. create is a static factory around the constructor. A null
 * activity throws NullPointerException; the asserts check the constructor arguments only when
 * assertions are enabled.
 */
package com.lorbedor.presentation.ui.camera2;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Camera2RecordActivity_MembersInjector implements MembersInjector<Camera2RecordActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICamera2RecordPresenter> mPresenterProvider;

  public Camera2RecordActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICamera2RecordPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(Camera2RecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<Camera2RecordActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICamera2RecordPresenter> mPresenterProvider) {
    return new Camera2RecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
