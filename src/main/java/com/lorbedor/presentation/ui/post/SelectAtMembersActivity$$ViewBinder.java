/*
 * Binds the views of a SelectAtMembersActivity for ButterKnife. bind looks up each required view
 * by its resource id in the given source, casts it to the field's type, assigns it, and returns an
 * unbinder that holds the target. Calling unbind sets the same six fields back to null. A second
 * unbind call throws, because the stored target has already been cleared.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectAtMembersActivity$$ViewBinder<T extends SelectAtMembersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the field when the id is missing, so each id
    // here has to exist in the layout bound to the activity.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.layout_empty_title, "field 'mLayoutEmptyTitle'");
    target.mLayoutEmptyTitle = finder.castView(view, R.id.layout_empty_title, "field 'mLayoutEmptyTitle'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that also clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectAtMembersActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbinding makes each unbinder usable only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvConfirm = null;
      target.mRlContent = null;
      target.mLlEmpty = null;
      target.mSwipeRefresh = null;
      target.mLayoutEmptyTitle = null;
    }
  }
}
