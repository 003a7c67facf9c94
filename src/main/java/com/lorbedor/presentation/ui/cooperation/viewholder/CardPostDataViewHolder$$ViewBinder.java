/*
 * Fills the twelve view fields of a post-card holder with views looked up by id in the given
 * source, and returns an unbinder that clears them. The unbinder is created first and shares the
 * target with the lookups that follow. Each required view is found and then cast to the field's
 * declared type, except the divider, which is stored as a plain view. The unbinder allows exactly
 * one unbind call.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class CardPostDataViewHolder$$ViewBinder<T extends CardPostDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that it holds the same target that the assignments below fill
    // in.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_creater, "field 'mIvCreater'");
    target.mIvCreater = finder.castView(view, R.id.iv_creater, "field 'mIvCreater'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.rl_right_image, "field 'mRlRightImage'");
    target.mRlRightImage = finder.castView(view, R.id.rl_right_image, "field 'mRlRightImage'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is typed as a plain View, so the found view is assigned without a cast.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.rl_vote, "field 'mRlVote'");
    target.mRlVote = finder.castView(view, R.id.rl_vote, "field 'mRlVote'");
    view = finder.findRequiredView(source, R.id.iv_file, "field 'mIvFile'");
    target.mIvFile = finder.castView(view, R.id.iv_file, "field 'mIvFile'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CardPostDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, because the first call sets the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mIvCreater = null;
      target.mTvName = null;
      target.mTvCreateTime = null;
      target.mTvContent = null;
      target.mIvImage = null;
      target.mRlRightImage = null;
      target.mDivider = null;
      target.mRlVote = null;
      target.mIvFile = null;
      target.mIvVideo = null;
      target.mRlBottom = null;
      target.mTvNum = null;
    }
  }
}
