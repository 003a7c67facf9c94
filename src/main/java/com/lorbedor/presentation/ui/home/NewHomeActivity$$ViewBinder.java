/*
 * Binds NewHomeActivity's tab layout field from its view tree and returns an Unbinder that sets
 * the field back to null. bind has to run before the field is used, and unbind can run only once.
 */
package com.lorbedor.presentation.ui.home;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewHomeActivity$$ViewBinder<T extends NewHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl_home_tabs, "field 'mTabLayout'");
    // The view is looked up by id and cast to the field's type, with the field named in the
    // failure message.
    target.mTabLayout = finder.castView(view, R.id.tl_home_tabs, "field 'mTabLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewHomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
    }
  }
}
