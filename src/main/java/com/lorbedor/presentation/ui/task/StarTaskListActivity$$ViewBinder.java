/*
 * Fills the view fields of StarTaskListActivity from its layout and clears them again. bind first
 * runs the superclass binding for the fields of BaseLoadMoreActivity. It then looks up each view
 * by its R.id and assigns it to the matching field. createUnbinder supplies the InnerUnbinder that
 * the superclass hands back, and its unbind clears the base fields before these ones.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class StarTaskListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.StarTaskListActivity> extends com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so the unbinder made during
    // super.bind is this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // and castView does the same when the view has the wrong type, so a layout change surfaces
    // here at bind time.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.my_toolbar, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    target.mDl = finder.castView(view, R.id.dl, "field 'mDl'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    // No castView call is needed here because the field is declared as a plain View.
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.StarTaskListActivity> extends com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then each view field of this activity is set to null so the
     * unbound activity no longer holds its views.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.mToolbarBase = null;
      target.mDl = null;
      target.mIvFilter = null;
      target.mTvCount = null;
      target.mLayoutEmpty = null;
      target.mTvFileNodeEmpty = null;
      target.mNoPermission = null;
      target.mShadowView = null;
      target.mFlFilter = null;
    }
  }
}
