/*
 * Looks up each required child view of a sub-task row by resource id and stores it in the matching
 * field of the holder, casting where the field type needs it. The returned unbinder later clears
 * those same five fields. bind must run before any of the holder's view fields are read, and a
 * second unbind call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SubTaskViewHolder$$ViewBinder<T extends SubTaskViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required lookup, and the quoted field name is the text it reports if
    // the id is not found in the source.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.cb_finish, "field 'mCbFinish'");
    target.mCbFinish = finder.castView(view, R.id.cb_finish, "field 'mCbFinish'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider and cover fields are declared as plain View, so no cast step is needed before
    // assigning them.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    target.mVCover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is cleared after the first call, this null check rejects any repeated
      // unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mCbFinish = null;
      target.mTvTitle = null;
      target.mVDivider = null;
      target.mVCover = null;
    }
  }
}
