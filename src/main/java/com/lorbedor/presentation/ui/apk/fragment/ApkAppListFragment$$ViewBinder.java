/*
 * Binds twelve views from the list fragment's layout into the fragment's fields and later clears
 * them. bind looks up each required view by id in source, casts it to the field's type and assigns
 * it to the target. It returns an InnerUnbinder that holds the target until unbind is called.
 * unbind sets the same twelve fields back to null and may run only once per binding.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListFragment$$ViewBinder<T extends ApkAppListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after all twelve views
    // are found and assigned.
    ApkAppListFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what ButterKnife puts in its error if the id is missing from
    // the inflated layout, so each id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'");
    target.mIcArrow = finder.castView(view, R.id.ic_arrow, "field 'mIcArrow'");
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'");
    target.mIvDot = finder.castView(view, R.id.iv_dot, "field 'mIvDot'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.top_container, "field 'mTopContainer'");
    target.mTopContainer = finder.castView(view, R.id.top_container, "field 'mTopContainer'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.container, "field 'mConstraintLayout'");
    target.mConstraintLayout = finder.castView(view, R.id.container, "field 'mConstraintLayout'");
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass of this binder can return an unbinder that also
   * clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ApkAppListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice on the same unbinder throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what makes a second call hit the guard above.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added to bind but not here would
     * keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCompany = null;
      target.mIcArrow = null;
      target.mIvDot = null;
      target.mLlCompany = null;
      target.mRecyclerView = null;
      target.mIvImage = null;
      target.mTopContainer = null;
      target.mTvReload = null;
      target.mLlEmpty = null;
      target.mIvMoreAction = null;
      target.mConstraintLayout = null;
    }
  }
}
