/*
 * Binds the activity's tab layout, view pager and top divider line from its layout into the
 * matching fields, and clears them again on unbind. bind looks up each id as a required view,
 * casts the tab layout and pager to their field types, and returns an unbinder that holds the
 * target. unbind nulls the same three fields and then drops the target.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRelevanceRowListActivity$$ViewBinder<T extends WorkSheetRelevanceRowListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string passed with each id names the field and is used only in the error message Butter
    // Knife raises when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    // The divider is kept as a plain View, so no cast is needed.
    target.mLineTop = view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRelevanceRowListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind call fails here instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mLineTop = null;
    }
  }
}
