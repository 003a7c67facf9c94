/*
 * Sets up a ShareTaskListActivity for use: the members it inherits from
 * BaseLoadMoreActivity<TaskVM> are handed to a separate injector, then the presenter field is
 * taken from its Provider. Both collaborators come in through the constructor or create and stay
 * fixed for the injector's life.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ShareTaskListActivity_MembersInjector implements MembersInjector<ShareTaskListActivity> {
  private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
  private final Provider<IShareTaskListPresenter> mPresenterProvider;

  public ShareTaskListActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<IShareTaskListPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and injectMembers fails
    // with a NullPointerException on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ShareTaskListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is written directly, so it must stay non-private; it gets whatever the provider
    // returns on this call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ShareTaskListActivity> create(
      MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector,
      Provider<IShareTaskListPresenter> mPresenterProvider) {
    return new ShareTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
