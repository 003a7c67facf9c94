/*
 * Supplies an ISendPostPresenter to Dagger by calling PostModule.provideSendPostPresenter with one
 * value taken from each of six view-data providers. The constructor and the static create method
 * store the module and the providers. get asks every provider for a value and calls the module
 * again each time it runs, so this class caches nothing; whether presenters are shared depends on
 * the providers and the module. A null result from the module is turned into a
 * NullPointerException instead of being returned.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideSendPostPresenterFactory implements Factory<ISendPostPresenter> {
  /**
   * Module whose provide method builds the presenter; every get call goes back to it.
   */
  private final PostModule module;
  /**
   * The six providers are kept in the same order as the parameters of provideSendPostPresenter,
   * and get reads each one once per call.
   */
  private final Provider<PostViewData> postViewDataProvider;
  private final Provider<TaskViewData> taskViewDataProvider;
  private final Provider<WorksheetViewData> worksheetViewDataProvider;
  private final Provider<DiscussionViewData> discussionViewDataProvider;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<CompanyViewData> companyViewDataProvider;

  public PostModule_ProvideSendPostPresenterFactory(
      PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // These checks are Java assertions, so they reject null arguments only when assertions are
    // enabled at run time.
    assert module != null;
    this.module = module;
    assert postViewDataProvider != null;
    this.postViewDataProvider = postViewDataProvider;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    assert discussionViewDataProvider != null;
    this.discussionViewDataProvider = discussionViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendPostPresenter get() {
    // Java evaluates arguments left to right, so post view data is resolved first and company view
    // data last; if one provider throws, the providers after it are not called and the module is
    // never reached.
    ISendPostPresenter provided = module.provideSendPostPresenter(postViewDataProvider.get(), taskViewDataProvider.get(), worksheetViewDataProvider.get(), discussionViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // The provide method is not marked nullable, so a null presenter fails here, when the
    // presenter is built, rather than later inside a screen.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<ISendPostPresenter> create(
      PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new PostModule_ProvideSendPostPresenterFactory(module, postViewDataProvider, taskViewDataProvider, worksheetViewDataProvider, discussionViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
