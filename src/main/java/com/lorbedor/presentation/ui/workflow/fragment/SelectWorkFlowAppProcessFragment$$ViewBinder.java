/*
 * Butter Knife binder for SelectWorkFlowAppProcessFragment: bind looks up four views by id in
 * source, casts each into its field on the fragment, and returns an InnerUnbinder that keeps the
 * fragment until unbind nulls those same fields. A view that findRequiredView cannot locate makes
 * bind fail with the given field description, so the layout must contain all four ids.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowAppProcessFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'");
    target.mTvApkName = finder.castView(view, R.id.tv_apk_name, "field 'mTvApkName'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails because target was set to null after the first, so each
      // Unbinder clears the fields only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind set, releasing the view references held by the fragment.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvBack = null;
      target.mTvApkName = null;
      target.mFlTop = null;
    }
  }
}
