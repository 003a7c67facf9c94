/*
 * Injects a LinkProjectListActivity, whose parent is BaseLoadMoreActivity<ProjectDetailVM>. The
 * parent's injector fills the inherited fields first, then an ILinkProjectListPresenter provider
 * supplies mPresenter. The create method and the constructor both take the parent injector and the
 * provider, and the injector can be reused for several activities.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.ProjectDetailVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class LinkProjectListActivity_MembersInjector implements MembersInjector<LinkProjectListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector;
  private final Provider<ILinkProjectListPresenter> mPresenterProvider;

  public LinkProjectListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector,
      Provider<ILinkProjectListPresenter> mPresenterProvider) {
    // Unless assertions are enabled these checks do nothing, and a null collaborator fails only
    // once injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LinkProjectListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This field access requires mPresenter to be non-private in the activity.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LinkProjectListActivity> create(
      MembersInjector<BaseLoadMoreActivity<ProjectDetailVM>> supertypeInjector,
      Provider<ILinkProjectListPresenter> mPresenterProvider) {
    return new LinkProjectListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
