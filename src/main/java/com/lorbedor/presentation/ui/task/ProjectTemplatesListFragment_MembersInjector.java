/*
 * Dagger members injector for ProjectTemplatesListFragment: create combines the BaseFragmentV2
 * injector with an IProjectTemplateListPresenter provider, and injectMembers first delegates
 * inherited fields to the base injector, then writes one provided presenter into mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectTemplatesListFragment_MembersInjector implements MembersInjector<ProjectTemplatesListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectTemplateListPresenter> mPresenterProvider;

  public ProjectTemplatesListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectTemplateListPresenter> mPresenterProvider) {
    // The asserts take effect only with assertions enabled; without them a null argument is stored
    // and the failure appears later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTemplatesListFragment instance) {
    // A null fragment stops here, before any injection side effect.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on each call, so a second injection overwrites the earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTemplatesListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectTemplateListPresenter> mPresenterProvider) {
    return new ProjectTemplatesListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
