/*
 * Binds the tab strip and pager of SelectWorkingMemberFragment. bind looks up R.id.stl and R.id.vp
 * in the source and casts them into mTabLayout and mViewPager. It returns an InnerUnbinder that
 * later clears both fields.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class SelectWorkingMemberFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks the id, so the
    // fragment layout must contain both views.
    view = finder.findRequiredView(source, R.id.stl, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.stl, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
    }
  }
}
