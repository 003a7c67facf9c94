/*
 * Connects a SelectWorkFlowAppProcessViewHolder to its layout. bind finds the process-name text
 * and the selection icon by id in source, casts each one onto the holder's fields, and returns an
 * unbinder that nulls them again. The holder's fields are valid only between bind and unbind, and
 * the unbinder can run only once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowAppProcessViewHolder$$ViewBinder<T extends SelectWorkFlowAppProcessViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is returned only after both required lookups succeed. A missing view stops bind
    // with an error that names the quoted field.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_process_name, "field 'mTvProcessName'");
    target.mTvProcessName = finder.castView(view, R.id.tv_process_name, "field 'mTvProcessName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowAppProcessViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeated call throws rather than silently
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvProcessName = null;
      target.mIvSelected = null;
    }
  }
}
