/*
 * Looks up each view of a CooperationTaskCardViewHolder in the source by its id and stores it in
 * the holder's matching field. It then hands back an unbinder that later clears those same fields.
 * bind and InnerUnbinder.unbind must cover the same set of fields, so a field added to one needs
 * adding to the other. The unbinder holds the target until its first unbind call and refuses a
 * second one.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CooperationTaskCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every view has been
    // found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // the text used in that failure. castView reuses the same text if the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.iv_add_task, "field 'mIvAddTask'");
    target.mIvAddTask = finder.castView(view, R.id.iv_add_task, "field 'mIvAddTask'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mTvReload'");
    target.mTvReload = finder.castView(view, R.id.tv_reload, "field 'mTvReload'");
    view = finder.findRequiredView(source, R.id.ll_load_error, "field 'mLlLoadError'");
    target.mLlLoadError = finder.castView(view, R.id.ll_load_error, "field 'mLlLoadError'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.tv_loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.tv_task_tips, "field 'mTvTaskTips'");
    target.mTvTaskTips = finder.castView(view, R.id.tv_task_tips, "field 'mTvTaskTips'");
    view = finder.findRequiredView(source, R.id.tv_more_tasks, "field 'mTvMoreTasks'");
    target.mTvMoreTasks = finder.castView(view, R.id.tv_more_tasks, "field 'mTvMoreTasks'");
    view = finder.findRequiredView(source, R.id.rl_bottom_task, "field 'mRlBottomTask'");
    target.mRlBottomTask = finder.castView(view, R.id.rl_bottom_task, "field 'mRlBottomTask'");
    view = finder.findRequiredView(source, R.id.ll_task_data_container, "field 'mLlTaskDataContainer'");
    target.mLlTaskDataContainer = finder.castView(view, R.id.ll_task_data_container, "field 'mLlTaskDataContainer'");
    view = finder.findRequiredView(source, R.id.ll_root_container, "field 'mLlRootContainer'");
    target.mLlRootContainer = finder.castView(view, R.id.ll_root_container, "field 'mLlRootContainer'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears fields it
   * adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.cooperation.viewholder.CooperationTaskCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target after the first call makes a second unbind an error instead of a
      // silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the eleven fields set by bind so the holder no longer references the inflated views.
     */
    protected void unbind(T target) {
      target.mIvAddTask = null;
      target.mRecyclerView = null;
      target.mTvReload = null;
      target.mLlLoadError = null;
      target.mLlEmpty = null;
      target.mTvLoading = null;
      target.mTvTaskTips = null;
      target.mTvMoreTasks = null;
      target.mRlBottomTask = null;
      target.mLlTaskDataContainer = null;
      target.mLlRootContainer = null;
    }
  }
}
