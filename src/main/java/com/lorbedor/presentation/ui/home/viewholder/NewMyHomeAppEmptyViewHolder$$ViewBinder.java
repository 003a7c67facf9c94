/*
 * Finds the four child views that a NewMyHomeAppEmptyViewHolder uses by resource id within the
 * source view and assigns them to its fields, then returns an Unbinder that sets those fields to
 * null. A missing id makes findRequiredView throw, and the Unbinder rejects a second unbind with
 * an IllegalStateException.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewMyHomeAppEmptyViewHolder$$ViewBinder<T extends NewMyHomeAppEmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoin'");
    target.mTvJoin = finder.castView(view, R.id.tv_join, "field 'mTvJoin'");
    view = finder.findRequiredView(source, R.id.tv_create, "field 'mTvCreate'");
    target.mTvCreate = finder.castView(view, R.id.tv_create, "field 'mTvCreate'");
    view = finder.findRequiredView(source, R.id.rl_create, "field 'mRlCreate'");
    target.mRlCreate = finder.castView(view, R.id.rl_create, "field 'mRlCreate'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewMyHomeAppEmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeated call is detected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvJoin = null;
      target.mTvCreate = null;
      target.mRlCreate = null;
      target.mTvTips = null;
    }
  }
}
