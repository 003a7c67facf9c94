/*
 * Binds the three views of ProjectFolderSettingActivity by resource id and clears them again. bind
 * looks up each required view in source, casts it to its field's type and stores it on the target.
 * It returns an Unbinder that holds the target until unbind nulls the same fields.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ProjectFolderSettingActivity$$ViewBinder<T extends ProjectFolderSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description goes to findRequiredView and castView for their error messages when
    // the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rv_frag_task_project_list, "field 'rvProject'");
    target.rvProject = (RecyclerView) finder.castView(view, R.id.rv_frag_task_project_list, "field 'rvProject'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'vNoData'");
    target.vNoData = (CommonEmptyLayout) finder.castView(view, R.id.layout_no_data, "field 'vNoData'");
    view = finder.findRequiredView(source, R.id.srl_frag_task_project_list, "field 'srlMain'");
    target.srlMain = (RefreshLayout) finder.castView(view, R.id.srl_frag_task_project_list, "field 'srlMain'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFolderSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields before the target itself is dropped; subclasses may override it to clear
     * more.
     */
    protected void unbind(T target) {
      target.rvProject = null;
      target.vNoData = null;
      target.srlMain = null;
    }
  }
}
