/*
 * Connects each view field of CooperationPostCardViewHolder to the view with the matching id
 * inside a source, and clears those fields again when the holder is released. bind looks up and
 * casts the eleven views one after another, then returns an InnerUnbinder that keeps the target.
 * Calling unbind on that object sets the same eleven fields back to null, and it may be called
 * only once.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type bound accepts subclasses of the view holder, so they can reuse these bindings without a
 * binder of their own.
 */
public class CooperationPostCardViewHolder$$ViewBinder<T extends CooperationPostCardViewHolder> implements ViewBinder<T> {
  /**
   * Each view goes through two steps: it is found by id and then cast to the field's type. The
   * string names the field, so a missing or wrongly typed view produces an error that points to
   * it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails rather than leaving mIvAdd null, so the layout must contain iv_add.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
    target.mIvAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = (ImageView) finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = (TextView) finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
    target.mLlLoadError = (LinearLayout) finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = (TextView) finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.tv_top_num, "field 'mTvTopNum'");
    target.mTvTopNum = (TextView) finder.castView(view, R.id.tv_top_num, "field 'mTvTopNum'");
    view = finder.findRequiredView(source, R.id.tv_more_posts, "field 'mTvMorePosts'");
    // The cast is to the project's DrawableBoundsTextView, so the tv_more_posts element in the
    // layout must be that class or a subclass of it.
    target.mTvMorePosts = (DrawableBoundsTextView) finder.castView(view, R.id.tv_more_posts, "field 'mTvMorePosts'");
    view = finder.findRequiredView(source, R.id.rl_bottom_post, "field 'mRlBottomPost'");
    target.mRlBottomPost = (RelativeLayout) finder.castView(view, R.id.rl_bottom_post, "field 'mRlBottomPost'");
    view = finder.findRequiredView(source, R.id.ll_post_data_container, "field 'mLlPostDataContainer'");
    target.mLlPostDataContainer = (LinearLayout) finder.castView(view, R.id.ll_post_data_container, "field 'mLlPostDataContainer'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mLlRootContainer = (LinearLayout) finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
    // The unbinder was created before any field was set, so it refers to the same target object
    // that has just been filled in.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the target only until unbind runs.
   */
  protected static class InnerUnbinder<T extends CooperationPostCardViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override public final void unbind() {
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after the fields are cleared, so the unbinder no longer keeps the
      // view holder in memory.
      target = null;
    }

    /**
     * Clears the same eleven fields that bind set, so the holder stops referring to views after
     * release.
     */
    protected void unbind(T target) {
      target.mIvAdd = null;
      target.mIvMoreAction = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mTvLoading = null;
      target.mTvTopNum = null;
      target.mTvMorePosts = null;
      target.mRlBottomPost = null;
      target.mLlPostDataContainer = null;
      target.mLlRootContainer = null;
    }
  }
}
