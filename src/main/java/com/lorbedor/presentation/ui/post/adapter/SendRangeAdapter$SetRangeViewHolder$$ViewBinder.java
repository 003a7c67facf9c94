/*
 * Binds the expand arrow, range name and due-tip views of a set-range header row into a
 * SendRangeAdapter.SetRangeViewHolder by resource id. It returns an unbinder that nulls those
 * three fields. The unbinder can be released only once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendRangeAdapter$SetRangeViewHolder$$ViewBinder<T extends SendRangeAdapter.SetRangeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the inflated layout lacks the id, and the message
    // names the field. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mIvExpandFlag = finder.castView(view, R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    view = finder.findRequiredView(source, R.id.tv_set_range_name, "field 'mTvSetRangeName'");
    target.mTvSetRangeName = finder.castView(view, R.id.tv_set_range_name, "field 'mTvSetRangeName'");
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendRangeAdapter.SetRangeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the fields that bind filled.
     */
    protected void unbind(T target) {
      target.mIvExpandFlag = null;
      target.mTvSetRangeName = null;
      target.mTvDueTips = null;
    }
  }
}
