/*
 * Binds and releases the single TextView field of a SelectJobsAdapterItem. bind looks up the view
 * with id tv_job_name in the given source, casts it and stores it in mTvJobName. The returned
 * unbinder later sets that field back to null, and it can be used only once.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectJobsAdapterItem$$ViewBinder<T extends SelectJobsAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails when no view with this id exists in the source, so the layout must contain
    // tv_job_name.
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_job_name, "field 'mTvJobName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectJobsAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvJobName = null;
    }
  }
}
