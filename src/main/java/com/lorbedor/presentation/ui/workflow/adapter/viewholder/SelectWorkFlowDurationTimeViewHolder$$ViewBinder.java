/*
 * Connects a SelectWorkFlowDurationTimeViewHolder to its layout. bind finds the time label and the
 * selection icon by id in source and casts each one onto the holder. It returns an unbinder that
 * nulls both fields. The fields are valid only between bind and unbind, and the unbinder may run
 * once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowDurationTimeViewHolder$$ViewBinder<T extends SelectWorkFlowDurationTimeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is returned only after both required views are found and cast. A missing view
    // ends bind with an error naming the quoted field.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowDurationTimeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTime = null;
      target.mIvSelected = null;
    }
  }
}
