/*
 * Binds the activity's pager field by finding the required view with id view_pager and casting it.
 * It returns an unbinder that clears that field again. Unbinding works once only: a second call
 * finds no target and throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class CustomPageReportListViewPagerActivity$$ViewBinder<T extends CustomPageReportListViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, citing the field description, when the layout has no view_pager, so
    // the activity's layout must contain one.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageReportListViewPagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after the field is cleared is what makes a repeated unbind() throw
      // instead of running twice.
      target = null;
    }

    protected void unbind(T target) {
      target.mViewPager = null;
    }
  }
}
