/*
 * Wires a picture tile's progress bar, delete icon and duration label into the holder's fields,
 * and returns an unbinder that clears them. Each view is looked up by id in the source and cast to
 * the field's type before it is stored. The InnerUnbinder keeps the target so that unbind can null
 * the same three fields, and only once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SendPostPictureAdapter$PictureViewHolder$$ViewBinder<T extends SendPostPictureAdapter.PictureViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // If any lookup or cast throws, no unbinder is returned and the fields set so far stay on the
    // target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.spb_pic, "field 'mSpbPic'");
    target.mSpbPic = (SquareProgressBar) finder.castView(view, R.id.spb_pic, "field 'mSpbPic'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvDureation'");
    target.mTvDureation = (DrawableBoundsTextView) finder.castView(view, R.id.tv_video_duration, "field 'mTvDureation'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendPostPictureAdapter.PictureViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mSpbPic = null;
      target.mIvDel = null;
      target.mTvDureation = null;
    }
  }
}
