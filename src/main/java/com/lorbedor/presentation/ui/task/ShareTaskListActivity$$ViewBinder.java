/*
 * Binds the three views that the share-task list screen adds to its load-more base, and clears
 * them again. bind lets the parent binder attach its own views and return the unbinder, then looks
 * up each required view by id and casts it into the matching activity field. The unbinder first
 * clears the parent's fields and then nulls these three.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

// Generated code from Butter Knife. Do not modify!
public class ShareTaskListActivity$$ViewBinder<T extends ShareTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // inflated layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.tv_create_task, "field 'mTvCreateTask'");
    target.mTvCreateTask = finder.<TextView>castView(view, R.id.tv_create_task, "field 'mTvCreateTask'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.<TextView>castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.<CommonEmptyLayout>castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  /**
   * Returns this subclass's unbinder, which is the type the cast in bind expects and the one that
   * also clears the fields added here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareTaskListActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mTvCreateTask = null;
      target.mTvTips = null;
      target.mLayoutEmpty = null;
    }
  }
}
