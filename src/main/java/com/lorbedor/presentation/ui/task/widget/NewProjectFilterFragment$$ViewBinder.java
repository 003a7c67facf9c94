/*
 * Binds the fragment's six view fields from a view source through ButterKnife's Finder and returns
 * an unbinder that later sets them back to null. bind looks up each id as a required view. It
 * casts five of the views to their field types and assigns the shadow as a plain View. The
 * returned InnerUnbinder keeps the target until unbind is called, and unbind may be called only
 * once.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewProjectFilterFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so a layout
    // lacking any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    // mTabShadow is declared as a plain View, so it needs no cast.
    target.mTabShadow = view;
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass binder return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws here and leaves the
      // released fragment alone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind assigns. An override must keep the two lists
     * matching.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
      target.mRecyclerView = null;
      target.mTabShadow = null;
    }
  }
}
