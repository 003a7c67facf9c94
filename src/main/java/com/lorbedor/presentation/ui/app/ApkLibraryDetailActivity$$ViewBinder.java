/*
 * Binds the activity's @BindView fields to views in its layout and clears them again. bind finds
 * each required id through the Finder, casts it to the field's type and assigns it, then returns
 * an InnerUnbinder that holds the target. Calling unbind nulls the same eleven fields and can
 * succeed only once.
 */
package com.lorbedor.presentation.ui.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ApkLibraryDetailActivity$$ViewBinder<T extends ApkLibraryDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups, so the returned unbinder refers to the same target whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field, when the id is missing from the layout. castView
    // reports a view of the wrong type in the same way.
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = (View) finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'mRlBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = (TextView) finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_tab, "field 'mRecyclerViewTab'");
    target.mRecyclerViewTab = (RecyclerView) finder.castView(view, R.id.recycler_view_tab, "field 'mRecyclerViewTab'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = (TextView) finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    view = (View) finder.findRequiredView(source, R.id.tv_video, "field 'mTvVideo'");
    target.mTvVideo = (DrawableBoundsTextView) finder.castView(view, R.id.tv_video, "field 'mTvVideo'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view_pictures, "field 'mRecyclerViewPictures'");
    target.mRecyclerViewPictures = (RecyclerView) finder.castView(view, R.id.recycler_view_pictures, "field 'mRecyclerViewPictures'");
    view = (View) finder.findRequiredView(source, R.id.tv_install, "field 'mTvInstall'");
    target.mTvInstall = (TextView) finder.castView(view, R.id.tv_install, "field 'mTvInstall'");
    view = (View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = (MyVerticalScrollview) finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * Overridable, so a binder for a subclass can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApkLibraryDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes a second call throw instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mRlBg = null;
      target.mTvName = null;
      target.mTvIntro = null;
      target.mRecyclerViewTab = null;
      target.mTvContent = null;
      target.mTvLookMore = null;
      target.mTvVideo = null;
      target.mRecyclerViewPictures = null;
      target.mTvInstall = null;
      target.mScrollView = null;
    }
  }
}
