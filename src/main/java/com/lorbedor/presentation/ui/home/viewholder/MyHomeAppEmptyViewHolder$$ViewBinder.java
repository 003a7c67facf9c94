/*
 * Binds the six views of the empty home state to a MyHomeAppEmptyViewHolder: the icon and text
 * block, the percent-sized root, the divider, the button container, and the join and create
 * company buttons. It returns an unbinder that nulls them. Each lookup uses findRequiredView, so
 * the inflated layout must contain all six ids. castView converts each view to the field's
 * declared type.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyHomeAppEmptyViewHolder$$ViewBinder<T extends MyHomeAppEmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The cast is checked against the field type; a layout element of another class fails here
    // with the quoted field description.
    view = finder.findRequiredView(source, R.id.ll_iv_tv, "field 'mLlIvTv'");
    target.mLlIvTv = finder.castView(view, R.id.ll_iv_tv, "field 'mLlIvTv'");
    view = finder.findRequiredView(source, R.id.rl_root_container, "field 'mRlRootContainer'");
    target.mRlRootContainer = finder.castView(view, R.id.rl_root_container, "field 'mRlRootContainer'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is a plain View, so no cast is needed.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_join_company, "field 'mTvJoinCompany'");
    target.mTvJoinCompany = finder.castView(view, R.id.tv_join_company, "field 'mTvJoinCompany'");
    view = finder.findRequiredView(source, R.id.tv_create_company, "field 'mTvCreateCompany'");
    target.mTvCreateCompany = finder.castView(view, R.id.tv_create_company, "field 'mTvCreateCompany'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyHomeAppEmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it stays non-null until the first unbind, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases all six references so the holder keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.mLlIvTv = null;
      target.mRlRootContainer = null;
      target.mDivider = null;
      target.mLlContainer = null;
      target.mTvJoinCompany = null;
      target.mTvCreateCompany = null;
    }
  }
}
