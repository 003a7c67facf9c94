/*
 * Finds each annotated view of UnLinkedTaskActivity in the source by id, casts it to the field's
 * type and assigns it. The field description passed with each lookup is used in error messages.
 * The returned unbinder keeps the target until unbind sets all six fields back to null, and it can
 * be used only once.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class UnLinkedTaskActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.UnLinkedTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mLayoutNoData = (CommonEmptyLayout) finder.castView(view, R.id.layout_no_data, "field 'mLayoutNoData'");
    view = (View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
    target.mDrawer = (DrawerLayout) finder.castView(view, R.id.drawer, "field 'mDrawer'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = (Toolbar) finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = (View) finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    // mVCover is declared as a plain View, so it is assigned without a cast.
    target.mVCover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.UnLinkedTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws because the target has already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks this unbinder as used and lets the activity be collected.
      target = null;
    }

    /**
     * Sets each bound field to null so the activity holds no views once its layout is gone; a
     * subclass can override this to clear more.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mLayoutNoData = null;
      target.mDrawer = null;
      target.mToolbarBase = null;
      target.mVCover = null;
    }
  }
}
