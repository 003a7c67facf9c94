/*
 * Binds the fragment's five views (project list, action menu, add-project button, refresh layout
 * and cover view) from the source into the target's fields, and clears all five on unbind. Each
 * lookup uses findRequiredView, which fails with the field description if the layout lacks that
 * id. Every view but the cover is cast to its field's declared type. The returned InnerUnbinder
 * keeps the target only until its first unbind, after which a second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectOfCompanyFragment$$ViewBinder<T extends ProjectOfCompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
    target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
    view = finder.findRequiredView(source, R.id.fam_task, "field 'mFamTask'");
    target.mFamTask = finder.castView(view, R.id.fam_task, "field 'mFamTask'");
    view = finder.findRequiredView(source, R.id.fab_add_task_project, "field 'mFabAddTaskProject'");
    target.mFabAddTaskProject = finder.castView(view, R.id.fab_add_task_project, "field 'mFabAddTaskProject'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
    // No cast is needed because mVCover is declared as a plain View.
    target.mVCover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectOfCompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvProject = null;
      target.mFamTask = null;
      target.mFabAddTaskProject = null;
      target.mRefreshLayout = null;
      target.mVCover = null;
    }
  }
}
