/*
 * Extends the base load-more binder with the title text and the title-selector layout. bind lets
 * the base binder bind the inherited views and then binds these two. Unbinding clears the base
 * fields before these.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment$$ViewBinder;

public class RecentlyFragment$$ViewBinder<T extends RecentlyFragment> extends BaseLoadMoreFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on super.bind returning the unbinder built by the createUnbinder override
    // below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder,target,source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_select_title, "field 'mLlSelectTitle'");
    target.mLlSelectTitle = finder.castView(view, R.id.ll_select_title, "field 'mLlSelectTitle'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridden so the unbinder created also clears this class's two fields.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecentlyFragment> extends BaseLoadMoreFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then the fields bound in this class.
      super.unbind(target);
      target.mTvTitle = null;
      target.mLlSelectTitle = null;
    }
  }
}
