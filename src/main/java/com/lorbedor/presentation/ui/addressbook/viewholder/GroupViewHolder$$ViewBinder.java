/*
 * Butter Knife binder for GroupViewHolder. It finds four required views by id (avatar, initial
 * header, group name, selection tick), casts each into its holder field, and returns an unbinder
 * that nulls all four. Bind must finish before the holder uses the fields. Unbind works once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class GroupViewHolder$$ViewBinder<T extends GroupViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView takes its target type from the assignment, so iv_group_avatar must be a
    // RoundedImageView in the layout, or the cast throws here.
    view = finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    target.mIvGroupAvatar = finder.castView(view, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    // Every lookup uses findRequiredView, so each of the four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Repeated unbind lands here because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Same four fields as bind, in the same order. Add or remove entries in both methods together.
     */
    protected void unbind(T target) {
      target.mIvGroupAvatar = null;
      target.mTvInitial = null;
      target.mTvGroupName = null;
      target.mIvSelectTick = null;
    }
  }
}
