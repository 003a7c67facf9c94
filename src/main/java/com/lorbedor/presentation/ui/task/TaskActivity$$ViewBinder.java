/*
 * Binds the toolbar, drawer and filter container of TaskActivity by id and clears them again on
 * unbind.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Sets three fields of TaskActivity from the given source through the Finder and returns an
 * unbinder that nulls them again.
 */
public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target here; it is returned once all three views are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the id is absent from the source the Finder throws, naming the field
    // from the description string, and bind returns nothing.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.my_toolbar, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    target.mDl = finder.castView(view, R.id.dl, "field 'mDl'");
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set; being protected, a subclass may override it to clear
     * more.
     */
    protected void unbind(T target) {
      target.mToolbarBase = null;
      target.mDl = null;
      target.mFlFilter = null;
    }
  }
}
