/*
 * Looks up the comment bar, reply list and refresh layout of a PostDetailActivity by id, casts
 * each to its field type and stores it, then returns an unbinder that later nulls those same
 * fields. The field name is passed to each lookup so a missing or wrongly typed view fails with a
 * message naming the field.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class PostDetailActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.post.PostDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    view = (View) finder.findRequiredView(source, R.id.rv_post_detail, "field 'mRvPostDetail'");
    target.mRvPostDetail = (RecyclerView) finder.castView(view, R.id.rv_post_detail, "field 'mRvPostDetail'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.PostDetailActivity> implements Unbinder {
    /**
     * Held only until unbind; nulling it marks the binding as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLlComment = null;
      target.mRvPostDetail = null;
      target.mRefreshLayout = null;
    }
  }
}
