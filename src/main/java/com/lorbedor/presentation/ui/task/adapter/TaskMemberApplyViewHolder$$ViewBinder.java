/*
 * Fills the six view fields of a TaskMemberApplyViewHolder from a layout source and returns an
 * unbinder that later nulls those same fields. bind looks up each view by id, casts it to the
 * field's type and assigns it to the target. createUnbinder supplies the returned object, which
 * keeps the target until unbind is called once.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskMemberApplyViewHolder$$ViewBinder<T extends TaskMemberApplyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so that a subclass can return its own InnerUnbinder that clears
    // extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds the view by id in source and then casts it. The quoted field name
    // is passed along to describe the field if either step fails.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
    target.mTvAgree = (TextView) finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
    view = (View) finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'");
    target.mTvReject = (TextView) finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_inviter, "field 'mTvInviter'");
    target.mTvInviter = (TextView) finder.castView(view, R.id.tv_inviter, "field 'mTvInviter'");
    view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder between bind and unbind. It can be used only once.
   */
  protected static class InnerUnbinder<T extends TaskMemberApplyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the holder
      // reachable.
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvAgree = null;
      target.mTvReject = null;
      target.mTvName = null;
      target.mTvInviter = null;
      target.mTvDes = null;
    }
  }
}
