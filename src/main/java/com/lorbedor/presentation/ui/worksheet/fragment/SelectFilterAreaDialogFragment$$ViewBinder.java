/*
 * Finds each of the dialog's five views by id in the given source, casts it to its field's type
 * and stores it on the target fragment. It then returns an unbinder that later sets those same
 * five fields back to null. The unbinder holds the fragment until unbind runs.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class SelectFilterAreaDialogFragment$$ViewBinder<T extends SelectFilterAreaDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // mView is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'");
    target.mBtnRemove = finder.castView(view, R.id.btn_remove, "field 'mBtnRemove'");
    view = finder.findRequiredView(source, R.id.my_view_pager, "field 'mMyViewPager'");
    target.mMyViewPager = finder.castView(view, R.id.my_view_pager, "field 'mMyViewPager'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Overridable hook that makes the unbinder returned by bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectFilterAreaDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mView = null;
      target.mTabLayout = null;
      target.mBtnRemove = null;
      target.mMyViewPager = null;
      target.mIvBack = null;
    }
  }
}
