/*
 * Finds the stage title TextView by resource id in the given source during bind, stores it in the
 * holder's field, and returns an unbinder that holds the target. The field description passed to
 * findRequiredView and castView names the field in their failure messages.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectBoardSettingViewHolder$$ViewBinder<T extends ProjectBoardSettingViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_task_project_stage_title, "field 'mTvItemTaskProjectStageTitle'");
    target.mTvItemTaskProjectStageTitle = finder.castView(view, R.id.tv_item_task_project_stage_title, "field 'mTvItemTaskProjectStageTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectBoardSettingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The fields can be cleared only once: the target is dropped after the field is nulled, so a
      // repeat call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvItemTaskProjectStageTitle = null;
    }
  }
}
