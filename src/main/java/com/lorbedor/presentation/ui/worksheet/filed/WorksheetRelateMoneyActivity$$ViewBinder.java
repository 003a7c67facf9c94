/*
 * Binds the three views of WorksheetRelateMoneyActivity's layout into its fields and returns an
 * object that clears them again. bind looks up each view by id in the source, failing when one is
 * missing, and casts it into the matching field. The returned InnerUnbinder holds the target, and
 * its unbind nulls those same fields.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRelateMoneyActivity$$ViewBinder<T extends WorksheetRelateMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; createUnbinder is protected so a subclass can
    // return an InnerUnbinder with its own clearing steps.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRelateMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a view added to bind without a line here stays
     * referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvAdd = null;
      target.mLlEmpty = null;
    }
  }
}
