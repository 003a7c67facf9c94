/*
 * Binds the five view fields of TaskListFragment from a source layout and clears them again. bind
 * looks up each view by id, fails if it is missing, casts it to the field's declared type and
 * assigns it. It then returns an InnerUnbinder that holds the target until unbind sets those same
 * fields back to null.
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
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;

// Generated code from Butter Knife. Do not modify!
public class TaskListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.TaskListFragment> implements ViewBinder<T> {
  /**
   * Each view is required, so a layout lacking any of these ids makes the finder fail here rather
   * than leave a null field. The string argument names the field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TaskListFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = (RefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.rv_task, "field 'mRvTask'");
    target.mRvTask = (RecyclerView) finder.castView(view, R.id.rv_task, "field 'mRvTask'");
    view = finder.findRequiredView(source, R.id.cep_no_task, "field 'mEmptyTaskLayout'");
    target.mEmptyTaskLayout = (CommonEmptyLayout) finder.castView(view, R.id.cep_no_task, "field 'mEmptyTaskLayout'");
    view = finder.findRequiredView(source, R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'");
    target.mEmptyFilterResultLayout = (CommonEmptyLayout) finder.castView(view, R.id.cep_no_filter_task, "field 'mEmptyFilterResultLayout'");
    view = finder.findRequiredView(source, R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'");
    target.mTaskFilterDropMenu = (TaskFilterDropMenu) finder.castView(view, R.id.drop_menu_filter, "field 'mTaskFilterDropMenu'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment between bind and unbind; the target reference is the only state it
   * keeps.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.TaskListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the target after clearing, so a second unbind call throws instead of silently clearing
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must reset exactly the fields that bind assigned, so the fragment keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mSrl = null;
      target.mRvTask = null;
      target.mEmptyTaskLayout = null;
      target.mEmptyFilterResultLayout = null;
      target.mTaskFilterDropMenu = null;
    }
  }
}
