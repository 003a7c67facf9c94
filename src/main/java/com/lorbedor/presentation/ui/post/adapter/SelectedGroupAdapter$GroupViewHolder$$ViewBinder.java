/*
 * Finds the five views of a SelectedGroupAdapter.GroupViewHolder by id with ButterKnife's Finder,
 * assigns them to the holder's fields, and returns an unbinder that sets the same five fields back
 * to null. The unbinder keeps the holder until its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SelectedGroupAdapter$GroupViewHolder$$ViewBinder<T extends SelectedGroupAdapter.GroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id, or a view of another type, makes the Finder fail with
    // the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mllRoot'");
    target.mllRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mllRoot'");
    view = finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mRivGroupAvatar = (RoundedImageView) finder.castView(view, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = (ImageView) finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = (TextView) finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectedGroupAdapter.GroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mllRoot = null;
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
      target.mTvProjectName = null;
    }
  }
}
