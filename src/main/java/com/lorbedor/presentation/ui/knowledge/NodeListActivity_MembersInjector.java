/*
 * Wires a NodeListActivity: the BaseActivityV2 injector runs first on the same instance, then
 * mPresenter is assigned from the INodeListPresenter provider. The injector keeps no per-instance
 * state, so one injector can serve any number of activities.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NodeListActivity_MembersInjector implements MembersInjector<NodeListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<INodeListPresenter> mPresenterProvider;

  public NodeListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NodeListActivity instance) {
    // Rejects null before touching either collaborator.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The activity receives whatever instance the provider yields on this call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NodeListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INodeListPresenter> mPresenterProvider) {
    return new NodeListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
