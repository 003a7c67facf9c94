/*
 * Injects a SaveLinkActivity by first applying the BaseActivityV2 injector and then setting
 * mPresenter from the ISaveLinkPresenter provider. The two collaborators are final and set once in
 * the constructor, which create calls.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveLinkActivity_MembersInjector implements MembersInjector<SaveLinkActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISaveLinkPresenter> mPresenterProvider;

  public SaveLinkActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISaveLinkPresenter> mPresenterProvider) {
    // Effective only when Java assertions are enabled; otherwise a null here shows up later as a
    // NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SaveLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the supertype step, so inherited fields are in place before the presenter is
    // assigned.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SaveLinkActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISaveLinkPresenter> mPresenterProvider) {
    return new SaveLinkActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
