/*
 * Fills the injected fields of an AppEntityProjectListActivity in two steps: the
 * BaseLoadMoreActivity injector sets the inherited fields, then mPresenter is taken from its
 * provider. Both collaborators are fixed at construction and shared by every injectMembers call.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppEntityProjectListActivity_MembersInjector
    implements MembersInjector<AppEntityProjectListActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity>
      supertypeInjector;

  private final Provider<IAppEntityProjectsListPresenter> mPresenterProvider;

  public AppEntityProjectListActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity> supertypeInjector,
      Provider<IAppEntityProjectsListPresenter> mPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null collaborator is
    // first noticed as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppEntityProjectListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass's own, so mPresenter is always the last
    // field set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call; whether two activities share one presenter
    // depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppEntityProjectListActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity> supertypeInjector,
      Provider<IAppEntityProjectsListPresenter> mPresenterProvider) {
    return new AppEntityProjectListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
