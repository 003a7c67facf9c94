/*
 * Fills and clears the six view fields of SelectWorkFlowFilterAppFragment. bind finds each view by
 * id in the source through the Finder and stores it on the target, casting every view except the
 * tab shadow, which stays a plain View. It returns an InnerUnbinder that holds the target until
 * unbind nulls all six fields. The InnerUnbinder's final unbind() checks and clears the held
 * target, while the protected unbind(T) does the per-field clearing, so a subclass can extend only
 * the latter.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowFilterAppFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, so ButterKnife raises an error naming the field if any of the
    // six ids is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = (LinearLayout) finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.iv_all_selected, "field 'mIvAllSelected'");
    target.mIvAllSelected = (ImageView) finder.castView(view, R.id.iv_all_selected, "field 'mIvAllSelected'");
    view = finder.findRequiredView(source, R.id.rl_all_selectd, "field 'mRlAllSelectd'");
    target.mRlAllSelectd = (RelativeLayout) finder.castView(view, R.id.rl_all_selectd, "field 'mRlAllSelectd'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    // The tab shadow is declared as a plain View, so no cast is needed.
    target.mTabShadow = view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null once cleared, so unbinding twice throws instead of clearing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping these references after the view is destroyed stops the fragment from holding on to
     * the old view hierarchy.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mIvAllSelected = null;
      target.mRlAllSelectd = null;
      target.mRecyclerView = null;
      target.mTabShadow = null;
    }
  }
}
