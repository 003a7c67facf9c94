/*
 * Factory that builds LinkFilePresenter: it creates the presenter with KnowledgeViewData and
 * TaskViewData from their providers, then runs the members injector on the instance. The static
 * create method builds a factory from the same three dependencies.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkFilePresenter_Factory<T extends ILinkFileView>
    implements Factory<LinkFilePresenter<T>> {
  /**
   * Applied to each new presenter after construction to fill any injectable members.
   */
  private final MembersInjector<LinkFilePresenter<T>> linkFilePresenterMembersInjector;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public LinkFilePresenter_Factory(
      MembersInjector<LinkFilePresenter<T>> linkFilePresenterMembersInjector,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    // These asserts only guard against null when the JVM runs with assertions enabled.
    assert linkFilePresenterMembersInjector != null;
    this.linkFilePresenterMembersInjector = linkFilePresenterMembersInjector;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public LinkFilePresenter<T> get() {
    // Each get call asks both providers and builds a new presenter, in constructor argument order:
    // knowledge first, then task.
    LinkFilePresenter<T> instance =
        new LinkFilePresenter<T>(knowledgeViewDataProvider.get(), taskViewDataProvider.get());
    // Members are injected after construction, so they can override fields the constructor set.
    linkFilePresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as calling the constructor, with the view type inferred at the call site.
   */
  public static <T extends ILinkFileView> Factory<LinkFilePresenter<T>> create(
      MembersInjector<LinkFilePresenter<T>> linkFilePresenterMembersInjector,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    return new LinkFilePresenter_Factory<T>(
        linkFilePresenterMembersInjector, knowledgeViewDataProvider, taskViewDataProvider);
  }
}
