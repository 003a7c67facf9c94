/*
 * Binds the six views of the video preview page layout to VideoPreviewViewHolder's public fields,
 * and returns an unbinder that nulls them. Each view is found by id with findRequiredView. A
 * layout missing image, iv_video_thumb, image_empty, tv_empty, layout_empty or rl_video therefore
 * fails at bind time with the quoted field name. castView converts each view to the type its field
 * declares.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class VideoPreviewViewHolder$$ViewBinder<T extends VideoPreviewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views are fetched in field order, and a failure on any id stops binding with the earlier
    // fields already set.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    target.mIvVideoThumb = finder.castView(view, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    view = finder.findRequiredView(source, R.id.image_empty, "field 'mImageEmpty'");
    target.mImageEmpty = finder.castView(view, R.id.image_empty, "field 'mImageEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VideoPreviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns any repeat call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;
      target.mIvVideoThumb = null;
      target.mImageEmpty = null;
      target.mTvEmpty = null;
      target.mLayoutEmpty = null;
      target.mRlVideo = null;
    }
  }
}
