/*
 * Injects a LinkFileActivity by applying the BaseActivityV2 injector to the activity, then writing
 * an ILinkFilePresenter from the stored provider into mPresenter. Instances come from create or
 * the constructor, which keep both collaborators for later calls.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class LinkFileActivity_MembersInjector implements MembersInjector<LinkFileActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ILinkFilePresenter> mPresenterProvider;

  public LinkFileActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILinkFilePresenter> mPresenterProvider) {
    // These reject null only when assertions are enabled; otherwise the null is kept and
    // injectMembers throws on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LinkFileActivity instance) {
    // A null activity is refused up front, before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LinkFileActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILinkFilePresenter> mPresenterProvider) {
    return new LinkFileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
