/*
 * Looks up the tab strip and the view pager in a CompanyFragment's layout by resource id and
 * assigns them to its fields, returning an unbinder that later clears both fields. bind must run
 * before those fields are used, and unbind can succeed only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The field description is passed along so that a missing view is reported by the name of the
    // field that needed it.
    view = finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.sliding_tab, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call always throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSlidingTabLayout = null;
      target.mViewPager = null;
    }
  }
}
