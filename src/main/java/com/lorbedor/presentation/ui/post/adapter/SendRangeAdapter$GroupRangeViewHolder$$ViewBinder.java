/*
 * Looks up the four views of a group-range row by resource id and stores them in the matching
 * fields of a SendRangeAdapter.GroupRangeViewHolder. It then returns an unbinder that later nulls
 * those same fields. bind must run before the holder's views are used. The unbinder can be
 * released once; a second unbind call throws.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class SendRangeAdapter$GroupRangeViewHolder$$ViewBinder<T extends SendRangeAdapter.GroupRangeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses findRequiredView, so a layout without that id fails here, with the field
    // name in the message, instead of leaving the field null. castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mRivGroupAvatar = finder.castView(view, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mIvSelectTick = finder.castView(view, R.id.iv_select_tick, "field 'mIvSelectTick'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendRangeAdapter.GroupRangeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-released flag. It is nulled after the first call, so a
      // repeat call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
      target.mTvProjectName = null;
    }
  }
}
