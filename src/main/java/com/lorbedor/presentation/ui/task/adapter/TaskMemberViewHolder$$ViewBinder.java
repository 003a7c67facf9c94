/*
 * Fills the five view fields of a TaskMemberViewHolder from a layout source and returns an
 * unbinder that later sets them back to null. bind finds each view by id, casts it to the field's
 * type and assigns it. The InnerUnbinder from createUnbinder keeps the target until its single
 * unbind call.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskMemberViewHolder$$ViewBinder<T extends TaskMemberViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so that a subclass can substitute an unbinder that clears more
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is first found by id and then cast. The quoted field name describes the field if
    // either step fails.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
    target.mIvAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'mIvAction'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = (View) finder.findRequiredView(source, R.id.admin_text, "field 'mAdminText'");
    target.mAdminText = (TextView) finder.castView(view, R.id.admin_text, "field 'mAdminText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder between bind and unbind. It is usable for only one unbind.
   */
  protected static class InnerUnbinder<T extends TaskMemberViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder and marks this unbinder as used.
      target = null;
    }

    /**
     * Nulls the same five fields that bind set.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mIvAction = null;
      target.mTvName = null;
      target.mTvDes = null;
      target.mAdminText = null;
    }
  }
}
