/*
 * Looks up FeedbackActivity's five views by resource id in the given source, casts each one to its
 * field type and stores it in the target's fields. It then returns an Unbinder that clears those
 * same fields. bind must run before the fields are read; after unbind they are null again, and a
 * second unbind throws.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found in
    // source, so a layout lacking any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.tv_feedback_create, "field 'mTvFeedbackCreate'");
    target.mTvFeedbackCreate = finder.castView(view, R.id.tv_feedback_create, "field 'mTvFeedbackCreate'");
    view = finder.findRequiredView(source, R.id.ll_feedback_list, "field 'mLlFeedbackList'");
    target.mLlFeedbackList = finder.castView(view, R.id.ll_feedback_list, "field 'mLlFeedbackList'");
    view = finder.findRequiredView(source, R.id.iv_feedback_list_notify, "field 'mIvFeedbackListNotify'");
    target.mIvFeedbackListNotify = finder.castView(view, R.id.iv_feedback_list_notify, "field 'mIvFeedbackListNotify'");
    view = finder.findRequiredView(source, R.id.ll_feedback_chat, "field 'mLlFeedbackChat'");
    target.mLlFeedbackChat = finder.castView(view, R.id.ll_feedback_chat, "field 'mLlFeedbackChat'");
    view = finder.findRequiredView(source, R.id.iv_feedback_chat, "field 'mIvFeedbackChat'");
    target.mIvFeedbackChat = finder.castView(view, R.id.iv_feedback_chat, "field 'mIvFeedbackChat'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass return its own InnerUnbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is dropped after the first call, which is how a repeated unbind is
      // detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields bind assigns, so adding a view means editing both places.
     */
    protected void unbind(T target) {
      target.mTvFeedbackCreate = null;
      target.mLlFeedbackList = null;
      target.mIvFeedbackListNotify = null;
      target.mLlFeedbackChat = null;
      target.mIvFeedbackChat = null;
    }
  }
}
