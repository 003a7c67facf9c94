/*
 * Binds the view_pager view to KnowledgeActivity.mViewPager after the base class has bound its own
 * views, and clears that field again on unbind.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;

public class KnowledgeActivity$$ViewBinder<T extends KnowledgeActivity> extends BaseModuleActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the layout has no view_pager, so a layout without it fails at
    // bind time rather than later.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KnowledgeActivity> extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Nulls the pager after the parent unbind, so the activity no longer holds the view.
      target.mViewPager = null;
    }
  }
}
