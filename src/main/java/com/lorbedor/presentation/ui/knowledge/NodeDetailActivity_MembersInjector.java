/*
 * Gives a NodeDetailActivity its dependencies. injectMembers lets the BaseActivityV2 injector fill
 * the inherited fields, then stores the INodeDetailPresenter returned by the provider in
 * mPresenter. Instances come from create or the constructor, both taking the same two arguments.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NodeDetailActivity_MembersInjector implements MembersInjector<NodeDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<INodeDetailPresenter> mPresenterProvider;

  public NodeDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeDetailPresenter> mPresenterProvider) {
    // Guarded only by assertions, which Java leaves off unless they are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NodeDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If the provider's get() throws, the exception propagates after the supertype fields have
    // already been set.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NodeDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeDetailPresenter> mPresenterProvider) {
    return new NodeDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
