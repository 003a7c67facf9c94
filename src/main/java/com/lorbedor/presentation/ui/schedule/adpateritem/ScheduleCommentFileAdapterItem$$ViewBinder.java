/*
 * Connects the view fields of a schedule comment attachment item to the views in its inflated
 * layout, and later clears them. bind looks up four views by id in the source, casts each one to
 * its field's type and assigns it to the target. It then returns an unbinder that holds the
 * target. Calling unbind on that unbinder nulls the same four fields once, and a second call
 * throws.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class ScheduleCommentFileAdapterItem$$ViewBinder<T extends ScheduleCommentFileAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // lacking any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCommentFileAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first call, so a repeated unbind throws instead of running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvContent = null;
      target.mTvTime = null;
    }
  }
}
