/*
 * Connects MyContactActivity's drawer layout, filter container and toolbar to its fields by view
 * id, and clears them again on unbind. Each lookup fails at bind time if the id is missing from
 * the source or the view has another type. So a layout that lacks any of these three ids cannot be
 * bound. The returned unbinder works once, and a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyContactActivity$$ViewBinder<T extends MyContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, so if any one throws, no unbinder is returned and earlier fields
    // stay assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.dl_addressbook, "field 'mDlAddressbook'");
    target.mDlAddressbook = (DrawerLayout) finder.castView(view, R.id.dl_addressbook, "field 'mDlAddressbook'");
    view = (View) finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = (FrameLayout) finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mContactToolBar'");
    // The toolbar is bound here, so it is set before the activity's initToolbar copies it into
    // mToolbar.
    target.mContactToolBar = (Toolbar) finder.castView(view, R.id.toolbar_base, "field 'mContactToolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what turns a repeated unbind into an exception.
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mDlAddressbook = null;
      target.mFlFilter = null;
      target.mContactToolBar = null;
    }
  }
}
