/*
 * Keeps a base-class injector and an ICommentReplyDialogPresenter provider in final fields, taken
 * from create or the constructor. Each injectMembers call checks the activity for null and throws
 * NullPointerException if it is. It then delegates the inherited fields to the BaseActivityV2
 * injector and assigns mPresenter from one provider call.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CommentReplyDialogActivity: the fields of BaseActivityV2 first, then its presenter.
 */
public final class CommentReplyDialogActivity_MembersInjector implements MembersInjector<CommentReplyDialogActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICommentReplyDialogPresenter> mPresenterProvider;

  public CommentReplyDialogActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICommentReplyDialogPresenter> mPresenterProvider) {
    // The asserts only run with Java assertions enabled; they do not reject null otherwise.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommentReplyDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the presenter, so they are in place when mPresenter is
    // set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommentReplyDialogActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICommentReplyDialogPresenter> mPresenterProvider) {
    return new CommentReplyDialogActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
