/*
 * Binds the activity's title text and select-title row on top of the views bound by the load-more
 * parent binder, and clears them again on unbind.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity$$ViewBinder;

public class AssociatedControlsActivity$$ViewBinder<T extends AssociatedControlsActivity> extends BaseLoadMoreActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Parent views are bound first. Each required lookup names its field in the message, so a
    // layout missing tv_title or ll_select_title is reported against that field.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_select_title, "field 'mLlSelectTitle'");
    target.mLlSelectTitle = finder.castView(view, R.id.ll_select_title, "field 'mLlSelectTitle'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AssociatedControlsActivity> extends BaseLoadMoreActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      // The parent's references are cleared first, then this class's two views, so the activity
      // keeps no view references after unbinding.
      super.unbind(target);
      target.mTvTitle = null;
      target.mLlSelectTitle = null;
    }
  }
}
